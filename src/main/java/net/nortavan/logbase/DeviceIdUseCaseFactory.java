/*
 * Creates a new use case on every call, wired with the default callback manager, repository and
 * change detector.
 */
package net.nortavan.logbase;

import android.content.Context;

public class DeviceIdUseCaseFactory {
  public static DeviceIdUseCase getInstance(Context context) {
    return new DeviceIdUseCaseImpl(context);
  }
}
