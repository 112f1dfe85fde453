/*
 * Checks that each umeng bridge call records one event on the analytics agent with its params in
 * order. Also checks that the last value of a pay event depends on the platform.
 */
package com.valnoto.slotswar2;

import static org.junit.Assert.assertEquals;

import com.umeng.analytics.game.UMGameAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UMengTest {
	/**
	 * Returns the newest event the agent holds after the call.
	 */
	private static String send(String name, String params) {
		Game.call(name, params);
		return UMGameAgent.events.get(UMGameAgent.events.size() - 1);
	}

	@Test
	public void eachEventReachesTheAgent() throws Exception {
		Game.start();
		assertEquals("startLevel 3", send("umeng_start_level", "{\"level\":\"3\"}"));
		assertEquals("failLevel 3", send("umeng_fail_level", "{\"level\":\"3\"}"));
		assertEquals("finishLevel 3", send("umeng_finish_level", "{\"level\":\"3\"}"));
		String pay = "{\"money\":\"4.99\",\"price\":\"0.5\",\"number\":10,\"item\":\"coins\"}";
		// On platform 0, the trailing value of a pay event is 1.
		assertEquals("pay 4.99 coins 10 0.5 1", send("umeng_pay", pay));
		assertEquals("use coins 2 0.5", send("umeng_use", "{\"price\":\"0.5\",\"number\":2,\"item\":\"coins\"}"));
		assertEquals("bonus coins 2 0.5 1",
				send("umeng_bonus", "{\"price\":\"0.5\",\"number\":2,\"trigger\":1,\"item\":\"coins\"}"));
		assertEquals("setPlayerLevel 7", send("umeng_set_player_level", "{\"level\":\"7\"}"));
		assertEquals("onEvent spin", send("umeng_on_event", "{\"eventId\":\"spin\"}"));
	}

	@Test
	public void paySourceFollowsThePlatform() throws Exception {
		Game.start();
		String pay = "{\"money\":\"1\",\"price\":\"1\",\"number\":1,\"item\":\"gems\"}";
		Game.platform(1);
		// Money and price given as strings read back as numbers, 1.0. The trailing value becomes
		// 21 on platform 1 and 31 on platform 2.
		assertEquals("pay 1.0 gems 1 1.0 21", send("umeng_pay", pay));
		Game.platform(2);
		assertEquals("pay 1.0 gems 1 1.0 31", send("umeng_pay", pay));
	}
}
