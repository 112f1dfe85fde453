/** Stand-in for the Facebook SDK's SharePhotoContent: a post of pictures. */
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, this stub offers no getPhotos and is not Parcelable.
 */
public class SharePhotoContent {
	private final List<SharePhoto> photos;

	private SharePhotoContent(List<SharePhoto> photos) {
		this.photos = photos;
	}

	@Override
	public String toString() {
		return "{SharePhotoContent photos:" + photos.size() + "}";
	}

	public static class Builder {
		private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

		public Builder setPhotos(List<SharePhoto> photos) {
			this.photos.clear();
			this.photos.addAll(photos);
			return this;
		}

		public SharePhotoContent build() {
			return new SharePhotoContent(new ArrayList<SharePhoto>(photos));
		}
	}
}
