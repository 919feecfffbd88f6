/*
 * Per-zone callbacks that MaioEventListener invokes when an ad finishes or closes.
 */
package jp.garvazo.oshushipuzzle.advertise.maio;

public interface IMaioEvent {
    void onRewarded();
    void onClosed();
}
