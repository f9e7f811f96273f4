/*
 * Value holder for one network request record, made of its URL, duration and status code.
 * Equality, hashing and the text form are all built from these three fields.
 */
package app.norlavo;

import androidx.compose.animation.i_2;

import unnamed.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkLog {
  public final String url;
  public final long duration;
  public final int statusCode;

  public NetworkLog(String url, long duration, int statusCode) {
    this.url = url;
    this.duration = duration;
    this.statusCode = statusCode;
  }

  @Override
  public final String toString() {
    return ComposeHelpersKt.appendIntChar(new StringBuilder("NetworkLog(url=").append(url).append(", duration=").append(duration)
        .append(", statusCode="), statusCode, ')');
  }

  @Override
  public final int hashCode() {
    // A null URL hashes as 0. Intrinsics.areEqual treats two null URLs as equal, so records with
    // null URLs keep equals and hashCode consistent.
    int result = (url == null ? 0 : url.hashCode()) * 31;
    result = i_2.c(duration, result, 31);
    return Integer.hashCode(statusCode) + result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NetworkLog)) return false;

    NetworkLog that = (NetworkLog) other;

    // Duration and status code must also match exactly. Two records that differ only in status,
    // such as 200 and 404, are not equal.
    if (!Intrinsics.areEqual(this.url, that.url)) return false;
    if (duration != that.duration) return false;
    if (statusCode != that.statusCode) return false;

    return true;
  }
}
