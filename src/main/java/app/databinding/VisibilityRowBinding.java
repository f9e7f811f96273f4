/*
 * Binds a table row holding one image whose visibility follows the inherited visible flag. Callers
 * set visible, OR in bit 1 and notify; g sets bit 2 for a full refresh, b applies the image
 * visibility whenever bit 1 or 2 is pending, and e reports any remaining flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

public final class VisibilityRowBinding extends VisibilityBinding {

    public long dirtyFlags = -1L;
    public final AppCompatImageView imageView;

    public VisibilityRowBinding(View root) {
        this(root, q_2.i(root, 2, null, null));
    }

    private VisibilityRowBinding(View root, Object[] bindings) {
        super(root, null);
        ((TableRow) bindings[0]).setTag(null);
        imageView = (AppCompatImageView) bindings[1];
        imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        // Bit 1 marks a changed visible and bit 2 a full refresh; either one makes b rewrite the
        // image visibility.
        final long DIRTY_FLAGS = dirtyFlags & 3L;
        int imgVisibility = View.VISIBLE;

        if (DIRTY_FLAGS != 0L) {
            // A null visible counts as false, so the image is GONE unless visible is TRUE; after g
            // with visible never set, flags 2 & 3 = 2 and the image is hidden.
            boolean valueTrue = (visible == null) ? false : visible;
            if (DIRTY_FLAGS != 0L) {
                dirtyFlags |= valueTrue ? 8L : 4L;
            }
            imgVisibility = valueTrue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            imageView.setVisibility(imgVisibility);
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
            this.dirtyFlags = 2L;
        }
        j();
    }

}
