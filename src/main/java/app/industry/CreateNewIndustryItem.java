/*
 * Represents the list entry offering to create a new industry from the user's current search text,
 * exposed as a DelegateItem through getId.
 */
package app.industry;

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import kotlin.jvm.internal.Intrinsics;

public final class CreateNewIndustryItem implements DelegateItem {
  public final String id;
  public final String searchTerm;

  public CreateNewIndustryItem(String searchTerm) {
    Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
    // The id is the same constant for every instance, so items differ only by searchTerm in equals
    // and hashCode.
    this.id = "CreateNewIndustryItem";
    this.searchTerm = searchTerm;
  }

  @Override
  public final String getId() {
    return this.id;
  }

  public String toString() {
    return "CreateNewIndustryItem(id="
        + new StringBuilder()
            .append(id)
            .append(", searchTerm=")
            .append(searchTerm)
            .append(')');
  }

  public int hashCode() {
    // Combines the two hashes as id*31 + searchTerm, matching the fields compared in equals.
    return this.searchTerm.hashCode() + (this.id.hashCode() * 31);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CreateNewIndustryItem)) {
      return false;
    }
    CreateNewIndustryItem createNewIndustryItem = (CreateNewIndustryItem) other;
    return Intrinsics.areEqual(this.id, createNewIndustryItem.id)
        && Intrinsics.areEqual(this.searchTerm, createNewIndustryItem.searchTerm);
  }
}
