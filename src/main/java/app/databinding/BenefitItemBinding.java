/*
 * Binds a title and a description string to two text views, using a bit mask so that each pass
 * rewrites only the stale ones. Each setter stores its value, sets its bit under the object lock,
 * then calls j(). b() snapshots and clears the mask and pushes the strings through
 * TextBindingAdapter. The constructor ends with g(), which marks both views stale for the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import app.jalmeria.TextBindingAdapter;
import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class BenefitItemBinding extends BenefitTextBaseBinding
{
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    static {
        SPARSE_VIEW_IDS.put(R.id.image_view_benefit, 3);
    }


    // 0x1: title changed, 0x2: description changed, 0x4: everything invalidated
    public long dirtyFlags = -1;

    public BenefitItemBinding( @NonNull View root) {
        this( root, q_2.i(root, 4, null, SPARSE_VIEW_IDS));
    }

    @Override
    public final void g() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it: 4 passes both the 0x6 and 0x5 tests
                // in b().
                dirtyFlags = 4;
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

    @Override
    public final void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        j();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        j();
    }

    private BenefitItemBinding( @NonNull View root, @NonNull Object[] bindings) {
        // The base constructor takes the description view before the title view, so slot 2 becomes
        // descriptionView and slot 1 becomes titleView.
        super(null, root
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        AppCompatImageView benefitImage = (AppCompatImageView) bindings[3];
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View decorView = root;
        decorView.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter that runs after this point sets its bit
            // again, so its change is also handled on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String descriptionGetDescription = null;
        java.lang.String titleGetTitle = null;
        descriptionGetDescription = this.description;
        titleGetTitle = this.title;

        // Example: after setDescription alone the mask is 0x2, and 0x2 & 0x6 is nonzero while 0x2
        // & 0x5 is zero, so only descriptionView is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setTextValue(this.descriptionView, descriptionGetDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setTextValue(this.titleView, titleGetTitle);
        }
    }
}
