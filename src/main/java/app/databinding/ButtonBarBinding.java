/*
 * Concrete binding for the button bar. A static table maps three view ids to array slots, and the
 * constructor casts that array into the base fields, registers itself on the root view and starts
 * with bindings marked pending. b, e and g share pendingFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.R;

public final class ButtonBarBinding extends BaseButtonBarBinding {
  @NonNull
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  /**
   * Starts at -1, which is nonzero, so e() already reports pending before the constructor's g()
   * sets it to 1.
   */
  public long pendingFlags = -1L;

  static {
    viewIndexes.put(R.id.button_copy_set, 1);
    viewIndexes.put(R.id.button_delete_set, 2);
    viewIndexes.put(R.id.text_button_edit, 3);
  }

  public ButtonBarBinding(@NonNull View root) {
    this(null, root, androidx.databinding.q_2.i(root, 4, null, viewIndexes));
  }

  private ButtonBarBinding(final Object bindingComponent, final View root,
      final Object[] bindings) {
    // Slot numbers must match viewIndexes: 1 copy, 2 delete, 3 edit. Slot 0 is not in the table
    // and is cast to ConstraintLayout, then its tag is cleared.
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
