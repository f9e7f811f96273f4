/*
 * Wraps a plan-limits screen whose child views are gathered into an array indexed through
 * VIEW_INDEXES. The private constructor hands selected entries to the toolbar base binding, tags
 * the root with this binding, then marks it dirty through g(). b, e and g share mDirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class PlanLimitsBinding extends ToolbarBaseBinding {

    /**
     * Starts at -1, so e() reports dirty until b() runs; the constructor's g() then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    // Child view ids mapped to their index in the bindings array.
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.button_prev, 1);
        VIEW_INDEXES.put(R.id.text_view_plan, 2);
        VIEW_INDEXES.put(R.id.layout_limits, 3);
        VIEW_INDEXES.put(R.id.text_view_limit_members, 4);
        VIEW_INDEXES.put(R.id.text_view_limit_brands, 5);
        VIEW_INDEXES.put(R.id.bg_brand_count, 6);
        VIEW_INDEXES.put(R.id.iv_insta, 7);
        VIEW_INDEXES.put(R.id.iv_facebook, 8);
        VIEW_INDEXES.put(R.id.iv_tiktok, 9);
        VIEW_INDEXES.put(R.id.iv_linkedin, 10);
        VIEW_INDEXES.put(R.id.iv_pinterest, 11);
        VIEW_INDEXES.put(R.id.iv_youtube, 12);
        VIEW_INDEXES.put(R.id.button_next, 13);
        VIEW_INDEXES.put(R.id.divider_limits, 14);
    }

    public PlanLimitsBinding(@NonNull View root) {
        // 15 is one more than the highest mapped index, 14, so indexes 0 to 14 all fit.
        this(root, q_2.i(root, 15, null, VIEW_INDEXES));
    }

    // Hands the mapped child views to the base binding.
    private PlanLimitsBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order: button_next (13)
        // comes before button_prev (1), then the divider (14), then the icons as 8, 10, 11, 9, 12.
        // iv_insta (7) and bg_brand_count (6) are not passed.
        super(null, root, (AppCompatImageButton) bindings[13], (AppCompatImageButton) bindings[1],
                (View) bindings[14], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[12], (LinearLayoutCompat) bindings[3],
                (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Tells whether the binding is still dirty.
    @Override
    public final boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty again.
    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        j();
    }
}
