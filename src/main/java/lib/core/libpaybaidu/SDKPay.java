/*
 * Runs a purchase through the Baidu Duoku pay center and reports the outcome to a PayListener.
 * onInit stores the listener, and pay uses it later, so onInit must be called first. pay looks up
 * the Baidu pay code and product data for the id, builds a GamePropsInfo from the integer price,
 * the product name and the first eight characters of a fresh order id, registers the order with
 * PayApiHandler, then opens the pay center. The reply is handled 500 ms later, mapping
 * function_status_code to success, failure or no callback. onExit calls bdgameExit and closes the
 * app from its callback.
 */
package lib.core.libpaybaidu;

import android.app.Activity;
import android.os.Handler;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

import zygame.core.KengSDK;
import zygame.data.ProductData;
import zygame.handler.PayApiHandler;
import zygame.handler.PayHandler;
import zygame.handler.PayOrderIDHandler;
import zygame.listeners.PayListener;
import zygame.modules.ExtendPay;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * 百度支付实现
 */
public class SDKPay extends ExtendPay 
{
	/**
	 * Holds the id of the most recent pay call; the delayed callback reads this field rather than
	 * the argument, so it reports whichever id is current when it runs.
	 */
	private int _id = -1;
	
	private PayListener _listener;
	  
	@Override
	public void onInit(PayListener listener)
	{
		_listener = listener;
	}

	@Override
  public void pay(int id)
	{
		_id = id;
		
		String baidu_ID = PayHandler.getInstance().payCodes.getStringPayCode("Baidu", _id);
		// Both lookups return early with only a log, so the listener gets no callback when a pay
		// code or product is missing.
		if( baidu_ID == null){
			ZLog.error("计费点信息获取失败，暂无法支付！1");		 
			return;		 
		}else{
			ZLog.log("百度购买id" + baidu_ID);
		}
		
		ProductData data = PayHandler.getInstance().payCodes.getProductData(_id);
		if( data == null){
			ZLog.error("计费点信息获取失败，暂无法支付！");		 
			return;		 
		}
		
		//商品总价格
		String amount = String.valueOf((int) data.getPrice());
		ZLog.log("百度支付输出支付金额："+amount);
		
		//产品名称
		String productName = data.getName();
		ZLog.log("百度支付输出商品名称："+productName);
		
		 //订单ID
		String oid = PayOrderIDHandler.getOrderID();
		
		ZLog.log("输出：" + "baidu_ID" + baidu_ID );
		ZLog.log("输出：" + "amount" + amount );
		ZLog.log("输出：" + "productName" + productName );
		ZLog.log("输出：" + "oid" + oid );
		
		if(KengSDK.getInstance().isTestPay())
		{
		    // The test override comes after the logs above, so they still show the real price
		    // while the SDK receives "0.01".
		    amount = "0.01";
		}

		// The order id must be at least eight characters long, or substring throws
		// StringIndexOutOfBoundsException before the pay center opens.
		GamePropsInfo gamePropsInfo = new GamePropsInfo(baidu_ID, amount, productName , oid.substring(0, 8));
		gamePropsInfo.setThirdPay("qpfangshua");
		PayApiHandler.client(oid, id, 0, false, null);
        DKPlatform.getInstance().invokePayCenterActivity((Activity)Utils.getContext(), gamePropsInfo, null, null, new IDKSDKCallBack(){
            @Override
            public void onResponse(final String response) {
           	 // new Handler() binds to the looper of the thread running onResponse, so that thread
           	 // must have one; the reply is processed 500 ms later.
           	 new Handler().postDelayed(new Runnable() {
                      public void run() {
           		 ZLog.log("百度支付结果:" + response);
    			 int mStatusCode = -1;
    				  try {
    					JSONObject jsonRes = new JSONObject(response);
    					
    					    mStatusCode = jsonRes.getInt("function_status_code");
    					    ZLog.log("百度支付结果状态码:" + mStatusCode);
    					    int mMsgCode = 3010; //quick payment success
    					    ZLog.log("百度支付成功官方状态码:" + mMsgCode);
    						// 3010 calls onPostPay(true). Codes 3011, 3012 and 3014 call
    						// onPostPay(false) and then onPostError(404). 3013, 3015 and any other
    						// code leave the listener uncalled.
    						if(mStatusCode == mMsgCode) //CMD_CENTER_QUICK_PAY_SUCCEES
    				        {
    							ZLog.log("onPaySuccess 百度支付");
    							_listener.onPostPay(true, _id);//支付回调 
    				        }
    				        else if(mStatusCode == 3015) //CMD_CENTER_PAY_INVALID_SP
    				        {
    				        	ZLog.log("用户穿透数据不合法");
    				        }
    				        else if(mStatusCode  == 3014) //CMD_CENTER_PAY_CLOSE
    				        {
    				        	ZLog.log("支付关闭");
    				        	_listener.onPostPay(false, _id);//支付回调 
    				            _listener.onPostError(404, "支付失败");
    				        }
    				        else if(mStatusCode  == 3011) //CMD_CENTER_PAY_FAILED
    				        {
    				        	
    						    if ( jsonRes.has("bd_order_id") ) 
    						    {
								}
    						    
    						    ZLog.log("onPayFailed：百度支付");
    						    _listener.onPostPay(false, _id);//支付回调 
    				            _listener.onPostError(404, "支付失败");
    				        }
    				        else if(mStatusCode  == 3013) //CMD_CENTER_PAY_CANCEL
    				        {
    				        	// 取消支付不做处理
    				        }
    				        else if(mStatusCode  == 3012)  //CMD_CENTER_PAY_EXCEPTION
    				        {
    							_listener.onPostPay(false, _id);//支付回调 
    				            _listener.onPostError(404, "支付失败");
    				        }
		      	    }catch (Exception e) {
					   // A reply that is not JSON or lacks function_status_code only prints a
					   // stack trace, and the listener is not notified.
					   e.printStackTrace();
				    }   		
      	      }
			}, 500);
		  }
        });  
	}
	
	@Override
	public Boolean onLogin() 
	{
		return false;
	}

	@Override
	public Boolean onOpenMoreGame() 
	{
		return false;
	}
	
	@Override
	public Boolean onExit() 
	{
		// Exit is asynchronous: true is returned right away, and the toast and Utils.close happen
		// only once the SDK responds.
		DKPlatform.getInstance().bdgameExit( (Activity)Utils.getContext(), new IDKSDKCallBack(){
	    	   @Override
	            public void onResponse(String response) 
	        	{
	        	  Utils.showLongToast("退出游戏");
	        	  Utils.close();
	          }
	          });
		 
		 return true;
	}
}
