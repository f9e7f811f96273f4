/*
 * Holds a ConstraintLayout root and a TextViewWithDashedBorder in final fields, both set once by
 * the constructor and read directly by callers.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.widgets.TextViewWithDashedBorder;

public final class DashedBorderBinding implements j5.a {
    public final ConstraintLayout root;

    public DashedBorderBinding(ConstraintLayout root, TextViewWithDashedBorder dashedText, int layoutVariant) {
        this.root = root;
        this.dashedText = dashedText;
    }

    public final TextViewWithDashedBorder dashedText;
}
