/*
 * Shows a colour item as a swatch with an optional label and option icon. For a pipette item it
 * also copies position and smoothed colour from a shared ColorPipetteState into the item. The
 * state model is fetched once, when the holder is built. onPositionChanged and onColorValueChanged
 * are the entry points for those copies, and each acts only when the holder is selected, attached
 * and bound to a pipette item.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.ui.adapter.c_2;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem;

@Keep
public class ColorViewHolder extends c_2 implements View.OnClickListener {
    private final View colorView;
    /**
     * Holds the last bound item; the pipette methods act on whatever bindData received most
     * recently.
     */
    private ColorItem currentItem;
    public final View contentHolder;
    /**
     * Field initializers run after super(v), so getStateHandler can be called here.
     */
    private ColorPipetteState colorPipetteState = getStateHandler().getStateModel(ColorPipetteState.class);
    private final View itemOptionIcon;
    private final TextView textView;

    @Keep
    public ColorViewHolder(View v) {
        super(v);
        this.textView = (TextView) v.findViewById(R.id.label);
        this.colorView = v.findViewById(R.id.colorView);
        this.contentHolder = v.findViewById(R.id.contentHolder);
        this.itemOptionIcon = v.findViewById(R.id.itemOptionIcon);
        this.contentHolder.setOnClickListener(this);
    }

    @Override
    public void bindData(Object data) {
        bindData((ColorItem) data);
    }

    @Override
    public void onClick(View v) {
        dispatchSelection();
        dispatchOnItemClick();
    }

    @Override
    public void setSelectedState(boolean selected) {
        if (this.itemOptionIcon != null) {
            // GONE removes the option icon from layout on unselected items instead of just hiding
            // it.
            this.itemOptionIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        this.contentHolder.setSelected(selected);
    }

    public void bindData(ColorItem rawItem) {
        this.currentItem = rawItem;
        this.itemView.setContentDescription(rawItem.getName());
        if (this.textView != null) {
            this.textView.setText(rawItem.getName());
        }
        if (this.colorView != null) {
            // The swatch takes its colour from the item's data object.
            this.colorView.setBackgroundColor(rawItem.getData().getColor());
        }
    }

    public void onPositionChanged() {
        // If any one of the three conditions fails, the pipette position in the state is ignored.
        if (this.contentHolder.isSelected() && this.isAttached && (this.currentItem instanceof ColorPipetteItem)) {
            ColorPipetteItem rawItem = (ColorPipetteItem) this.currentItem;
            rawItem.setPipettePositionX(this.colorPipetteState.getPositionX());
            rawItem.setPipettePositionY(this.colorPipetteState.getPositionY());
        }
    }

    public void onColorValueChanged() {
        if (this.contentHolder.isSelected() && this.isAttached && (this.currentItem instanceof ColorPipetteItem)) {
            ((ColorPipetteItem) this.currentItem).setColor(this.colorPipetteState.getSmoothColor());
            // Only the colour update calls dispatchInvalidate; the position update does not.
            dispatchInvalidate();
        }
    }
}
