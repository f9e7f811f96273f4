package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.ui.adapter.StateViewHolder;

@Keep
public class DividerViewHolder extends StateViewHolder {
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
