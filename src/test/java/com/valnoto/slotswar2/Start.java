package com.valnoto.slotswar2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.easyndk.classes.AndroidNDKHelper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command, left out of the test run: starts AppActivity, hands each line of the file
 * named by -Dinput (one bridge message a line) to the bridge and prints every answer to the game
 * and every activity the app started, as the host would show it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		ShadowActivity host = shadowOf(Game.start().get());
		int shown = print(0, host);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("input")))) {
			if (!line.trim().isEmpty()) {
				System.out.println("game> " + line);
				Game.message(line);
				shown = print(shown, host);
			}
		}
	}

	private static int print(int from, ShadowActivity host) {
		for (int i = from; i < AndroidNDKHelper.sent.size(); i++) {
			System.out.println("java> " + AndroidNDKHelper.sent.get(i));
		}
		for (Intent started = host.getNextStartedActivity(); started != null; started = host.getNextStartedActivity()) {
			System.out.println("started> " + describe(started));
			Intent wrapped = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			if (wrapped != null) {
				System.out.println("  wraps> " + describe(wrapped));
			}
		}
		return AndroidNDKHelper.sent.size();
	}

	/** The intent's action, data, type and extras (an array by its items, a wrapped intent left to its own line). */
	private static String describe(Intent intent) {
		StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
		if (intent.getData() != null) {
			text.append(" data=").append(intent.getData());
		}
		if (intent.getType() != null) {
			text.append(" type=").append(intent.getType());
		}
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				if (!(value instanceof Intent)) {
					text.append(' ').append(key).append('=')
							.append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
				}
			}
		}
		return text.toString();
	}
}
