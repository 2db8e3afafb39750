// Stand-in for the Facebook ShareLinkContent (no Facebook service here): a link and quote to share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Holds only the quote and the content URL, not the SDK's further share fields; its toString is
 * what ShareDialog logs.
 */
public final class ShareLinkContent {
    private final String quote;
    private final Uri contentUrl;

    private ShareLinkContent(Builder builder) {
        quote = builder.quote;
        contentUrl = builder.contentUrl;
    }

    @Override
    public String toString() {
        return "ShareLinkContent{quote=" + quote + ", contentUrl=" + contentUrl + "}";
    }

    public static final class Builder {
        private String quote;
        private Uri contentUrl;

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
