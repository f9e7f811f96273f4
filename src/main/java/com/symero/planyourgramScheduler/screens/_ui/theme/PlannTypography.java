/*
 * Holds the eight text styles used across the screens as an immutable value, built by
 * ThemeKt.PlannTheme and read through the composition local. The constructor rejects null,
 * equality and hashing cover every field, and toString lists them for logging.
 */
package com.symero.planyourgramScheduler.screens._ui.theme;

import androidx.compose.animation.i_2;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class PlannTypography {
    /**
     * Fields are declared alphabetically, but the constructor takes them in a different order.
     */
    public final TextStyle bodyText;
    public final TextStyle headerH5;
    public final TextStyle medium;
    public final TextStyle regular;
    public final TextStyle semiBold12sp;
    public final TextStyle semiBold14sp;
    public final TextStyle semiBold16sp;
    public final TextStyle subH4;

    /**
     * Arguments are positional in this order, not field order; ThemeKt passes its 18sp
     * primary-color style first, so that style becomes headerH5. Swapping two arguments of the
     * same type compiles but swaps the styles.
     */
    public PlannTypography(TextStyle headerH5, TextStyle bodyText, TextStyle subH4, TextStyle regular, TextStyle medium, TextStyle semiBold14sp, TextStyle semiBold12sp, TextStyle semiBold16sp) {
        // Each check fails at construction on a null argument, so no field is ever null afterwards
        // and the methods below can dereference all eight without guards.
        Intrinsics.checkNotNullParameter(headerH5, "headerH5");
        Intrinsics.checkNotNullParameter(bodyText, "bodyText");
        Intrinsics.checkNotNullParameter(subH4, "subH4");
        Intrinsics.checkNotNullParameter(regular, "regular");
        Intrinsics.checkNotNullParameter(medium, "medium");
        Intrinsics.checkNotNullParameter(semiBold14sp, "semiBold14sp");
        Intrinsics.checkNotNullParameter(semiBold12sp, "semiBold12sp");
        Intrinsics.checkNotNullParameter(semiBold16sp, "semiBold16sp");
        this.headerH5 = headerH5;
        this.bodyText = bodyText;
        this.subH4 = subH4;
        this.regular = regular;
        this.medium = medium;
        this.semiBold14sp = semiBold14sp;
        this.semiBold12sp = semiBold12sp;
        this.semiBold16sp = semiBold16sp;
    }

    public int hashCode() {
        // The hash starts with headerH5's hash times 31, folds in the next six fields in
        // constructor order, and adds semiBold16sp's hash last; it uses the same eight fields as
        // equals.
        return this.semiBold16sp.hashCode() + i_2.f(this.semiBold12sp, i_2.f(this.semiBold14sp, i_2.f(this.medium, i_2.f(this.regular, i_2.f(this.subH4, i_2.f(this.bodyText, this.headerH5.hashCode() * 31, 31), 31), 31), 31), 31), 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlannTypography)) {
            return false;
        }
        PlannTypography plannTypography = (PlannTypography) other;
        // Fields are compared in constructor order, and the first mismatch returns false; two
        // instances holding equal styles are equal even when they are different objects.
        if (!Intrinsics.areEqual(this.headerH5, plannTypography.headerH5) || !Intrinsics.areEqual(this.bodyText, plannTypography.bodyText) || !Intrinsics.areEqual(this.subH4, plannTypography.subH4) || !Intrinsics.areEqual(this.regular, plannTypography.regular) || !Intrinsics.areEqual(this.medium, plannTypography.medium) || !Intrinsics.areEqual(this.semiBold14sp, plannTypography.semiBold14sp) || !Intrinsics.areEqual(this.semiBold12sp, plannTypography.semiBold12sp) || !Intrinsics.areEqual(this.semiBold16sp, plannTypography.semiBold16sp)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Prints the fields in constructor order, each as name=value.
        StringBuilder builder = new StringBuilder("PlannTypography(headerH5=");
        builder.append(this.headerH5);
        builder.append(", bodyText=");
        builder.append(this.bodyText);
        builder.append(", subH4=");
        builder.append(this.subH4);
        builder.append(", regular=");
        builder.append(this.regular);
        builder.append(", medium=");
        builder.append(this.medium);
        builder.append(", semiBold14sp=");
        builder.append(this.semiBold14sp);
        builder.append(", semiBold12sp=");
        builder.append(this.semiBold12sp);
        builder.append(", semiBold16sp=");
        builder.append(this.semiBold16sp);
        builder.append(')');
        return builder.toString();
    }
}
