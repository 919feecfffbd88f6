package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for Google Mobile Ads: an ad request. Every ad here is a stand-in, so test devices
 * need no list.
 */
public final class PublisherAdRequest {
    private PublisherAdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
