/*
 * Holds the optional callbacks an app hands to the SDK and combines them with the manifest
 * meta-data to build the parameter objects for each service. The load methods depend on each
 * other's results: loadCommonParams runs first, since its result feeds both loadLogPushParams and
 * loadLogPopParams, and loadLogPopParams also needs a LogBrain that already exists. Each load call
 * reads the meta-data Bundle afresh through the PackageManager, and nothing is cached between
 * calls.
 */
package net.nortavan.logbase.init;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logbase.DeviceIdCallback;
import net.nortavan.logbase.LBEnvironment;
import net.nortavan.logbase.LogBrain;
import net.nortavan.logpop.LogPopParams;
import net.nortavan.logpop.PopUpEventHandler;
import net.nortavan.logpush.CustomFieldHandler;
import net.nortavan.logpush.OnErrorTokenListener;
import net.nortavan.logpush.OnGetTokenListener;
import net.nortavan.logpush.v2.LogPushParams;

/**
 * The app's callbacks for the SDK. The settings themselves are read from the meta-data of the
 * application element in AndroidManifest.xml.
 */
@AutoValue
public abstract class LogBaseParams {
  /**
   * Meta-data names looked up in the application's manifest; a missing entry reads back as null
   * from Bundle.getString.
   */
  static final String KEY_APPLICATION_ID = "net.nortavan.logbase.applicationId";
  static final String KEY_SECRET_KEY = "net.nortavan.logbase.secretKey";
  static final String KEY_ENVIRONMENT = "net.nortavan.logbase.environment";
  static final String KEY_BASE_URL = "net.nortavan.logbase.baseUrl";
  static final String KEY_SENDER_ID = "net.nortavan.logpush.senderId";

  /**
   * No callbacks at all.
   */
  public static final LogBaseParams empty = builder().build();

  /**
   * Every property is nullable, so build() on a fresh builder succeeds; empty relies on that.
   */
  public static Builder builder() {
    return new AutoValue_LogBaseParams.Builder();
  }

  @Nullable
  public abstract DeviceIdCallback deviceIdCallback();

  @Nullable
  public abstract CustomFieldHandler customFieldHandler();

  @Nullable
  public abstract OnGetTokenListener onGetTokenListener();

  @Nullable
  public abstract OnErrorTokenListener onErrorTokenListener();

  @Nullable
  public abstract PopUpEventHandler popUpEventHandler();

  /**
   * applicationId, secretKey and environment are required; baseUrl falls back to
   * CommonParams.DEFAULT_BASE_URL.
   */
  CommonParams loadCommonParams(Activity activity) {
    // A manifest without any meta-data yields an empty Bundle here, so each getString below
    // returns null instead of throwing.
    Bundle metaData = metaData(activity);
    CommonParams.Builder builder = CommonParams.builder()
        .activity(activity)
        .applicationId(metaData.getString(KEY_APPLICATION_ID))
        .secretKey(metaData.getString(KEY_SECRET_KEY))
        .environment(environment(metaData.getString(KEY_ENVIRONMENT)))
        .deviceIdCallback(deviceIdCallback());
    // The null check leaves the builder's default untouched when the key is absent.
    String baseUrl = metaData.getString(KEY_BASE_URL);
    if (baseUrl != null) {
      builder.baseUrl(baseUrl);
    }
    return builder.build();
  }

  /**
   * Null when no sender id is set, so LogPush is not used.
   */
  @Nullable
  LogPushParams loadLogPushParams(Activity activity, CommonParams commonParams) {
    // This is a second PackageManager lookup, and commonParams must already be built, so this runs
    // after loadCommonParams.
    String senderId = metaData(activity).getString(KEY_SENDER_ID);
    if (senderId == null) {
      return null;
    }
    return LogPushParams.builder()
        .commonParams(commonParams)
        .senderId(senderId)
        .customFieldHandler(customFieldHandler())
        .onGetTokenListener(onGetTokenListener())
        .onErrorTokenListener(onErrorTokenListener())
        .build();
  }

  /**
   * Unlike the LogPush path, this checks no meta-data and always returns params; the handler
   * inside may be null.
   */
  LogPopParams loadLogPopParams(Activity activity, CommonParams commonParams, LogBrain logBrain) {
    return LogPopParams.builder()
        .commonParams(commonParams)
        .popUpEventHandler(popUpEventHandler())
        .logBrain(logBrain)
        .build();
  }

  private static Bundle metaData(Activity activity) {
    try {
      Bundle metaData = activity.getPackageManager()
          .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
      // ApplicationInfo.metaData is null when the application element declares no meta-data.
      return metaData != null ? metaData : new Bundle();
    } catch (PackageManager.NameNotFoundException e) {
      // The checked NameNotFoundException is wrapped in an unchecked IllegalStateException, with
      // the original kept as the cause, so callers need no throws clause.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Matches the names the SDK sends, "development" or "production". Anything else gives null,
   * which CommonParams rejects.
   */
  @Nullable
  private static LBEnvironment environment(String name) {
    // Linear scan over the enum constants; a null name (key absent) matches none of them and falls
    // through to null.
    for (LBEnvironment environment : LBEnvironment.values()) {
      if (environment.networkName().equals(name)) {
        return environment;
      }
    }
    return null;
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder deviceIdCallback(@Nullable DeviceIdCallback deviceIdCallback);

    public abstract Builder customFieldHandler(@Nullable CustomFieldHandler customFieldHandler);

    public abstract Builder onGetTokenListener(@Nullable OnGetTokenListener onGetTokenListener);

    public abstract Builder onErrorTokenListener(@Nullable OnErrorTokenListener onErrorTokenListener);

    public abstract Builder popUpEventHandler(@Nullable PopUpEventHandler popUpEventHandler);

    public abstract LogBaseParams build();
  }
}
