/** Stand-in for GameCircle's answer to an achievement progress update: whether it failed. */
package com.amazon.ags.api.achievements;

public class UpdateProgressResponse {
	private final boolean error;

	public UpdateProgressResponse(boolean error) {
		this.error = error;
	}

	public boolean isError() {
		return error;
	}
}
