/*
 * Abstract base for a button bar binding. It keeps three text views and forwards the root view and
 * binding component to the superclass, which ButtonBarBinding then fills from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class BaseButtonBarBinding extends androidx.databinding.q_2 {
  public static final int defaultIndex = 0;
  
  @NonNull
  public final TextView copyButtonText;
  
  @NonNull
  public final TextView deleteButtonText;
  
  @NonNull
  public final TextView editButtonText;
  
  public BaseButtonBarBinding(final Object _bindingComponent,
      @NonNull final View _root, @NonNull final TextView copyButtonText,
      @NonNull final TextView deleteButtonText, @NonNull final TextView editButtonText) {
    // The superclass call must come first in Java. Its middle argument is fixed at 0 for every
    // instance.
    super(_root, 0, _bindingComponent);
    this.copyButtonText = copyButtonText;
    this.deleteButtonText = deleteButtonText;
    this.editButtonText = editButtonText;
  }
}
