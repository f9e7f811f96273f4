/*
 * Selectable tone row with id, name and selection flag, built and compared like IndustryItem;
 * equal fields in the two types still never compare equal because equals checks the concrete
 * class.
 */
package app.industry;

import kotlin.jvm.internal.Intrinsics;

public final class ToneItem implements SelectableItem {

  public final String id;

  public final String name;

  public final boolean isSelected;

  public ToneItem(String id, String name, boolean isSelected) {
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
    return "ToneItem(id="
        + new StringBuilder()
            .append(id)
            .append(", name=")
            .append(name)
            .append(", isSelected=")
            .append(isSelected)
            .append(')');
  }

  public int hashCode() {
    // Three-step fold: id*31 + name, times 31, plus 1 when selected, so id "a", name "b",
    // unselected gives 96255.
    int result =
        (this.name.hashCode() + (this.id.hashCode() * 31)) * 31;
    boolean selected = this.isSelected;
    int selectedHash = selected ? 1 : 0;
    if (selected) {
      selectedHash = 1;
    }
    return result + selectedHash;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ToneItem)) {
      return false;
    }
    ToneItem toneItem = (ToneItem) other;
    // Selection state takes part in equality, so toggling it produces an unequal value.
    return Intrinsics.areEqual(this.id, toneItem.id)
        && Intrinsics.areEqual(this.name, toneItem.name)
        && this.isSelected == toneItem.isSelected;
  }
}
