/*
 * Immutable wrapper carrying a non-null search term, compared and hashed by that term alone.
 */
package app.industry;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPayload {
  public final String searchTerm;

  public SearchPayload(String newSearchTerm) {
    Intrinsics.checkNotNullParameter(newSearchTerm, "newSearchTerm");
    this.searchTerm = newSearchTerm;
  }

  public String toString() {
    // The printed label is newSearchTerm, the constructor parameter name, not the field name
    // searchTerm.
    return "SearchPayload(newSearchTerm="
        + new StringBuilder()
            .append(searchTerm)
            .append(')');
  }

  public int hashCode() {
    // The hash is just the term's string hash, consistent with equals.
    return searchTerm.hashCode();
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SearchPayload)) {
      return false;
    }
    SearchPayload other = (SearchPayload) obj;
    return Intrinsics.areEqual(searchTerm, other.searchTerm);
  }
}
