/*
 * Keeps one RecyclerView in a j5.a implementation, assigned once in the constructor.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements j5.a {
  public final RecyclerView recyclerView;

  public RecyclerBinding(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
