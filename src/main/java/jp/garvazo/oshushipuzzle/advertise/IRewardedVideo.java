package jp.garvazo.oshushipuzzle.advertise;

/**
 * Three outcomes for each reward type: rewarded, no ad loaded, and closed.
 */
public interface IRewardedVideo {
    void rewardedHint();
    void noLoadHint();
    void closedHint();
    void rewardedGacha();
    void noLoadGacha();
    void closedGacha();
    void rewardedStamina();
    void noLoadStamina();
    void closedStamina();
}
