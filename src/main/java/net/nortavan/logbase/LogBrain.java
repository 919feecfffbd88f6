package net.nortavan.logbase;

import android.support.annotation.NonNull;

import java.util.Date;

/**
 * LogBase の機能を提供するクラス
 *
 * メソッドはすべてメインスレッドから呼び出して問題ない。
 */
public interface LogBrain {
    // 特殊なイベント名

    /**
     * アプリ起動時に記録される
     */
    String EVENT_APP_FOREGROUND = "app_foreground";

    /**
     * 購入イベント
     */
    String EVENT_PURCHASED_ITEM = "purchased_item";

    /**
     * プッシュ通知が開封されたことを表す
     */
    String EVENT_PUSH_OPEN = "push_open";

    /**
     * ポップアップの表示
     */
    String EVENT_POP_VIEW = "pop_view";

    /**
     * ポップアップのタップ
     */
    String EVENT_POP_TAP = "pop_tap";

    /** SDKのバージョン */
    String VERSION = "logbase v3.1.1";

    /**
     * イベントを追加する
     *
     * @param eventName イベント名
     * @param params 付属情報
     */
    void logEvent(@NonNull String eventName, @NonNull EventParams params);

    /**
     * 購入イベントを追加する。
     * purchaseEventParams に通貨種類情報 currency が存在しなければならない
     */
    void logPurchaseEvent(double value, @NonNull PurchaseEventParams purchaseEventParams);

    /**
     * 値なしタグをセット
     * @param name タグ名
     */
    LogBrain setTag(String name);

    /**
     * 数値タグを追加
     * @param name タグ名
     * @param value タグの値
     */
    LogBrain setTag(String name, long value);

    /**
     * 数値タグを追加
     * @param name タグ名
     * @param value タグの値
     */
    LogBrain setTag(String name, double value);

    /**
     * 文字タグを追加
     * @param name タグ名
     * @param value タグの値
     */
    LogBrain setTag(String name, String value);

    /**
     * 日付タグを追加
     * @param name タグ名
     * @param value タグの値
     */
    LogBrain setTag(String name, Date value);

    /**
     * 日付タグを追加
     * @param name タグ名
     */
    LogBrain setTagWithCurrentTime(String name);

    /**
     * デバイスタグをセットする
     * アプリ起動時にコール
     */
    LogBrain setDeviceTags();

    /**
     * タグを削除
     * @param name タグ名
     */
    LogBrain deleteTag(String name);
}
