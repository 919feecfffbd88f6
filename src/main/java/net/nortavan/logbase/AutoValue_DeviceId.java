/*
 * Immutable device ID value made of a platform, a token and an optional environment. The
 * constructor rejects a null platform or token with NullPointerException, while environment may be
 * null. equals and hashCode include all three and handle a null environment.
 */
package net.nortavan.logbase;

import android.support.annotation.Nullable;

@SuppressWarnings("all")
final class AutoValue_DeviceId extends DeviceId {

  private final DeviceIdPlatform platform;

  private final String token;

  @Nullable
  private final LBEnvironment environment;

  AutoValue_DeviceId(
      DeviceIdPlatform platform,
      String token,
      @Nullable LBEnvironment environment) {
    // The checks run in parameter order, so when both are null the message names platform.
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    this.environment = environment;
  }

  @Override
  public DeviceIdPlatform platform() {
    return platform;
  }

  @Override
  public String token() {
    return token;
  }

  @Nullable
  @Override
  public LBEnvironment environment() {
    return environment;
  }

  @Override
  public String toString() {
    return "DeviceId{"
        + "platform=" + platform + ", "
        + "token=" + token + ", "
        + "environment=" + environment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeviceId) {
      DeviceId that = (DeviceId) o;
      // Two null environments count as equal; a null and a non-null one do not.
      return (this.platform.equals(that.platform()))
           && (this.token.equals(that.token()))
           && (this.environment == null ? that.environment() == null : this.environment.equals(that.environment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.platform.hashCode();
    h *= 1000003;
    h ^= this.token.hashCode();
    h *= 1000003;
    // A null environment hashes as 0, consistent with equals.
    h ^= (environment == null) ? 0 : this.environment.hashCode();
    return h;
  }

}
