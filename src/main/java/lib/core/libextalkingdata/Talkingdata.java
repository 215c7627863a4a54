/*
 * Forwards game analytics to the TalkingData game SDK. The static initSDK has to run first: it
 * initializes TalkingDataGA with the app id and channel read from manifest metadata, then
 * registers a default account keyed by the device id with a fixed level, server, age and name.
 * userAction then dispatches on the func string to the matching TalkingData call, reading its
 * values from args by position. className is never read, and the lifecycle overrides are empty.
 */
package lib.core.libextalkingdata;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import b362.c367.e452.x458;
import b362.c367.n447.w451;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

/**
 * TalkingData数据统计插件
 */
public class Talkingdata extends w451
{

	public Talkingdata(Context context)
	{
		super(context);
	}

	@Override
	protected void onInit() 
	{
	}

	// 初始化TalkingData
	public static void initSDK(Context pContext)
	{
		Log.i("KengSDK", "Talkingdata（数据统计）开始初始化");
		TalkingDataGA.init(pContext, x458.getMetaDataKey(pContext,"TALKINGDATA_APPID"), x458.getMetaDataKey(pContext,"KENG_CHANNEL"));

		Log.i("KengSDK", "Talkingdata（数据统计）输出当前用户id："+x458.getDeviceId(pContext));
		// Using the device id as the account id ties one device to one account until a "user"
		// action sets another.
		TDGAAccount account = TDGAAccount.setAccount(x458.getDeviceId(pContext));
		account.setLevel(1);
		account.setGameServer("史小坑服");
		account.setAge(2);
		account.setAccountName("史小坑");	
		account.setGender(TDGAAccount.Gender.UNKNOW);
	}

	@Override
	public void userAction(String className, String func, String[] args)
	{
		Log.i("KengSDK", "进入数据统计方法(talkingdata)");
		// Matching is case-sensitive, and a null func falls through every branch because equals is
		// called on the literal; unknown values only produce the log line above.
		if("user".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)user");
			//用户角色信息
			TDGAAccount account = TDGAAccount.setAccount( args[0] );//账户id
			Integer level = Integer.valueOf(args[1]);//角色等级
			String gameServer = args[2];//角色所在服务器
			Integer age = Integer.valueOf(args[3]);//年龄
			String accountName = args[4];//角色的名字
			account.setLevel( level );
			account.setGameServer(gameServer);
			account.setAge( age );
			account.setAccountName(accountName);
			account.setGender(TDGAAccount.Gender.UNKNOW);
		}
		else if("pay".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)pay");
			//请求充值
			String orderId = args[0]; //游戏订单号
			String itemId = args[1];//商品Id
			// Amounts are parsed as doubles, with currency fixed to CNY and a fixed payment label;
			// for example, args {"o1","gem","6","60"} records a request of 6.0 CNY for 60 coins on
			// order o1.
			Double currencyAmount = Double.parseDouble(args[2]);//充值金额  Double
			Double virtualCoinAmount = Double.parseDouble(args[3]);//充值获得代币数量  Double
			TDGAVirtualCurrency.onChargeRequest(orderId, itemId, currencyAmount, "CNY", virtualCoinAmount, "第三方支付");

		}
		else if("paysuccess".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)paysuccess");
			//充值成功
			String orderId = args[0]; //游戏订单号
			// Only args[0] is read, and any further entries are ignored.
			TDGAVirtualCurrency.onChargeSuccess(orderId);
		}
		else if("rewarditems".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)rewarditems");
			//赠送虚拟货币
			Double virtualCurrencyAmount = Double.parseDouble(args[0]);//赠送的虚拟货币数量
			String reason = args[1];//系统赠送的原因
			TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
		}
		else if("useitems".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)useitems");
			//购买道具
			String itemId = args[0];//道具名称
			// The count must parse as an integer and the price as a double; for example,
			// {"sword","2","30"} records two swords bought for 30.0 coins.
			Integer itemNumber = Integer.valueOf(args[1]);//道具数量
			Double priceInVirtualCurrency = Double.parseDouble(args[2]);//道具购买时消耗的虚拟货币数量
			TDGAItem.onPurchase(itemId, itemNumber, priceInVirtualCurrency);
		}
		else if("levelstart".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)levelstart");
			//关卡开始
			String mission = args[0];//关卡名称
			TDGAMission.onBegin(mission);
		}
		else if("levelwin".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)levelwin");
			//关卡完成
			String mission = args[0];//关卡名称
			TDGAMission.onCompleted(mission);
		}
		else if("levelfailed".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)levelfailed");
			//关卡失败
			String mission = args[0];//关卡名称
			// Both the mission name and the cause are required, so args needs at least two
			// entries.
			String cause = args[1];//任务失败原因
			TDGAMission.onFailed(mission, cause);
		}
		else if("customevent".equals(func))
		{
			Log.i("KengSDK", "进入数据统计方法(talkingdata)customevent");
			//自定义事件追踪
			String eventName = args[0];//自定义事件
			String label = args[1];//事件的参数
			// The label is wrapped under the single key "msg", so each custom event carries one
			// parameter; for example, {"open_shop","daily"} sends event open_shop with msg=daily.
			Map<String,Object> data = new HashMap<String,Object>();
			data.put("msg", label);
			TalkingDataGA.onEvent(eventName, data);
		}

	}

	@Override
	public void onResume() 
	{
	}

	@Override
	public void onPause() 
	{
	}

	@Override
	public void onDestroy() 
	{
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	}
}
