/*
 * Shows one item as a clickable label, and scales the whole item view to full size when it is
 * selected and smaller when it is not.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.ui.adapter.c_2;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

@Keep
public class BlendModeViewHolder extends c_2 implements View.OnClickListener {
    /**
     * Public, static and mutable, so a new value affects every holder on its next setSelectedState
     * call.
     */
    public static float DESELECTED_SCALE_VALUE = 0.7777778f;
    public static float SELECTED_SCALE_VALUE = 1.0f;
    public final View contentHolder;
    private final TextView textView;

    @Keep
    public BlendModeViewHolder(View v) {
        super(v);
        this.textView = (TextView) v.findViewById(R.id.label);
        this.contentHolder = v.findViewById(R.id.contentHolder);
        // Clicks are taken from the content holder only, not from the whole item view.
        this.contentHolder.setOnClickListener(this);
    }

    @Override
    public void bindData(Object data) {
        // Any data that is not an AbstractItem fails here with a ClassCastException.
        bindData((AbstractItem) data);
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selected) {
        this.contentHolder.setSelected(selected);
        float scale = selected ? SELECTED_SCALE_VALUE : DESELECTED_SCALE_VALUE;
        // Both axes get the same factor, so the item keeps its proportions while it shrinks or
        // grows.
        this.itemView.setScaleX(scale);
        this.itemView.setScaleY(scale);
    }

    public void bindData(AbstractItem rawItem) {
        this.itemView.setContentDescription(rawItem.getName());
        // The label view is optional in the layout, but the content description is always set from
        // the item name.
        if (this.textView != null) {
            this.textView.setText(rawItem.getName());
        }
    }
}
