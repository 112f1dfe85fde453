package com.valnoto.slotswar2;

import com.easyndk.classes.AndroidNDKHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command, left out of the test run: starts AppActivity, hands each line of the file
 * named by -Dinput (one bridge message a line) to the bridge and prints every answer to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		Game.start();
		int shown = print(0);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("input")))) {
			if (!line.trim().isEmpty()) {
				System.out.println("game> " + line);
				Game.message(line);
				shown = print(shown);
			}
		}
	}

	private static int print(int from) {
		for (int i = from; i < AndroidNDKHelper.sent.size(); i++) {
			System.out.println("java> " + AndroidNDKHelper.sent.get(i));
		}
		return AndroidNDKHelper.sent.size();
	}
}
