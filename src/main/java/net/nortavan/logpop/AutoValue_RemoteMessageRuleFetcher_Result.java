/*
 * Holds the outcome of a remote message-rule fetch: a required result code plus optional JSON
 * body, etag and max-age. Only the code is checked for null. The other three fields may be absent,
 * and equals and hashCode treat each absent field as null.
 */
package net.nortavan.logpop;

import android.support.annotation.Nullable;

final class AutoValue_RemoteMessageRuleFetcher_Result extends RemoteMessageRuleFetcher.Result {

  private final RemoteMessageRuleFetcher.Result.Code result;
  private final String json;
  private final String etag;
  private final Integer maxAge;

  AutoValue_RemoteMessageRuleFetcher_Result(
      RemoteMessageRuleFetcher.Result.Code result,
      @Nullable String json,
      @Nullable String etag,
      @Nullable Integer maxAge) {
    // The result code is the only required field. The other three are stored as given.
    if (result == null) {
      throw new NullPointerException("Null result");
    }
    this.result = result;
    this.json = json;
    this.etag = etag;
    // Because maxAge is a boxed Integer, null means "no max-age", which is distinct from 0.
    this.maxAge = maxAge;
  }

  @Override
  RemoteMessageRuleFetcher.Result.Code result() {
    return result;
  }

  @Nullable
  @Override
  String json() {
    return json;
  }

  @Nullable
  @Override
  String etag() {
    return etag;
  }

  @Nullable
  @Override
  Integer maxAge() {
    return maxAge;
  }

  @Override
  public String toString() {
    return "Result{"
        + "result=" + result + ", "
        + "json=" + json + ", "
        + "etag=" + etag + ", "
        + "maxAge=" + maxAge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RemoteMessageRuleFetcher.Result) {
      RemoteMessageRuleFetcher.Result that = (RemoteMessageRuleFetcher.Result) o;
      // The code is compared with equals. The three optional fields are compared null-safely, so
      // both sides must be null or both equal.
      return (this.result.equals(that.result()))
           && ((this.json == null) ? (that.json() == null) : this.json.equals(that.json()))
           && ((this.etag == null) ? (that.etag() == null) : this.etag.equals(that.etag()))
           && ((this.maxAge == null) ? (that.maxAge() == null) : this.maxAge.equals(that.maxAge()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.result.hashCode();
    h *= 1000003;
    // A null optional field adds 0 after the multiply. The field order result, json, etag, maxAge
    // must stay the same as in equals.
    h ^= (json == null) ? 0 : this.json.hashCode();
    h *= 1000003;
    h ^= (etag == null) ? 0 : this.etag.hashCode();
    h *= 1000003;
    h ^= (maxAge == null) ? 0 : this.maxAge.hashCode();
    return h;
  }

}
