/*
 * SearchState variant that carries a required result list. equals and hashCode delegate to that
 * list, so two results with equal elements in the same order are equal, and two results holding
 * empty lists also match.
 */
package app.search;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResult extends SearchState {
    public final List data;

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SearchResult) && Intrinsics.areEqual(this.data, ((SearchResult) other).data));
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "SearchResult(data=" + this.data + ')';
    }

    public SearchResult(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}
