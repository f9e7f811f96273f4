/*
 * Builds the feedback row binding from an existing root view and keeps a dirty-flag word guarded
 * by a lock. The static table gives each child id a slot index. The public constructor passes the
 * root, a slot count of 7 and that table to i, then reads the returned array slot by slot.
 * mDirtyFlags is shared by b, e and g, and each of them touches it only inside synchronized
 * (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class FeedbackItemBindingImpl extends FeedbackItemBinding {
    /**
     * Slot 0 is not listed here; the constructor reads it as the outer FrameLayout and clears its
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, until the constructor's call to g sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.layout_feedback, 2);
        sViewsWithIds.put(R.id.image_view_avatar, 3);
        sViewsWithIds.put(R.id.text_view_feedback, 4);
        sViewsWithIds.put(R.id.text_view_username, 5);
        sViewsWithIds.put(R.id.text_view_user_account, 6);
    }

    public FeedbackItemBindingImpl(View root) {
        this(root, i(root, 7, null, sViewsWithIds));
    }

    private FeedbackItemBindingImpl(View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the table: 3 becomes avatar, 4 feedback,
        // 6 userAccount and 5 username.
        super((Object) null, root, (ShapeableImageView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);
        ConstraintLayout layoutFeedback = (ConstraintLayout) bindings[2];
        FrameLayout layoutRoot = (FrameLayout) bindings[1];
        FrameLayout layoutFrame = (FrameLayout) bindings[0];
        layoutFrame.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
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
            return this.mDirtyFlags != 0L;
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
