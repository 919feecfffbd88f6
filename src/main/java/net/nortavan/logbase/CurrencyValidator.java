/*
 * Checks a currency name and wraps the outcome in a ValidateResult. Empty names, names longer than
 * Limits.MAX_CURRENCY_NAME_CHARS and names not fully matching Limits.TAG_NAME_PATTERN are fatal;
 * otherwise the name is returned as ok.
 */
package net.nortavan.logbase;

import java.util.regex.Matcher;

import lombok.NonNull;

final class CurrencyValidator {
  private CurrencyValidator() {
  }

  static ValidateResult validate(@NonNull String name) {
    ValidateResult result;

    if (name.length() <= 0) {
      result = ValidateResult.fatal("Currency name must not be empty");
    } else if (name.length() > Limits.MAX_CURRENCY_NAME_CHARS) {
      result = ValidateResult.fatal("Currency name exceeds the size limit (" + Limits.MAX_CURRENCY_NAME_CHARS + " chars)");
    } else {
      // matches() requires the whole name to fit the pattern, not just a substring of it.
      Matcher match = Limits.TAG_NAME_PATTERN.matcher(name);
      if (!match.matches()) {
        result = ValidateResult.fatal("Currency name contains invalid character(s). Valid characters are a-z, A-Z, 0-9 and _.");
      } else {
        result = ValidateResult.ok(name);
      }
    }
    return result;
  }
}
