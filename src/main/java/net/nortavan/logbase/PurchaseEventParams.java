package net.nortavan.logbase;

import android.support.annotation.NonNull;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Parameters for "Purchase" events.
 *
 * <p>If sending "Purchase" events, use this class instead of {@link EventParams}.</p>
 *
 * <p>This {@code PurchaseEventParams} class is a wrapper of the {@link EventParams} class.</p>
 *
 * <p>Any parameters named by the KEY_ constants must have the specified type:
 * String, int or double. If you put such a parameter with a different type,
 * the SDK ignores it. </p>
 *
 * <p>"JPY" is used by default for "currency". If you specify "currency" parameter, it must not be empty or null.</p>
 */
public class PurchaseEventParams {

    private static final String TAG = PurchaseEventParams.class.getSimpleName();
    public static final String KEY_CONTENTS_NAME = "contentsName";
    public static final String KEY_CONTENTS_CATEGORY = "contentsCategory";
    public static final String KEY_CONTENTS_AMOUNT = "contentsAmount";
    public static final String KEY_CONTENTS_VALUE = "contentsValue";
    public static final String KEY_CURRENCY = "currency";
    private static final String CURRENCY_JPY = "JPY";

    /**
     * Reserved key names grouped by the only type they accept. Each put method drops names
     * reserved for another type.
     */
    private static Set<String> sStringNames = new HashSet<>();
    private static Set<String> sIntNames = new HashSet<>();
    private static Set<String> sDoubleNames = new HashSet<>();

    static {
        // names of parameters that must have a String value
        sStringNames.add(KEY_CONTENTS_NAME);
        sStringNames.add(KEY_CONTENTS_CATEGORY);
        sStringNames.add(KEY_CURRENCY);

        // names of parameters that must have an int value
        sIntNames.add(KEY_CONTENTS_AMOUNT);

        // names of parameters that must have a double value
        sDoubleNames.add(KEY_CONTENTS_VALUE);
    }

    private final EventParams params;

    /**
     * Amount, currency and value always start with defaults (1, "JPY", 0.0). getCurrency relies on
     * the currency entry existing.
     */
    public PurchaseEventParams() {
        this.params = new EventParams();

        setContentsAmount(1);
        setCurrency(CURRENCY_JPY);
        setContentsValue(0.0);
    }

    public PurchaseEventParams setContentsName(@NonNull String contentsName) {
        putString(KEY_CONTENTS_NAME, contentsName);
        return this;
    }

    public PurchaseEventParams setContentsCategory(@NonNull String contentsCategory) {
        putString(KEY_CONTENTS_CATEGORY, contentsCategory);
        return this;
    }

    public PurchaseEventParams setContentsAmount(int contentsAmount) {
        putInt(KEY_CONTENTS_AMOUNT, contentsAmount);
        return this;
    }

    /**
     * An invalid currency is dropped silently, keeping the previous value, which starts as "JPY".
     */
    public PurchaseEventParams setCurrency(@NonNull String currency) {
        ValidateResult judged = CurrencyValidator.validate(currency);
        if (judged.isOk()) {
            putString(KEY_CURRENCY, currency);
        }
        return this;
    }

    /**
     * Rejected names log a warning and are dropped. The call still returns this, so chaining
     * continues.
     */
    public PurchaseEventParams putString(@NonNull String name, @NonNull String value) {

        if (!isIntName(name) && !isDoubleName(name)) {
            this.params.putString(name, value);
        }

        return this;
    }

    public PurchaseEventParams putInt(@NonNull String name, int value) {
        if (!isStringName(name) && !isDoubleName(name)) {
            this.params.putInt(name, value);
        }

        return this;
    }

    public PurchaseEventParams putDouble(@NonNull String name, double value) {
        if (!isStringName(name) && !isIntName(name)) {
            this.params.putDouble(name, value);
        }

        return this;
    }

    /**
     * No reserved key holds a Date, so every reserved name is rejected here.
     */
    public PurchaseEventParams putDate(@NonNull String name, @NonNull Date value) {

        if (!isStringName(name) && !isIntName(name) && !isDoubleName(name)) {
            this.params.putDate(name, value);
        }

        return this;
    }

    EventParams getEventParams() {
        return this.params;
    }

    /**
     * Assumes the currency entry exists, which the constructor's default ensures.
     */
    String getCurrency() {
        EventParam param = this.params.getParams().get(KEY_CURRENCY);
        return param.getValue();
    }

    PurchaseEventParams setContentsValue(double contentsValue) {
        putDouble(KEY_CONTENTS_VALUE, contentsValue);
        return this;
    }

    /**
     * Despite the name, true means the name was rejected, and a warning has already been logged.
     * Calls with side effects.
     */
    private boolean isStringName(String name) {
        boolean ignored = false;
        if (sStringNames.contains(name)) {
            String msg = name + " must be String, ignored.";
            Logger.user.w(TAG, msg);
            ignored = true;
        }

        return ignored;
    }

    private boolean isIntName(String name) {
        boolean ignored = false;
        if (sIntNames.contains(name)) {
            String msg = name + " must be int, ignored.";
            Logger.user.w(TAG, msg);
            ignored = true;
        }

        return ignored;
    }

    private boolean isDoubleName(String name) {
        boolean ignored = false;
        if (sDoubleNames.contains(name)) {
            String msg = name + " must be double, ignored.";
            Logger.user.w(TAG, msg);
            ignored = true;
        }

        return ignored;
    }
}
