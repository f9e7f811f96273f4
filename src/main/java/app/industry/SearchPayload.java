package app.industry;

public final class SearchPayload {
  public final String searchTerm;

  public SearchPayload(String newSearchTerm) {
    // Rejects a null term with the given parameter name.
    io.sentry.util.a.p(newSearchTerm, "newSearchTerm");
    this.searchTerm = newSearchTerm;
  }

  /**
   * Prints the field under the label newSearchTerm, e.g. SearchPayload(newSearchTerm=shoes).
   */
  public String toString() {
    return "SearchPayload(newSearchTerm="
        + new StringBuilder()
            .append(searchTerm)
            .append(')');
  }

  public int hashCode() {
    // Matches equals, which compares only searchTerm.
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
    return io.sentry.util.a.j(searchTerm, other.searchTerm);
  }
}
