/*
 * Immutable settings value holding an Android context, base URL, application ID, secret key and
 * environment. The constructor rejects any null argument with a NullPointerException naming it. As
 * a result every accessor returns non-null, and equals and hashCode can dereference each field
 * without checks.
 */
package net.nortavan.logbase;

import android.content.Context;

@SuppressWarnings("all")
final class AutoValue_Settings extends Settings {

  private final Context context;

  private final String baseUrl;

  private final String applicationId;

  private final String secretKey;

  private final LBEnvironment environment;

  AutoValue_Settings(
      Context context,
      String baseUrl,
      String applicationId,
      String secretKey,
      LBEnvironment environment) {
    // Checks run in parameter order, and the first null argument ends construction.
    if (context == null) {
      throw new NullPointerException("Null context");
    }
    this.context = context;
    if (baseUrl == null) {
      throw new NullPointerException("Null baseUrl");
    }
    this.baseUrl = baseUrl;
    if (applicationId == null) {
      throw new NullPointerException("Null applicationId");
    }
    this.applicationId = applicationId;
    if (secretKey == null) {
      throw new NullPointerException("Null secretKey");
    }
    this.secretKey = secretKey;
    if (environment == null) {
      throw new NullPointerException("Null environment");
    }
    this.environment = environment;
  }

  /**
   * The accessors are package-private, visible only within net.nortavan.logbase.
   */
  @Override
  Context context() {
    return context;
  }

  @Override
  String baseUrl() {
    return baseUrl;
  }

  @Override
  String applicationId() {
    return applicationId;
  }

  @Override
  String secretKey() {
    return secretKey;
  }

  @Override
  LBEnvironment environment() {
    return environment;
  }

  @Override
  public String toString() {
    return "Settings{"
        + "context=" + context + ", "
        + "baseUrl=" + baseUrl + ", "
        + "applicationId=" + applicationId + ", "
        + "secretKey=" + secretKey + ", "
        + "environment=" + environment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Settings) {
      Settings that = (Settings) o;
      // Every field, the context included, must be equal for two instances to be equal; any
      // Settings implementation is accepted.
      return (this.context.equals(that.context()))
           && (this.baseUrl.equals(that.baseUrl()))
           && (this.applicationId.equals(that.applicationId()))
           && (this.secretKey.equals(that.secretKey()))
           && (this.environment.equals(that.environment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each of the five fields in order, the same fields equals
    // compares, so equal Settings hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.context.hashCode();
    h *= 1000003;
    h ^= this.baseUrl.hashCode();
    h *= 1000003;
    h ^= this.applicationId.hashCode();
    h *= 1000003;
    h ^= this.secretKey.hashCode();
    h *= 1000003;
    h ^= this.environment.hashCode();
    return h;
  }

}
