/*
 * Gson factory that routes twelve value types to each type's own static typeAdapter(gson) method.
 * Registering it with a Gson builder lets nested properties, such as the DecoratedString fields
 * inside PopUpDisplay, resolve to those adapters.
 */
package net.nortavan.logpop;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_LogPopTypeAdapterFactory extends LogPopTypeAdapterFactory {
  /**
   * The casts are needed because T is not known statically. Each branch has already confirmed that
   * the requested raw type is that class or a subclass of it.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The raw type drops generic arguments. isAssignableFrom matches the listed type itself and
    // any subclass, so a request for AutoValue_TimeSlot also receives TimeSlot's adapter.
    Class<T> rawType = (Class<T>) type.getRawType();
    // The checks run top to bottom and the first match wins. The order would matter only if one
    // listed type extended another.
    if (Button.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Button.typeAdapter(gson);
    }
    if (ColorWithAlpha.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ColorWithAlpha.typeAdapter(gson);
    }
    if (DecoratedString.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DecoratedString.typeAdapter(gson);
    }
    if (DisplayVariation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DisplayVariation.typeAdapter(gson);
    }
    if (Frequency.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Frequency.typeAdapter(gson);
    }
    if (GetMessageRulesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetMessageRulesResponse.typeAdapter(gson);
    }
    if (Item.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Item.typeAdapter(gson);
    }
    if (MessageRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MessageRule.typeAdapter(gson);
    }
    if (NotifyTiming.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NotifyTiming.typeAdapter(gson);
    }
    if (Period.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Period.typeAdapter(gson);
    }
    if (PopUpDisplay.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PopUpDisplay.typeAdapter(gson);
    }
    if (TimeSlot.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TimeSlot.typeAdapter(gson);
    }
    // Returning null tells Gson that this factory does not handle the type, so Gson goes on to its
    // other factories.
    return null;
  }
}
