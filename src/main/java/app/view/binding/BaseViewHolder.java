package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that shows the item its adapter hands to bind (the plans screen's pager rows).
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);
}
