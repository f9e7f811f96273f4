/*
 * Maps four view ids to array slots 1 to 4 in sViewsWithIds. The TextViews from those slots are
 * passed to SaveActionsBinding in that same order. The private constructor also tags the root view
 * with this binding and then calls g(). b() only clears mDirtyFlags and does not touch any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

public final class ActionButtonsBinding2 extends SaveActionsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set (-1), so e() reports pending work until the constructor's g() call
     * sets it to 1 and a later b() sets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.button_add_to_caption, 1);
        sViewsWithIds.put(R.id.button_add_to_comment, 2);
        sViewsWithIds.put(R.id.button_copy_set, 3);
        sViewsWithIds.put(R.id.text_button_save, 4);
    }

    public ActionButtonsBinding2(View view) {
        this(view, q_2.i(view, 5, null, sViewsWithIds));
    }

    private ActionButtonsBinding2(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
