/*
 * Concrete pricing card binding. sViewsWithIds maps six view ids to slots 1 to 6. The private
 * constructor casts slots 1 to 4 into the base class fields, tags the root with this binding and
 * calls g(). b(), e() and g() only manage mDirtyFlags; b() updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.q_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class PricingCardBindingImpl extends PricingCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.text_view_free, 3);
        sViewsWithIds.put(R.id.text_view_current, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.text_view_downgrade, 6);
    }

    public PricingCardBindingImpl(View view) {
        // Seven slots: the root at 0 plus the six mapped ids at 1 to 6.
        this(view, q_2.i(view, 7, null, sViewsWithIds));
    }

    private PricingCardBindingImpl(View view, Object[] bindings) {
        // Slot 4 (text_view_current) goes to textCurrent and slot 3 (text_view_free) to textFree,
        // because the base constructor lists textCurrent first.
        super(null, view, (MaterialCardView) bindings[1], (FrameLayout) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        j();
    }
}
