/*
 * Data-binding class for a profile row with an image and two texts and no bindable variables.
 * Three view ids map to slots 1 to 3, which the constructor passes in order as image, id text and
 * name text to ImageTextsBindingBase; slot 0 is the root ConstraintLayout, whose tag is cleared. g
 * sets the dirty flag to 1, b only clears it, and e reports true until b has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class ProfileItemBinding extends ImageTextsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_profile, 1);
        sViewsWithIds.put(R.id.text_view_id, 2);
        sViewsWithIds.put(R.id.text_view_name, 3);
    }

    public long dirtyFlags = -1L;

    public ProfileItemBinding(View root) {
        this(root, q_2.i(root, 4, null, sViewsWithIds));
    }

    private ProfileItemBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);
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
