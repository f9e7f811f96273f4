/*
 * Binds a TableRow of title, subtitle, icon and value views to three strings, using bit flags in
 * mDirtyFlags. Each setter stores its string, sets its bit and calls j(). b() takes and clears the
 * flags, then updates only the views whose bits are set. Bit 1 is subtitle, 2 is value and 4 is
 * title, while bit 8, set by g(), forces all three updates.
 */
package app.databinding;

import android.view.View;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class TableRowBindingImpl extends TableRowBinding2 {

    public long mDirtyFlags = -1L;
    public final AppCompatImageView iconView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;

    public TableRowBindingImpl(View view) {
        // Passes null instead of an id map. The private constructor reads slots 0 to 4 as the
        // TableRow, title, subtitle, icon and value views.
        this(view, q_2.i(view, 5, null, null));
    }

    private TableRowBindingImpl(View view, Object[] bindings) {
        super(view, null);
        ((TableRow) bindings[0]).setTag(null);
        MaterialTextView titleTextView = (MaterialTextView) bindings[1];
        this.titleView = titleTextView;
        titleTextView.setTag(null);
        MaterialTextView subtitleTextView = (MaterialTextView) bindings[2];
        this.subtitleView = subtitleTextView;
        subtitleTextView.setTag(null);
        AppCompatImageView iconImageView = (AppCompatImageView) bindings[3];
        this.iconView = iconImageView;
        iconImageView.setTag(null);
        MaterialTextView valueTextView = (MaterialTextView) bindings[4];
        this.valueView = valueTextView;
        valueTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs after this point sets its bit
            // again, so its change stays pending in mDirtyFlags.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        String value = this.value;
        String title = this.title;
        int subtitleVisibility = View.VISIBLE;
        int iconVisibility = View.VISIBLE;
        // Mask 9 is the subtitle bit 1 plus the full-rebind bit 8. The icon and subtitle
        // alternate: a null subtitle hides the subtitle view and shows the icon, and a non-null
        // one does the opposite.
        if ((9 & dirtyFlags) != 0) {
            boolean subtitleMissing = subtitle == null;
            boolean subtitlePresent = subtitle != null;
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= subtitleMissing ? 32L : 16L;
            }
            if ((9 & dirtyFlags) != 0) {
                dirtyFlags |= subtitlePresent ? 128L : 64L;
            }
            iconVisibility = subtitleMissing ? View.VISIBLE : View.GONE;
            if (!subtitlePresent) {
                subtitleVisibility = View.GONE;
            }
        }
        // Mask 12 is title bit 4 plus bit 8. For example, after setTitle alone the flags are 4, so
        // only this block runs and the subtitle, icon and value views are left untouched.
        if ((12 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 9) != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.iconView.setVisibility(iconVisibility);
        }
        // Mask 10 is value bit 2 plus bit 8.
        if ((dirtyFlags & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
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
            // Assigns 8 instead of OR-ing it. No pending update is skipped, because masks 9, 10
            // and 12 all include bit 8.
            this.mDirtyFlags = 8L;
        }
        j();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        j();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        j();
    }

    @Override
    public final void setValue(String value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        j();
    }
}
