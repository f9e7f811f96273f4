/*
 * Each click invokes the dialog's stored callback function with a Boolean and then removes the
 * dialog from its parent view, clearing the parent field so that a later k_2.a() call can add it
 * again.
 */
package ly.img.android.pesdk.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.symero.planyourgramScheduler.utils.TextChangeListener;

import kotlin.jvm.functions.Function1;

/**
 * Handles the button clicks of a {@link k_2}: id 0 reports a refusal, any other id an agreement.
 */
public final class j_2 implements View.OnClickListener {

  public final int b;
  public final k_2 c;

  public j_2(final k_2 dialog, final int id) {
    b = id;
    c = dialog;
  }

  @Override public final void onClick(final View v) {
    final k_2 dialog = c;
    switch (b) {
      case 0: {
        final TextChangeListener callback = dialog.b;
        // A missing callback is skipped, but the dialog is still removed.
        if (callback != null) {
          ((Function1) callback.callback).invoke(Boolean.FALSE);
        }
        final ViewGroup parent = dialog.d;
        // A null parent means the dialog is not attached, so a repeated click does no removal.
        if (parent != null) {
          parent.removeView(dialog);
          dialog.d = null;
        }
        return;
      }
      default: {
        final TextChangeListener callback = dialog.b;
        if (callback != null) {
          ((Function1) callback.callback).invoke(Boolean.TRUE);
        }
        final ViewGroup parent = dialog.d;
        if (parent != null) {
          parent.removeView(dialog);
          dialog.d = null;
        }
        return;
      }
    }
  }

}
