/*
 * Keeps a running total per currency in private SharedPreferences, storing each total as a decimal
 * string keyed by the currency name. addAmount reads the stored string, treats a missing or
 * unparsable one as zero, adds the amount, saves the result with apply and returns it; e.g. stored
 * 1.5 plus 2.0 saves and returns 3.5.
 */
package net.nortavan.logbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

class LTVRepositoryImpl implements LTVRepository {
    private static final String PREF_NAME = "net.nortavan.logbase.ltv";
    private final Context context;

    LTVRepositoryImpl(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public double addAmount(@NonNull String currency, double amount) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // 現在の合計を得る
        String valueStr = pref.getString(currency, "0.0");
        double currentAmount;
        try {
            currentAmount = Double.valueOf(valueStr);
        } catch (NumberFormatException e) {
            // そんなことは起きないが
            currentAmount = 0;
        }

        // 合計
        double total = currentAmount + amount;

        // 保存
        pref.edit().putString(currency, Double.toString(total)).apply();

        return total;
    }
}
