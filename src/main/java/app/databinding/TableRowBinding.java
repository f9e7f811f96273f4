/*
 * Binds a table row's title, subtitle and value strings, inherited from AdvantageRowBinding, into
 * three text views and an icon. Callers set a string, OR in its dirty bit and notify; b then reads
 * the bits and updates only the views whose bits are set, while g sets bit 8 so the next b
 * refreshes all of them.
 */
package app.databinding;

import android.view.View;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.q_2;

import com.google.android.material.textview.MaterialTextView;
import com.symero.planyourgramScheduler.R;

public final class TableRowBinding extends AdvantageRowBinding {

    // Dirty bits: 1 subtitle, 2 value, 4 title, 8 full rebind
    public long dirtyFlags = -1L;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final AppCompatImageView icon;
    public final MaterialTextView thirdText;

    public TableRowBinding(View root) {
        this(root, q_2.i(root, 5, null, null));
    }

    private TableRowBinding(View root, Object[] bindings) {
        super(root, null);
        ((TableRow) bindings[0]).setTag(null);
        firstText = (MaterialTextView) bindings[1];
        firstText.setTag(null);
        secondText = (MaterialTextView) bindings[2];
        secondText.setTag(null);
        icon = (AppCompatImageView) bindings[3];
        icon.setTag(null);
        thirdText = (MaterialTextView) bindings[4];
        thirdText.setTag(null);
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
        String subtitleText = this.subtitleText;
        String valueText = this.valueText;
        String titleText = this.titleText;
        // Bits 1 and 8 select the subtitle work; flags 8 give 8 & 9 = 8, so visibility is
        // recomputed, while flags 4 give 0 and leave the subtitle and icon alone.
        final long DIRTY = dirtyFlags & 9L;
        int subtitleVisibility = View.VISIBLE;
        int iconVisibility;
        if (DIRTY != 0L) {
            // Only null counts as no subtitle: null hides the second text and shows the icon,
            // while any non-null string shows the text and hides the icon.
            boolean subtitleEmpty = subtitleText == null;
            boolean subtitleNotEmpty = subtitleText != null;
            if (DIRTY != 0L) {
                // The bits 16 to 128 added here lie outside the masks 9, 0xa and 0xc tested below,
                // so they do not change which views are updated.
                dirtyFlags |= subtitleEmpty ? 32L : 16L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= subtitleNotEmpty ? 128L : 64L;
            }
            // The icon replaces the subtitle when there is none
            iconVisibility = subtitleEmpty ? View.VISIBLE : View.GONE;
            if (!subtitleNotEmpty) {
                subtitleVisibility = View.GONE;
            }
        } else {
            // This value is applied only when bit 1 or 8 is set, so the value set in this branch
            // never reaches the icon.
            iconVisibility = View.VISIBLE;
        }
        final long VALUE_DIRTY_FLAGS = 0xaL & dirtyFlags;
        // Title bit 4 or full bit 8; flags 4 give 4 & 0xc = 4, so only the title is rewritten.
        if ((0xcL & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstText, titleText);
        }
        if ((dirtyFlags & 9L) != 0L) {
            secondText.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondText, subtitleText);
            icon.setVisibility(iconVisibility);
        }
        if (VALUE_DIRTY_FLAGS != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdText, valueText);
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
            this.dirtyFlags = 8L;
        }
        j();
    }

}
