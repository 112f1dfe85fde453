/*
 * Loads the plugin configuration and forwards Android activity lifecycle events to every plugin.
 * setActivity installs the dispatcher as the NDK receiver, reads plugins.json from the assets, and
 * registers the eight plugin singletons. It then configures each plugin from its "android"
 * section. The other static methods pass each lifecycle call to the plugins in registration order.
 * onCreate must be called before setActivity for the plugins to receive the saved bundle.
 */
package com.valnoto;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import com.easyndk.classes.AndroidNDKHelper;
import com.valnoto.social.PluginFacebook;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginWrapper 
{
    private static final String TAG = "PluginWrapper";

    private static Activity _activity = null;
    private static Bundle _bundle = null;
    private static Vector<Plugin> _plugins = new Vector<Plugin>();
    private static JSONObject _conf = null;
    private static Dispather _dispather = null;

    protected static String __CALLED_METHOD__          = "calling_method_name";
    protected static String __CALLED_METHOD_PARAMS__   = "calling_method_params";

    /**
     * Stays -1 until the misc plugin's config supplies an id; PluginUMeng reads it through
     * getPlatform.
     */
    private static int platform = -1;
    public static int getPlatform(){ return platform; }
    
    public static void setActivity(Activity activity)
    {
    	_activity = activity;

    	_dispather = new Dispather();
        AndroidNDKHelper.SetNDKReciever(_dispather);

        try {
        	AssetManager assets = _activity.getAssets();
        	InputStream is = assets.open("plugins.json");
        	byte[] buffer = new byte[is.available()];
        	is.read(buffer);
        	String json = new String(buffer,"utf-8");

        	is.close();
        	// Parsed once; every plugin section below is read from this object.
        	_conf = new JSONObject(json);
        } catch (IOException e) {
        	e.printStackTrace();
        } catch (JSONException e) {
        	e.printStackTrace();
        }

    	// Each call to setActivity appends the singletons again, so a second call would make every
    	// lifecycle call reach each plugin twice.
    	_plugins.add(PluginMisc.getInstance());
    	_plugins.add(PluginCharboost.getInstance());
    	_plugins.add(PluginGameCenter.getInstance());
    	_plugins.add(PluginIAP.getInstance());
    	_plugins.add(PluginShare.getInstance());
    	_plugins.add(PluginTayjoy.getInstance());
    	_plugins.add(PluginUMeng.getInstance());
    	_plugins.add(PluginFacebook.getInstance());

        String platformKey = "android";
    	for( int i=0; i<_plugins.size(); i++ ) {
    		Plugin plugin = _plugins.get(i);

    		String pluginKey = plugin.getKey();
    		try {
                Log.i(TAG, "begin to parser key1:"+pluginKey+" key2:"+platformKey);
    			// Looks up conf[pluginKey]["android"]. A missing section throws a JSONException
    			// and skips setConf for that plugin, but the plugin still gets setActivity and
    			// onCreate below.
    			JSONObject jsConf = _conf.getJSONObject(pluginKey).getJSONObject(platformKey);
                Log.i(TAG, "end to parser key1:"+pluginKey+" json:"+jsConf.toString());
    			// Only the misc plugin's section sets platform; misc is first in the list, so
    			// platform is set before the later plugins are configured.
    			if( pluginKey.equals("misc") ) {
    				platform = jsConf.getInt("platform");
    				Log.i(TAG, "platform id:"+platform);
    			}
    			plugin.setConf(jsConf);
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    		// Runs after setConf, which PluginTayjoy relies on to have its sdk key before
    		// connecting.
    		plugin.setActivity(_activity);
    		plugin.onCreate(_bundle);
    	}
    }

    public static void onCreate(Bundle bundle)
    {
    	// Only stored here; plugins receive it when setActivity calls their onCreate.
    	_bundle = bundle;
    }

    public static void onSaveInstanceState(Bundle outState)
    {
    	for( int i=0; i<_plugins.size(); i++ ) {
    		_plugins.get(i).onSaveInstanceState(outState);
    	}
    }

    public static void onPause()
    {
    	for( int i=0; i<_plugins.size(); i++ ) {
    		_plugins.get(i).onPause();
    	}
    }

    public static void onDestroy()
    {
    	for( int i=0; i<_plugins.size(); i++ ) {
    		_plugins.get(i).onDestroy();
    	}
    }

    public static void onActivityResult(int requestCode, int resultCode,Intent data) 
    {
    	for( int i=0; i<_plugins.size(); i++ ) {
    		_plugins.get(i).onActivityResult(requestCode,resultCode,data);
    	}
    }

    public static void onStart()
    {
    	for( int i=0; i<_plugins.size(); i++ ) {
    		_plugins.get(i).onStart();
    	}
    }

    public static void onStop()
    {
    	for( int i=0; i<_plugins.size(); i++ ) {
    		_plugins.get(i).onStop();
    	}
    }

    /**
     * Every plugin gets the call, with no early exit; the result is true if any plugin returned
     * true. Example: false, true, false gives true.
     */
    public static Boolean onBackPressed()
    {
        Boolean ret = false;
    	for( int i=0; i<_plugins.size(); i++ ) {
    		Boolean temp = _plugins.get(i).onBackPressed();
            if( temp ) {
                ret = true;
            }
    	}
        return ret;
    }

    public static void onResume()
    {
    	for( int i=0; i<_plugins.size(); i++ ) {
    		_plugins.get(i).onResume();
    	}
    }
}
