package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pairs a progress bar with its status text; both are set once.
 */
public final class ProgressBinding implements j5.a {
  public final ProgressBar progressBar;

  public final TextView statusText;

  public ProgressBinding(ProgressBar progressBar, TextView statusText) {
      super();
      this.progressBar = progressBar;
      this.statusText = statusText;
  }
}
