/*
 * Implements the public logging API by validating and forwarding events to EventService and by
 * delegating every tag setter to the injected Tagger, returning itself so calls can be chained.
 * Construction records the first launch through TagRepositoryImpl. A purchase combines three
 * steps: store the value in the params, add it to the per-currency running total, and set an ltv_
 * tag to that total before logging the purchase event.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Date;

class LogBrainImpl implements LogBrain {
    private static final String TAG = "LogBrain";
    private final Context context;
    private final LTVRepository ltvRepository;
    private final Tagger tagger;

    /**
     * Example: purchases of 100 and then 50 in currency JPY set tag ltv_JPY to 150.0.
     */
    private static final String TAG_NAME_LTV_PREFIX = "ltv_";

    LogBrainImpl(@NonNull Context context, Tagger tagger) {
        this.context = context.getApplicationContext();
        this.tagger = tagger;
        ltvRepository = new LTVRepositoryImpl(context);

        // 初回起動を記録
        TagRepository tagRepository = new TagRepositoryImpl(context);
        tagRepository.recordFirstLaunch();
    }

    @Override
    public void logEvent(@NonNull String eventName, @NonNull EventParams params) {
        // An invalid name drops the event with a warning, so nothing reaches EventService.
        if (!EventNameValidator.isValidName(eventName)) {
            Logger.user.w(TAG, "Invalid name : must be [a-zA-Z0-9_]{1,64}");
            return;
        }
        EventService.startAddAction(context, eventName, params);
    }

    /**
     * The value is written into params before getEventParams is read, so the logged purchase event
     * carries it.
     */
    @Override
    public void logPurchaseEvent(double value, @NonNull PurchaseEventParams params) {
        // パラメータのコンテンツ値を設定
        params.setContentsValue(value);

        // 金額の蓄積
        double totalAmount = ltvRepository.addAmount(params.getCurrency(), value);

        // ltvタグを付ける
        setTag(TAG_NAME_LTV_PREFIX + params.getCurrency(), totalAmount);

        // 購入イベントを記録
        logEvent(EVENT_PURCHASED_ITEM, params.getEventParams());
    }

    @Override
    public LogBrain setTag(String name) {
        tagger.setTag(name);
        return this;
    }

    @Override
    public LogBrain setTag(String name, long value) {
        tagger.setTag(name, value);
        return this;
    }

    @Override
    public LogBrain setTag(String name, double value) {
        tagger.setTag(name, value);
        return this;
    }

    @Override
    public LogBrain setTag(String name, String value) {
        tagger.setTag(name, value);
        return this;
    }

    @Override
    public LogBrain setTag(String name, Date value) {
        tagger.setTag(name, value);
        return this;
    }

    @Override
    public LogBrain setTagWithCurrentTime(String name) {
        tagger.setTagWithCurrentTime(name);
        return this;
    }

    @Override
    public LogBrain setDeviceTags() {
        tagger.setDeviceTags();
        return this;
    }

    @Override
    public LogBrain deleteTag(String name) {
        tagger.deleteTag(name);
        return this;
    }
}
