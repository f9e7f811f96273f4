/*
 * Backs a divider row that carries no data and cannot be selected, so both overrides do nothing.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.adapter.c_2;

@Keep
public class DividerViewHolder extends c_2 {
    @Keep
    public DividerViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(Object data) {
    }

    @Override
    public void setSelectedState(boolean isSelected) {
    }
}
