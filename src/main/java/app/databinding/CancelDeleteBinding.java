/*
 * Binds a layout with three buttons and two text views by looking each view up under the given
 * root. bind checks six ids in a fixed order, nesting each lookup inside the previous success. The
 * first id with no view is reported in a NullPointerException, and the binding is built only when
 * all six are present. The constructor can also be called directly with views found elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import app.ui.view.ViewFinder;
import com.symero.planyourgramScheduler.R;

public final class CancelDeleteBinding implements j5.a {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton moveButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public CancelDeleteBinding(@NonNull final MaterialButton cancelButton,
      @NonNull final MaterialButton deleteButton, @NonNull final MaterialButton moveButton,
      @NonNull final TextView subtitleText, @NonNull final TextView titleText) {
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.moveButton = moveButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static CancelDeleteBinding bind(@NonNull final View rootView) {
    // missingId is advanced just before each lookup, so on failure it holds the id that was not
    // found. For example, with cancel and delete present but the move button absent, it ends at
    // R.id.button_move_to_on_hold.
    int missingId = R.id.button_cancel;
    MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildView(R.id.button_cancel, rootView);
    if (cancelButton != null) {
      missingId = R.id.button_delete_permanently;
      MaterialButton deleteButton = (MaterialButton) ViewFinder.findChildView(R.id.button_delete_permanently, rootView);
      if (deleteButton != null) {
        missingId = R.id.button_move_to_on_hold;
        MaterialButton moveButton = (MaterialButton) ViewFinder.findChildView(R.id.button_move_to_on_hold, rootView);
        if (moveButton != null) {
          missingId = R.id.iv_main;
          // This image view must exist for bind to succeed, but it is only checked and is not kept
          // in the binding.
          if ((AppCompatImageView) ViewFinder.findChildView(R.id.iv_main, rootView) != null) {
            missingId = R.id.tv_subtitle;
            TextView subtitleText = (TextView) ViewFinder.findChildView(R.id.tv_subtitle, rootView);
            if (subtitleText != null) {
              missingId = R.id.tv_title;
              TextView titleText = (TextView) ViewFinder.findChildView(R.id.tv_title, rootView);
              if (titleText != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                return new CancelDeleteBinding(cancelButton, deleteButton, moveButton, subtitleText, titleText);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
