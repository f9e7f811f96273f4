/*
 * Data-binding class for the save-set layout with no bindable variables. It maps the
 * add-to-caption, copy-set and save ids to slots 1 to 3 and passes them in that order to
 * DetailTextsBinding as first, second and third text, with slot 0 the root ConstraintLayout. Only
 * a dirty flag is tracked: g sets it to 1, b clears it, and e reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

public final class SaveSetBinding extends DetailTextsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_add_to_caption, 1);
        sViewsWithIds.put(R.id.button_copy_set, 2);
        sViewsWithIds.put(R.id.text_button_save, 3);
    }

    public long dirtyFlags = -1L;

    public SaveSetBinding(View root) {
        this(root, q_2.i(root, 4, null, sViewsWithIds));
    }

    private SaveSetBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
