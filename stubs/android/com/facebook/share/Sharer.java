// Stand-in for the Facebook Sharer (no Facebook service here): the result a stand-in share reports.
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
