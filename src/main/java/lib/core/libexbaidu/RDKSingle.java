/*
 * Wires the Baidu Duoku single-player SDK into the plugin and activity lifecycle. onInit caches
 * the current context as an Activity, picks landscape mode from its requested orientation and
 * starts DKPlatform in pay mode. The init callback parses the JSON reply and runs the second-stage
 * bdgameInit only when function_code is 5001. onPause pauses Baidu statistics and may also call
 * bdgamePause, while onResume resumes the statistics; every other lifecycle hook is empty.
 */
package lib.core.libexbaidu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

import zygame.interfaces.ActivityLifeCycle;
import zygame.listeners.CommonCallListener;
import zygame.modules.Plugin;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * 百度品宣插件
 */
public class RDKSingle extends Plugin implements ActivityLifeCycle  
{
	//////////////////////////////////////////////////////
	// 生命周期
	//////////////////////////////////////////////////////

	private Activity _activity;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	}

	@Override
	public void onStop() {
		
	}
	
	@Override
	public void onStart() {
		
	}


	@Override
	public void onNewIntent(Intent intent) 
	{
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
	{
		
	}

	@Override
	public void onPause() 
    {
		ZLog.warring("百度品宣插件暂停");
		DKPlatform.getInstance().pauseBaiduMobileStatistic(Utils.getContext());
		// The pause call runs for any value other than exactly "open"; a null result also counts
		// as not open, because equals is called on the literal.
		String pauseDisable = Utils.getMetaDataKey("DK_GAME_PAUSE_DISABLE");
		if(!"open".equals(pauseDisable))
    	  DKPlatform.getInstance().bdgamePause((Activity) Utils.getContext(),new  IDKSDKCallBack(){			 
          @Override
          public void onResponse(String response) {
        	  ZLog.warring("百度品宣统计插件暂停");
          }
          });
	}

	@Override
	public void onResume() {
		// Pairs with pauseBaiduMobileStatistic in onPause, so statistics pause and resume with the
		// activity.
		DKPlatform.getInstance().resumeBaiduMobileStatistic(Utils.getContext());
	}

	@Override
	public void onRestart() {
		
	}

	@Override
	public void onDestroy() {
		
	}
	
	//////////////////////////////////////////////////////////
	///    核心处理
	//////////////////////////////////////////////////////////
	/**
	 * 初始化
	 */
	@Override
    public void onInit(CommonCallListener listener)
	{
		ZLog.warring("百度品宣插件初始化1");
	    // Utils.getContext must return an Activity at this point, or the cast throws
	    // ClassCastException before the SDK is touched.
	    _activity = (Activity)Utils.getContext();
	    IDKSDKCallBack initcompletelistener = new IDKSDKCallBack(){ 
	        @Override
	        public void onResponse(String response) 
	        {
	            try 
	            {
	            	JSONObject jsonRes = new JSONObject( response );
	            	// A reply without function_code makes getInt throw, which lands in the catch
	            	// below; any code other than 5001 skips the second stage without a log.
	            	int resultCode = jsonRes.getInt("function_code");
	            	if(resultCode == 5001)
	            	{
	            		ZLog.warring("百度品宣插件初始化1完成");           
	            		
	            		ZLog.warring("百度品宣插件初始化2完成");
	                    DKPlatform.getInstance().bdgameInit ( (Activity)Utils.getContext(),new  IDKSDKCallBack(){			 
	                        @Override
	                        public void onResponse(String response) {
	                        	 ZLog.warring("百度品宣插件初始化2结束，输出结果："+response);
	                        }
	                        });
	            	}
			    } 
	            catch (Exception e) 
				{
					e.printStackTrace();	
		            ZLog.warring("百度品宣插件初始化1异常，抛出异常："+e.getMessage());
		        }  
	        }
	     };
	     // Only SCREEN_ORIENTATION_LANDSCAPE sets this; sensor or reverse landscape values leave
	     // it false, so the SDK starts in portrait mode.
	     Boolean isLand = false;
	     if(_activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
	     {
	    	 isLand = true;
	     }
	     ZLog.warring("百度品宣插件初始化参数："+isLand);
         // init is asynchronous, and bdgameInit runs later from initcompletelistener rather than
         // right after this call.
         DKPlatform.getInstance().init(_activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY, initcompletelistener);
	}

}
