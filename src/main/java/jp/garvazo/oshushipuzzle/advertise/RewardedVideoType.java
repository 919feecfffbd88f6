/*
 * Reward kinds; each selects its own set of IRewardedVideo callbacks.
 */
package jp.garvazo.oshushipuzzle.advertise;

/**
 * リワード広告の種類
 */
enum RewardedVideoType {
    hint, gacha, stamina
}
