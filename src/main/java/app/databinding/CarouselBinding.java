/*
 * Keeps one RecyclerView, fixed at construction, in a j5.a implementation.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselBinding implements j5.a {
  public final RecyclerView recyclerView;

  public CarouselBinding(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
