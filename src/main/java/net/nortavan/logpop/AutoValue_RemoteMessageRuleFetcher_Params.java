/*
 * Holds the immutable settings for one remote message-rule fetch: application id, secret key,
 * environment, base URL and an optional etag. The constructor checks the four required strings
 * before it stores them, so a finished object has only non-null required fields. Equality and
 * hashing use all five fields, and each step treats a null etag the same way.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

final class AutoValue_RemoteMessageRuleFetcher_Params extends RemoteMessageRuleFetcher.Params {

  private final String applicationId;
  private final String secretKey;
  private final String environment;
  private final String baseUrl;
  private final String etag;

  AutoValue_RemoteMessageRuleFetcher_Params(
      String applicationId,
      String secretKey,
      String environment,
      String baseUrl,
      @Nullable String etag) {
    // The required fields are checked in declaration order. The first null one throws a
    // NullPointerException that names it, so no half-built object is ever returned.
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
    if (baseUrl == null) {
      throw new NullPointerException("Null baseUrl");
    }
    this.baseUrl = baseUrl;
    // The etag is the only optional field, so it is stored without a check and may be null.
    this.etag = etag;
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
  String environment() {
    return environment;
  }

  @Override
  String baseUrl() {
    return baseUrl;
  }

  @Nullable
  @Override
  String etag() {
    return etag;
  }

  @Override
  public String toString() {
    return "Params{"
        + "applicationId=" + applicationId + ", "
        + "secretKey=" + secretKey + ", "
        + "environment=" + environment + ", "
        + "baseUrl=" + baseUrl + ", "
        + "etag=" + etag
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract Params type rather than this class, so any Params
    // implementation with matching accessor values is equal. A null argument fails instanceof and
    // falls through to false.
    if (o instanceof RemoteMessageRuleFetcher.Params) {
      RemoteMessageRuleFetcher.Params that = (RemoteMessageRuleFetcher.Params) o;
      return (this.applicationId.equals(that.applicationId()))
           && (this.secretKey.equals(that.secretKey()))
           && (this.environment.equals(that.environment()))
           && (this.baseUrl.equals(that.baseUrl()))
           && ((this.etag == null) ? (that.etag() == null) : this.etag.equals(that.etag()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step computes h = (h * 1000003) ^ fieldHash, and int overflow wraps silently. Fields
    // are mixed in a fixed order, so swapping two field values usually changes the hash. A null
    // etag adds 0.
    h *= 1000003;
    h ^= this.applicationId.hashCode();
    h *= 1000003;
    h ^= this.secretKey.hashCode();
    h *= 1000003;
    h ^= this.environment.hashCode();
    h *= 1000003;
    h ^= this.baseUrl.hashCode();
    h *= 1000003;
    h ^= (etag == null) ? 0 : this.etag.hashCode();
    return h;
  }

}
