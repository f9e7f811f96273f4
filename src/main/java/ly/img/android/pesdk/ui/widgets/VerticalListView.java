/*
 * A RecyclerView preset to list items vertically.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import ly.img.android.pesdk.ui.adapter.EmptyAdapter;

public class VerticalListView extends RecyclerView {

  public VerticalListView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    setAdapter(new EmptyAdapter()); // R8's androidx l_2 (in no file): an adapter with no items
    getContext();
    // Items go in one column, top to bottom; the empty adapter set above shows nothing until
    // setAdapter is called with another adapter.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(VERTICAL);
    setLayoutManager(layoutManager);
  }
}
