/*
 * Immutable parameters for DeviceMigrator: application ID, secret key, source and target DeviceId,
 * and base URL. The package-private constructor requires all five to be non-null. equals and
 * hashCode are built from these five fields, so the two device IDs compare by their own value
 * equality.
 */
package net.nortavan.logbase;

@SuppressWarnings("all")
final class AutoValue_DeviceMigrator_Params extends DeviceMigrator.Params {

  private final String applicationId;

  private final String secretKey;

  private final DeviceId fromDeviceId;

  private final DeviceId toDeviceId;

  private final String baseUrl;

  AutoValue_DeviceMigrator_Params(
      String applicationId,
      String secretKey,
      DeviceId fromDeviceId,
      DeviceId toDeviceId,
      String baseUrl) {
    // Each check runs before its field is set, in parameter order, so the exception names the
    // first null argument. For example, if both IDs are null the message is "Null fromDeviceId".
    if (applicationId == null) {
      throw new NullPointerException("Null applicationId");
    }
    this.applicationId = applicationId;
    if (secretKey == null) {
      throw new NullPointerException("Null secretKey");
    }
    this.secretKey = secretKey;
    if (fromDeviceId == null) {
      throw new NullPointerException("Null fromDeviceId");
    }
    this.fromDeviceId = fromDeviceId;
    if (toDeviceId == null) {
      throw new NullPointerException("Null toDeviceId");
    }
    this.toDeviceId = toDeviceId;
    if (baseUrl == null) {
      throw new NullPointerException("Null baseUrl");
    }
    this.baseUrl = baseUrl;
  }

  /**
   * The accessors are package-private, so only code in net.nortavan.logbase can read these values.
   */
  @Override
  String applicationId() {
    return applicationId;
  }

  @Override
  String secretKey() {
    return secretKey;
  }

  @Override
  DeviceId fromDeviceId() {
    return fromDeviceId;
  }

  @Override
  DeviceId toDeviceId() {
    return toDeviceId;
  }

  @Override
  String baseUrl() {
    return baseUrl;
  }

  @Override
  public String toString() {
    return "Params{"
        + "applicationId=" + applicationId + ", "
        + "secretKey=" + secretKey + ", "
        + "fromDeviceId=" + fromDeviceId + ", "
        + "toDeviceId=" + toDeviceId + ", "
        + "baseUrl=" + baseUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DeviceMigrator.Params is accepted, and the other side is read through its accessors.
    if (o instanceof DeviceMigrator.Params) {
      DeviceMigrator.Params that = (DeviceMigrator.Params) o;
      return (this.applicationId.equals(that.applicationId()))
           && (this.secretKey.equals(that.secretKey()))
           && (this.fromDeviceId.equals(that.fromDeviceId()))
           && (this.toDeviceId.equals(that.toDeviceId()))
           && (this.baseUrl.equals(that.baseUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the five hashes in field order by multiplying by 1000003 and XORing each in. These
    // are the same fields equals compares, so equal instances hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.applicationId.hashCode();
    h *= 1000003;
    h ^= this.secretKey.hashCode();
    h *= 1000003;
    h ^= this.fromDeviceId.hashCode();
    h *= 1000003;
    h ^= this.toDeviceId.hashCode();
    h *= 1000003;
    h ^= this.baseUrl.hashCode();
    return h;
  }

}
