/*
 * Connects the Tapjoy SDK, keeps the ads, video and wall placements preloaded, and turns the
 * user's whole currency balance into a reward event sent back through send. setConf has to run
 * before setActivity, because the connect call uses the sdkkey that setConf reads. After a view
 * closes or a video completes, the balance is fetched. A nonzero balance is spent in full, and
 * when the spend is confirmed the spent amount goes out as an onTJReward event. The shared
 * placement listener requests new content whenever a placement is dismissed, so the next show call
 * usually finds content ready.
 */
package com.valnoto;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJViewListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import org.json.JSONObject;

public class PluginTayjoy extends Plugin implements TJGetCurrencyBalanceListener,TJEarnedCurrencyListener,TJViewListener,TJVideoListener, TJConnectListener, TJSpendCurrencyListener{
	public static final String TAG = "PluginTayjoy";
	public static final String ADS_PLACEMENT_NAME = "pl_ads_android";
	public static final String VIDEO_PLACEMENT_NAME = "pl_video_android";
	public static final String WALL_PLACEMENT_NAME = "pl_wall_android";

	/**
	 * Singleton slot; the private constructor writes it as well, so getInstance and the
	 * constructor agree on the single instance.
	 */
	private static PluginTayjoy _instance=null;

	public void setActivity(Activity activity)
	{
		super.setActivity(activity);
		Hashtable<String,Object> connectFlags = new Hashtable<String,Object>();
		connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
		// Uses the _sdkKey stored by setConf; this object receives the connect success or failure
		// callback.
		Tapjoy.connect(activity,_sdkKey,connectFlags,this);

		Tapjoy.setDebugEnabled(false);
		Tapjoy.setEarnedCurrencyListener(this);
		Tapjoy.setTapjoyViewListener(this);
		Tapjoy.setVideoListener(this);
		// The placements exist only from this point on; before it, the show methods log and return
		// because the fields are null.
		_plADS = new TJPlacement(_activity, ADS_PLACEMENT_NAME, _listener);
		_plVideo = new TJPlacement(_activity, VIDEO_PLACEMENT_NAME, _listener);
		_plWall = new TJPlacement(_activity, WALL_PLACEMENT_NAME, _listener);
	}

	private PluginTayjoy()
	{
		super();
		_instance = this;
		_key = "tapjoy";
	}

	/**
	 * Shows the ads placement if its content is loaded. Otherwise it starts a load and reports
	 * status -1 under showTJADs, so the caller can try again later. The parameters are not read.
	 */
	public void showTJADs(JSONObject prms)
	{
		if (!Tapjoy.isConnected())
		{
			Log.i(TAG, "tayjoy not connected");
			return;
		}
		if (null == _plADS)
		{
			Log.i(TAG, "placement is null");
			return;
		}
		if(_plADS.isContentReady())
		{
			_plADS.showContent();
		}
		else
		{
			_plADS.requestContent();
			try
			{
				JSONObject parms = new JSONObject();
				parms.put("status", -1);
				send("showTJADs", parms);
			}catch(Exception e){}
		}
	}

	/**
	 * Same flow as showTJADs, but for the video placement, reporting under showTJVideo.
	 */
	public void showTJVideo(JSONObject prms)
	{
		if (!Tapjoy.isConnected())
		{
			Log.i(TAG, "tayjoy not connected");
			return;
		}
		if (null == _plVideo)
		{
			Log.i(TAG, "placement is null");
			return;
		}
		if(_plVideo.isContentReady())
		{
			_plVideo.showContent();
		}
		else
		{
			_plVideo.requestContent();
			try
			{
				JSONObject parms = new JSONObject();
				parms.put("status", -1);
				send("showTJVideo", parms);
			}catch(Exception e){}
		}
	}

	/**
	 * Same flow as showTJADs, but for the wall placement, reporting under showTJWall.
	 */
	public void showTJWall(JSONObject prms)
	{
		if (!Tapjoy.isConnected())
		{
			Log.i(TAG, "tayjoy not connected");
			return;
		}
		if (null == _plWall)
		{
			Log.i(TAG, "placement is null");
			return;	
		}
		if(_plWall.isContentReady())
		{
			_plWall.showContent();
		}
		else
		{
			_plWall.requestContent();
			try
			{
				JSONObject parms = new JSONObject();
				parms.put("status", -1);
				send("showTJWall", parms);
			}catch(Exception e){}
		}
	}

	public void setConf(JSONObject conf)
	{
		super.setConf(conf);
		try
		{
			// A missing sdkkey only prints the stack trace and leaves _sdkKey null, and
			// setActivity still connects with that value.
			_sdkKey = conf.getString("sdkkey");
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Super runs first on start and last on stop, so the Tapjoy activity session sits inside the
	 * plugin's own start and stop.
	 */
	public void onStart()
	{
		super.onStart();
		Tapjoy.onActivityStart(_activity);
	}
	public void onStop()
	{
		Tapjoy.onActivityStop(_activity);
		super.onStop();
	}

	public static PluginTayjoy getInstance()
	{
		if(_instance==null)
		{
			_instance = new PluginTayjoy();
		}
		return _instance;
	}

	/**
	 * Second step of the reward chain started by onViewDidClose or onVideoComplete; a zero balance
	 * ends the chain with no event.
	 */
	public void onGetCurrencyBalanceResponse(String currencyName, int balance) 
	{
		Log.i(TAG, "onGetCurrencyBalanceResponse, " + balance + " " + currencyName);
		if (balance != 0)
		{
			// Stored here because onSpendCurrencyResponse reports this value, not its own amount
			// argument. Example: a balance of 50 stores 50 and spends 50, and the response then
			// sends reward "50".
			_spent = balance;
			Tapjoy.spendCurrency(balance,this);
		}
	}

	public void onGetCurrencyBalanceResponseFailure(String error) 
	{
		Log.i(TAG, "onGetCurrencyBalanceResponseFailure");
	}

	public void onEarnedCurrency(String currencyName, int amount) 
	{
		Log.i(TAG, "onEarnedCurrency, " + amount + " " + currencyName);
	}

	public void onViewDidClose(int viewType)
	{
		Log.i(TAG, "onViewDidClose");
		// Starts the reward chain by asking for the current balance.
		Tapjoy.getCurrencyBalance(this);
	}

	public void onViewDidOpen(int viewType)
	{
		Log.i(TAG, "onViewDidOpen");
	}

	public void onViewWillClose(int viewType)
	{
		Log.i(TAG, "onViewWillClose");
	}
	public void onViewWillOpen(int viewType)
	{
		Log.i(TAG, "onViewWillOpen");
	}

	public void onVideoComplete()
	{
		Log.i(TAG, "onVideoComplete");
		// A completed video starts the same balance fetch as a closed view.
		Tapjoy.getCurrencyBalance(this);
	}

	public void onVideoError(int errorCode)
	{
		Log.i(TAG, "onVideoError");
	}

	public void onVideoStart()
	{
		Log.i(TAG, "onVideoStart");
	}

	@Override
	public void onConnectFailure()
	{
		Log.i(TAG, "tayjoy connect fail");
	}

	@Override
	public void onConnectSuccess()
	{
		Log.i(TAG, "tayjoy connect success");
		// Preloads all three placements once the connection succeeds, so the first show call can
		// find content ready.
		_plADS.requestContent();
		_plVideo.requestContent();
		_plWall.requestContent();
	}

	public void onSpendCurrencyResponse(String currencyName, int amount)
	{
		Log.i(TAG, "onSpendCurrencyResponse, " + amount + " " + currencyName);

		try
		{
			JSONObject parms = new JSONObject();
			parms.put("reward", Integer.toString(_spent));
			send("onTJReward",parms);
			// Reset only after send returns; if put or send throws, the old value stays until the
			// next spend overwrites it.
			_spent = 0;
		}catch(Exception e){}		
	}

	public void onSpendCurrencyResponseFailure(String error)
	{
		Log.i(TAG, "onSpendCurrencyResponseFailure");
	}

	/**
	 * One listener shared by all three placements; each callback logs the name of the placement.
	 */
	TJPlacementListener _listener = new TJPlacementListener() 
	{
		@Override
		public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity)
		{
			Log.i(TAG, "onRewardRequest:" + placement.getName());
			// Reward and purchase requests are acknowledged at once, with no further handling.
			request.completed();
		}

		@Override
		public void onRequestSuccess(TJPlacement placement)
		{
			Log.i(TAG, "onRequestSuccess:" + placement.getName());
		}

		@Override
		public void onRequestFailure(TJPlacement placement, TJError error)
		{
			Log.i(TAG, "onRequestFailure:" + placement.getName());
		}

		@Override
		public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId)
		{
			Log.i(TAG, "onPurchaseRequest:" + placement.getName());
			request.completed();
		}

		@Override
		public void onContentShow(TJPlacement placement)
		{
			Log.i(TAG, "onContentShow:" + placement.getName());
		}

		@Override
		public void onContentReady(TJPlacement placement)
		{
			Log.i(TAG, "onContentReady:" + placement.getName());
		}

		@Override
		public void onContentDismiss(TJPlacement placement)
		{
			Log.i(TAG, "onContentDismiss:" + placement.getName());
			// Matches the dismissed placement by name to the field that holds it, then reloads
			// only that one.
			String plName = placement.getName();
			// Preload the next content for the placement that was just dismissed
			if (ADS_PLACEMENT_NAME.equals(plName))
			{
				_plADS.requestContent();
			}
			else if (VIDEO_PLACEMENT_NAME.equals(plName))
			{
				_plVideo.requestContent();
			}
			else if (WALL_PLACEMENT_NAME.equals(plName))
			{
				_plWall.requestContent();
			}
		}
	};

	String _sdkKey = null;
	boolean _isConnected = false;
	private TJPlacement _plADS;
	private TJPlacement _plVideo;
	private TJPlacement _plWall;
	private int _spent = 0;
}
