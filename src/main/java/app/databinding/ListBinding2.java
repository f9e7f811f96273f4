/*
 * Wraps the single RecyclerView a caller supplies, keeping it in a final field.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding2 implements j5.a {
  public final RecyclerView recyclerView;

  public ListBinding2(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
