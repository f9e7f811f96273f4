/*
 * Abstract base that passes the root and binding component on to q_2 and keeps the progress bar
 * supplied by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.q_2;

public abstract class ProgressBarBaseBinding extends q_2 {

  public final ProgressBar progressBar;

  public ProgressBarBaseBinding(Object bindingComponent, View root, ProgressBar progressBar) {
    super(root, 0, bindingComponent);
    this.progressBar = progressBar;
  }
}
