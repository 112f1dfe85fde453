/** Stand-in for GameCircle's answer to a local player request: the signed-in player, an error when none is. */
package com.amazon.ags.api.player;

public class RequestPlayerResponse {
	private final Player player;

	public RequestPlayerResponse(Player player) {
		this.player = player;
	}

	public boolean isError() {
		return player == null;
	}

	public Player getPlayer() {
		return player;
	}
}
