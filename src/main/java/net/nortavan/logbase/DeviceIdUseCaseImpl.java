/*
 * Coordinates the repository, the broadcast callbacks and the change detector. Reads of the
 * current ID fall back to generating and storing a UUID ID, and writes announce create or change
 * events. An ID read before clearIfChanged may belong to the previous application ID or
 * environment.
 */
package net.nortavan.logbase;

import android.content.Context;

class DeviceIdUseCaseImpl implements DeviceIdUseCase {

  private final DeviceIdCallbackManager callbackManager;

  private final DeviceIdRepository repository;

  private final ChangeDetector changeDetector;

  DeviceIdUseCaseImpl(DeviceIdCallbackManager callbackManager,
                      DeviceIdRepository repository,
                      ChangeDetector changeDetector) {
    this.callbackManager = callbackManager;
    this.repository = repository;
    this.changeDetector = changeDetector;
  }

  DeviceIdUseCaseImpl(Context context) {
    this(
        new DeviceIdCallbackManager(context),
        DeviceIdRepositoryFactory.getInstance(context),
        ChangeDetectorFactory.getInstance(context));
  }

  @Override
  public DeviceId currentDeviceId() {
    DeviceId deviceId = repository.load();

    // With nothing stored, the first call creates a UUID ID, stores it and broadcasts onCreate;
    // later calls return the stored ID.
    if (deviceId == null) {
      DeviceId generated = DeviceIdFactory.generateUuid();
      repository.store(generated);

      callbackManager.onCreate(generated);

      deviceId = generated;
    }

    return deviceId;
  }

  @Override
  public DeviceId deviceIdForPush() {
    DeviceId deviceId = repository.load();
    int flag = repository.flag();

    // Returns the stored ID only if it is a push (Android) ID with neither REFRESH nor
    // UNREGISTERED set. With flag 1, ANDing with mask 3 gives 1, so the result is null.
    if (deviceId != null && deviceId.platform().isPush()
        && (flag & (DeviceIdRepository.FLAG_UNREGISTERED | DeviceIdRepository.FLAG_REFRESH)) == 0) {
      return deviceId;
    } else {
      return null;
    }
  }

  @Override
  public void storeDeviceId(DeviceId deviceId) {
    // The old ID is read before storing so the event can compare old and new.
    DeviceId old = repository.load();
    repository.store(deviceId);

    // callback
    if (old == null) {
      callbackManager.onCreate(deviceId);
    } else {
      // Equal IDs, with the same platform, token and environment, fire no event.
      if (!old.equals(deviceId)) {
        callbackManager.onChange(old, deviceId);
      }
    }

  }

  @Override
  public void clearIfChanged(String applicationId, LBEnvironment environment) {
    // アプリケーションIDまたは環境が変更されていれば、deviceId をクリア
    if (changeDetector.isChanged(applicationId, environment)) {
      // Clearing also drops the separately stored UUID and the flags.
      repository.clear();
    }

    // The values are saved on every call, so the next call compares against these.
    changeDetector.save(applicationId, environment);
  }

  @Override
  public DeviceId currentDeviceUUID() {
    // Uses the separate UUID slot and sends no callbacks, so this ID differs from any UUID that
    // currentDeviceId generated.
    DeviceId deviceId = repository.loadUUID();

    if (deviceId == null) {
      deviceId = DeviceIdFactory.generateUuid();
      repository.storeUUID(deviceId);
    }

    return deviceId;
  }
}
