/*
 * Forwards game analytics calls to UMGameAgent. Each public umeng_ method reads its fields from
 * the JSON parameters and makes one matching agent call. The plugin registers under the key
 * "umeng", starts the agent in setActivity with debug mode off, and passes on pause and resume. A
 * missing field or a wrong JSON type is caught as a JSONException and only printed, so that call
 * records nothing.
 */
package com.valnoto;

import android.app.Activity;

import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUMeng extends Plugin
{
    public static final String TAG = "PluginUMeng";
    
    private static PluginUMeng _instance = null;
    
    public void onPause()
    {
    	super.onPause();
    	UMGameAgent.onPause(_activity);
    }

    public void onResume()
	{
		super.onResume();
        UMGameAgent.onResume(_activity);
	}

    @Override
    public void setActivity(Activity activity)
    {
    	super.setActivity(activity);
        UMGameAgent.setDebugMode(false);
        UMGameAgent.init(activity);
    }

    @Override
    public void setConf(JSONObject conf)
    {
    	super.setConf(conf);
    }

    private PluginUMeng()
    {
        super();
        _instance = this;
        _key = "umeng";
    }
    
    public static PluginUMeng getInstance()
    {
        if( _instance == null )
            _instance = new PluginUMeng();
        
        return _instance;
    }
    
    public void umeng_start_level(JSONObject prms)
    {
        try {
            String level = prms.getString("level");
            UMGameAgent.startLevel(level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public void umeng_fail_level(JSONObject prms)
    {
        try {
            String level = prms.getString("level");
            UMGameAgent.failLevel(level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void umeng_finish_level(JSONObject prms)
    {
        try {
            String level = prms.getString("level");
            UMGameAgent.finishLevel(level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void umeng_pay(JSONObject prms)
    {
        try {
            String money = prms.getString("money");
            String price = prms.getString("price");
            int number = prms.getInt("number");
            String item = prms.getString("item");
            // Source defaults to 1 and follows the platform id that PluginWrapper read from the
            // misc config: 1 gives 21, 2 gives 31, and any other value keeps 1. That includes -1,
            // the value before the config is read. Example: platform 2 sends source 31.
            int source = 1;
            int pf = PluginWrapper.getPlatform();
            if( pf == 1 ) {
            	source = 21;
            }else if( pf == 2 ) {
            	source = 31;
            }
            // money and price arrive as strings and are parsed here; a non-numeric string throws
            // NumberFormatException, which the JSONException catch does not handle.
            UMGameAgent.pay(Double.parseDouble(money), item, number, Double.parseDouble(price), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void umeng_use(JSONObject prms)
    {
        try {
            String price = prms.getString("price");
            int number = prms.getInt("number");
            String item = prms.getString("item");
            UMGameAgent.use(item, number, Double.parseDouble(price));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void umeng_bonus(JSONObject prms)
    {
        try {
            String price = prms.getString("price");
            int number = prms.getInt("number");
            int trigger = prms.getInt("trigger");
            String item = prms.getString("item");
            // The trigger is passed through as an int, as read, without any mapping.
            UMGameAgent.bonus(item, number, Double.parseDouble(price), trigger);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public void umeng_set_player_level(JSONObject prms)
    {
        try {
            String level = prms.getString("level");
            // The level arrives as a string and is parsed to an int, so "3" works, while a
            // non-numeric value throws NumberFormatException past this catch.
            UMGameAgent.setPlayerLevel(Integer.parseInt(level));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public void umeng_on_event(JSONObject prms)
    {
        try {
            String eventId = prms.getString("eventId");
            // Unlike the other calls, this one passes _activity along with the event id.
            UMGameAgent.onEvent(_activity, eventId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
