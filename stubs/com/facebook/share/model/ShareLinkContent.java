/** Stand-in for the Facebook SDK's ShareLinkContent: a link post with its title and description. */
package com.facebook.share.model;

import android.net.Uri;

/**
 * Unlike the SDK class, this stub has no content getters and is not Parcelable; its fields show
 * only through toString.
 */
public class ShareLinkContent {
	private final String title;
	private final String description;
	private final Uri url;

	private ShareLinkContent(String title, String description, Uri url) {
		this.title = title;
		this.description = description;
		this.url = url;
	}

	@Override
	public String toString() {
		return "{ShareLinkContent title:" + title + " description:" + description + " url:" + url + "}";
	}

	public static class Builder {
		private String title;
		private String description;
		private Uri url;

		public Builder setContentTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setContentUrl(Uri url) {
			this.url = url;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(title, description, url);
		}
	}
}
