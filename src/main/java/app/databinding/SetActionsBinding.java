/*
 * Binds the set-actions layout: a ConstraintLayout root at slot 0 and five text buttons at slots 1
 * to 5, mapped through a static ID table. The buttons go straight into the base class fields. The
 * dirty-flag methods only track one bit, because there is no bound data to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

public final class SetActionsBinding extends SetActionsBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    
    public SetActionsBinding(final View view) {
        // mapBindings must be static because it runs before the superclass constructor.
        this(view, mapBindings(view));
    }
    
    private SetActionsBinding(final View view, final Object[] bindings) {
        // Slots 1 to 5 match the sViewsWithIds entries and the base parameter order: caption,
        // comment, copy, delete, edit.
        super(null, view, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5]);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.g();
    }
    
    private static Object[] mapBindings(final View view) {
        return q_2.i(view, 6, null, SetActionsBinding.sViewsWithIds);
    }
    
    /**
     * Nothing is bound here, so a pass only clears the flags.
     */
    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean e() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.j();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.button_add_to_caption, 1);
        SetActionsBinding.sViewsWithIds.put(R.id.button_add_to_comment, 2);
        SetActionsBinding.sViewsWithIds.put(R.id.button_copy_set, 3);
        SetActionsBinding.sViewsWithIds.put(R.id.button_delete_set, 4);
        SetActionsBinding.sViewsWithIds.put(R.id.text_button_edit, 5);
    }
}
