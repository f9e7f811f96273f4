/*
 * Holds a ProgressBar and a status TextView, and can look both up under a given root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressBinding implements j5.a {
  public final ProgressBar progressBar;

  public final TextView statusText;

  public ProgressBinding(ProgressBar progressBar, TextView statusText) {
      super();
      this.progressBar = progressBar;
      this.statusText = statusText;
  }

  /** The views of dialog_insta_migration. */
  public static ProgressBinding bind(View rootView) {
      // findViewById returns null for an absent id and nothing here checks it, so a missing view
      // becomes a null field instead of an exception.
      return new ProgressBinding((ProgressBar) rootView.findViewById(com.symero.planyourgramScheduler.R.id.progress_bar),
              (TextView) rootView.findViewById(com.symero.planyourgramScheduler.R.id.status_text));
  }
}
