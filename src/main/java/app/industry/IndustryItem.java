/*
 * Selectable industry row holding id, name and a selection flag; flipping the flag gives a
 * different, unequal value, so a changed selection needs a new instance.
 */
package app.industry;

import kotlin.jvm.internal.Intrinsics;

public final class IndustryItem implements SelectableItem {
  public final String id;

  public final String name;

  public final boolean isSelected;

  public IndustryItem(String id, String name, boolean isSelected) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
    this.isSelected = isSelected;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public boolean isSelected() {
    return this.isSelected;
  }

  public String toString() {
    return "IndustryItem(id="
        + new StringBuilder()
            .append(id)
            .append(", name=")
            .append(name)
            .append(", isSelected=")
            .append(isSelected)
            .append(')');
  }

  public int hashCode() {
    // Folds id then name as in Industry, then multiplies by 31 before adding the flag: id "a",
    // name "b", selected gives 3105*31 + 1 = 96256.
    int result =
        (this.name.hashCode() + (this.id.hashCode() * 31)) * 31;
    boolean selected = this.isSelected;
    int selectedHash = selected ? 1 : 0;
    if (selected) {
      selectedHash = 1;
    }
    return result + selectedHash;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IndustryItem)) {
      return false;
    }
    IndustryItem industryItem = (IndustryItem) other;
    // All three fields must match, so the same industry selected and unselected compares unequal.
    return Intrinsics.areEqual(this.id, industryItem.id)
        && Intrinsics.areEqual(this.name, industryItem.name)
        && this.isSelected == industryItem.isSelected;
  }
}
