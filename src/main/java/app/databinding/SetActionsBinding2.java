/*
 * Data-binding class for the set actions layout, with no bindable variables. Four ids, for add to
 * caption, copy set, delete set and edit, map to slots 1 to 4 and reach EditActionsBinding in that
 * order; 5 in the constructor covers these plus slot 0, the root ConstraintLayout. The dirty flag
 * starts with all bits set, becomes 1 when g runs and 0 after b, and e reports whether it is
 * nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

public final class SetActionsBinding2 extends EditActionsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_add_to_caption, 1);
        sViewsWithIds.put(R.id.button_copy_set, 2);
        sViewsWithIds.put(R.id.button_delete_set, 3);
        sViewsWithIds.put(R.id.text_button_edit, 4);
    }

    public long dirtyFlags = -1L;

    public SetActionsBinding2(View root) {
        this(root, q_2.i(root, 5, null, sViewsWithIds));
    }

    private SetActionsBinding2(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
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
