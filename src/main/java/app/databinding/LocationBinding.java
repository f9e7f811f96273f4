/*
 * Data-binding class for a two-text layout with no bindable variables, so its dirty flag is the
 * only state it tracks. The constructor maps two view ids to slots, hands those views to
 * TwoTextBinding3, tags the root with itself and calls g, which sets the flag to 1; b only clears
 * the flag and e reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class LocationBinding extends TwoTextBinding3 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_name, 1);
        sViewsWithIds.put(R.id.text_view_location, 2);
    }

    public long dirtyFlags = -1L;

    public LocationBinding(View root) {
        // 3 covers slot 0, the root layout, plus the two slots mapped in sViewsWithIds, all of
        // which the private constructor reads.
        this(root, q_2.i(root, 3, null, sViewsWithIds));
    }

    private LocationBinding(View root, Object[] bindings) {
        // The order is crossed: slot 2, text_view_location, becomes firstText and slot 1,
        // text_view_name, becomes secondText.
        super(null, root, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        j();
    }

}
