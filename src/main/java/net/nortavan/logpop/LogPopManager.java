package net.nortavan.logpop;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import net.nortavan.logbase.CommonParams;
import net.nortavan.logbase.LogBaseManager;

public class LogPopManager {

  private static LogPop logPop;

  /** Gets a LogPop instance. Must be called only after calling initialize().
   *
   * @return LogPop instance.
   */
  public static synchronized LogPop getLogPop() {
    // Returns null until initialize() has run.
    return logPop;
  }

  /** Prepares LogPop to be used. Must be called before anywhere else.
   *
   * @param params LogPopParams.
   * @return Initialized LogPop instance.
   */
  public static synchronized LogPop initialize(@NonNull LogPopParams params) {
    // A second call returns the first instance and ignores the new params.
    if (logPop != null) {
      return logPop;
    }

    // The shared base is initialized before LogPop is constructed.
    LogBaseManager.initialize(params.commonParams());
    logPop = new LogPop(params, params.logBrain());

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
      CommonParams commonParams = params.commonParams();

      // Start refreshing MessageRule service.
      Bundle extras = MessageRuleUpdateService.makeBundle(
          commonParams.applicationId(), commonParams.secretKey(),
          commonParams.environment(), commonParams.baseUrl());
      // The rule refresh service runs only on API 15 and above, matching the guards in LogPop.
      MessageRuleUpdateService.start(params.applicationContext(), extras);
    }

    return logPop;
  }
}
