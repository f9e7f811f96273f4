package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

public class VerticalListView extends RecyclerView {

  public VerticalListView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    // The adapter is set before the layout manager.
    setAdapter(new l_2(this));
    getContext();
    // A vertical linear layout makes the list scroll top to bottom.
    LinearLayoutManager layoutManager = new LinearLayoutManager();
    layoutManager.setOrientation(VERTICAL);
    setLayoutManager(layoutManager);
  }
}
