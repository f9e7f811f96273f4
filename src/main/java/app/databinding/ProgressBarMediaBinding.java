/*
 * Wraps a ConstraintLayout root, taken either from an existing view by bind() or by inflating
 * view_holder_progress_bar_media in inflate().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.R;

public final class ProgressBarMediaBinding implements j5.a {
  public final ConstraintLayout rootView;

  public ProgressBarMediaBinding(ConstraintLayout rootView, int variant) {
    this.rootView = rootView;
  }

  public static ProgressBarMediaBinding bind(View rootView) {
    // A null view fails fast with a NullPointerException naming rootView; a view that is not a
    // ConstraintLayout fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressBarMediaBinding((ConstraintLayout) rootView, 0);
  }

  public static ProgressBarMediaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // view itself.
    View root = inflater.inflate(R.layout.view_holder_progress_bar_media, parent, false);

    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressBarMediaBinding((ConstraintLayout) root, 5);
  }

  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
