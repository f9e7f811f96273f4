/*
 * Abstract binding with no view fields of its own; the constructor only forwards the root and
 * binding component, with a fixed 0 between them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseEmptyBinding extends androidx.databinding.q_2 {
  public static final int defaultIndex = 0;
  
  public BaseEmptyBinding(@NonNull final View root_, final Object _bindingComponent) {
    super(root_, 0, _bindingComponent);
  }
}
