/*
 * Starts the plug-in layer when the game's activity is created. It then passes every later
 * lifecycle event and activity result on to PluginWrapper, always after the activity's own
 * handling. Back presses are the exception and reach the plug-in layer first.
 */
package com.valnoto.slotswar2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valnoto.PluginWrapper;

/**
 * The game's start activity: it starts the plug-in layer and forwards every lifecycle event to it.
 */
public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The create event reaches the plug-in layer before the activity is handed to it.
		PluginWrapper.onCreate(savedInstanceState);
		PluginWrapper.setActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PluginWrapper.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PluginWrapper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PluginWrapper.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PluginWrapper.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PluginWrapper.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PluginWrapper.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PluginWrapper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The default behaviour runs only when the plug-in layer reports that it did not handle
		// the back press.
		if (!PluginWrapper.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
