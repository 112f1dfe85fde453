/** Stand-in for a GameCircle player: id, alias and avatar address. */
package com.amazon.ags.api.player;

public class Player {
	private final String id;
	private final String alias;
	private final String avatarUrl;

	public Player(String id, String alias, String avatarUrl) {
		this.id = id;
		this.alias = alias;
		this.avatarUrl = avatarUrl;
	}

	public String getPlayerId() {
		return id;
	}

	public String getAlias() {
		return alias;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	@Override
	public String toString() {
		return "Player{id=" + id + ", alias=" + alias + "}";
	}
}
