/*
 * Push delivery environment; networkName sends the lowercase constant name, e.g. development.
 */
package net.nortavan.logbase;

/**
 * プッシュ通知の送信環境
 */
public enum LBEnvironment {
    Development, // デバッグ・証明書は開発版
    Production   // リリース版・証明書は本番
    ;

    /**
     * 通信時に名前として使われる文字列を得る
     */
    public String networkName() {
        return name().toLowerCase();
    }
}
