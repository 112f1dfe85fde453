/** Stand-in for the Facebook SDK's Sharer: its Result names the post a share made. */
package com.facebook.share;

public interface Sharer {
	class Result {
		private final String postId;

		public Result(String postId) {
			this.postId = postId;
		}

		@Override
		public String toString() {
			return "{Result postId:" + postId + "}";
		}
	}
}
