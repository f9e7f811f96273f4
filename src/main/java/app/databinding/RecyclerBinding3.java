/*
 * Wraps a single RecyclerView, set once by the constructor, as the only view of this binding.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding3 implements j5.a {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding3(@NonNull final RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
