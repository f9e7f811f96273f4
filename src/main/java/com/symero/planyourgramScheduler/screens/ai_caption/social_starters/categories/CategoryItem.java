/*
 * Immutable value for one category: a non-null name and a selected flag, with equality, hashing
 * and toString written out over both fields.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {
    public final String name;
    public final boolean isSelected;

    public CategoryItem(String name, boolean isSelected) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.isSelected = isSelected;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryItem(name=");
        sb.append(name);
        sb.append(", isSelected=");
        return sb.append(isSelected).append(')').toString();
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryItem)) return false;
        CategoryItem categoryItem = (CategoryItem) o;
        String s = categoryItem.name;
        if (!Intrinsics.areEqual(this.name, s)) return false;
        return isSelected == categoryItem.isSelected;
    }

    public final int hashCode() {
        // Name hash times 31, plus 1 when selected. A name with hash 97 gives 3008 when selected
        // and 3007 otherwise, so items that differ only in selection hash apart.
        int hashCode = name.hashCode() * 31;
        boolean selected = isSelected;
        int flag = 1;
        if (!selected) {
            flag = selected ? 1 : 0;
        }
        return hashCode + flag;
    }
}
