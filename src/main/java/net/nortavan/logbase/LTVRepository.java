/*
 * Contract for adding an amount to a per-currency running total and returning it.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;

interface LTVRepository {
    double addAmount(@NonNull String currency, double amount);
}
