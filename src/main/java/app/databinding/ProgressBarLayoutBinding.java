/*
 * Wraps a layout with a single progress bar and binds no variables. The constructor takes the root
 * from index 0 and the progress_bar view from index 1, then calls g() to mark the binding pending.
 * b() only clears the mask, so e() is true from construction or g() until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

public final class ProgressBarLayoutBinding extends ProgressBarBaseBinding
{
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    static {
        SPARSE_VIEW_IDS.put(R.id.progress_bar, 1);
    }


    public long dirtyFlags = -1;

    public ProgressBarLayoutBinding( @NonNull View root) {
        this( root, q_2.i(root, 2, null, SPARSE_VIEW_IDS));
    }

    @Override
    public final void g() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        j();
    }

    @Override
    public final boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ProgressBarLayoutBinding( @NonNull View root, @NonNull Object[] bindings) {
        super(null, root
            , (android.widget.ProgressBar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        View decorView = root;
        // The keyed tag lets code that holds only the root view get this binding back.
        decorView.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
