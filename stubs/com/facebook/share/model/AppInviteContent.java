/**
 * Stand-in for the Facebook SDK's AppInviteContent: the app link and preview picture of an invite.
 */
package com.facebook.share.model;

/**
 * Unlike the SDK class, this stub has no getters and is not Parcelable, so its fields only reach
 * toString.
 */
public class AppInviteContent {
	private final String applinkUrl;
	private final String previewImageUrl;

	private AppInviteContent(String applinkUrl, String previewImageUrl) {
		this.applinkUrl = applinkUrl;
		this.previewImageUrl = previewImageUrl;
	}

	@Override
	public String toString() {
		return "{AppInviteContent link:" + applinkUrl + " preview:" + previewImageUrl + "}";
	}

	public static class Builder {
		private String applinkUrl;
		private String previewImageUrl;

		public Builder setApplinkUrl(String applinkUrl) {
			this.applinkUrl = applinkUrl;
			return this;
		}

		public Builder setPreviewImageUrl(String previewImageUrl) {
			this.previewImageUrl = previewImageUrl;
			return this;
		}

		public AppInviteContent build() {
			return new AppInviteContent(applinkUrl, previewImageUrl);
		}
	}
}
