/*
 * Concrete binding for a set row built on BaseSetItemBinding. A static table assigns eight view
 * ids to slots 1 to 8, and the constructor casts the slot array into the base fields, tags the
 * root with itself and marks bindings pending. b clears, e reports and g sets the shared
 * pendingFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

public final class SetItemBinding extends BaseSetItemBinding {
  @NonNull
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  public long pendingFlags = -1L;

  static {
    // Slot numbers must agree with the casts in the private constructor; for example, R.id.rv_tags
    // is slot 7 and is read back as the RecyclerView tagsList.
    viewIndexes.put(R.id.container_header, 1);
    viewIndexes.put(R.id.iv_grid, 2);
    viewIndexes.put(R.id.text_set_name, 3);
    viewIndexes.put(R.id.text_set_size, 4);
    viewIndexes.put(R.id.iv_dropdown, 5);
    viewIndexes.put(R.id.container_collapsing, 6);
    viewIndexes.put(R.id.rv_tags, 7);
    viewIndexes.put(R.id.container_button_set, 8);
  }

  public SetItemBinding(@NonNull View root) {
    // 9 covers slots 0 to 8 read by the constructor, with slot 0 being outside viewIndexes.
    this(null, root, androidx.databinding.q_2.i(root, 9, null, viewIndexes));
  }

  private SetItemBinding(final Object bindingComponent, final View root,
      final Object[] bindings) {
    // Casts must match the view types the table's ids resolve to, otherwise construction fails
    // with ClassCastException; slot 0 becomes rootLayout.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (LinearLayoutCompat) bindings[8],
        (LinearLayoutCompat) bindings[6], (ConstraintLayout) bindings[1], (ImageView) bindings[5],
        (AppCompatImageView) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[3],
        (TextView) bindings[4]);

    // Clears the tag on the slot-0 layout before root is tagged with this binding under
    // R.id.dataBinding. g() runs last, after every field is assigned.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    g();
  }

  // Clears the pending flags.
  @Override
  public final void b() {
    synchronized(this) {
      this.pendingFlags = 0L;
      return;
    }
  }

  // Reports whether bindings are still pending.
  @Override
  public final boolean e() {
    synchronized(this) {
      if (this.pendingFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  // Marks everything dirty and asks for a rebind.
  @Override
  public final void g() {
    synchronized(this) {
      this.pendingFlags = 1L;
    }
    j();
  }
}
