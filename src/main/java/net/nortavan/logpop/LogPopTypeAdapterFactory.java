/*
 * Gson factory covering this package's AutoValue types; MessageRuleDiskDataStore registers it.
 */
package net.nortavan.logpop;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
abstract class LogPopTypeAdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory create() {
    return new AutoValueGson_LogPopTypeAdapterFactory();
  }
}
