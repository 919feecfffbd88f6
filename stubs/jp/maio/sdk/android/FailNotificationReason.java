package jp.maio.sdk.android;

/**
 * Stand-in for the maio SDK: why an ad could not play.
 */
public enum FailNotificationReason {
    AD_STOCK_OUT
}
