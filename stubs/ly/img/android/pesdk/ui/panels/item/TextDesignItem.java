/*
 * Stand-in for the photo editor SDK's text design item (not served, not in the tree): an entry of the text design
 * tool's layout list, named by its design's id and shown by a thumbnail.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.viewholder.TextDesignViewHolder;

public class TextDesignItem extends AbstractIdItem {
    public static final Parcelable.Creator<TextDesignItem> CREATOR = new Parcelable.Creator<TextDesignItem>() {
        @Override
        public TextDesignItem createFromParcel(Parcel source) {
            return new TextDesignItem(source);
        }

        @Override
        public TextDesignItem[] newArray(int size) {
            return new TextDesignItem[size];
        }
    };

    public TextDesignItem(String id, int nameRes, ImageSource thumbnailSource) {
        super(id, nameRes, thumbnailSource);
    }

    public TextDesignItem(Parcel in) {
        super(in);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_option;
    }

    @NonNull
    @Override
    public Class<? extends ly.img.android.pesdk.ui.adapter.c_2> getViewHolderClass() {
        return TextDesignViewHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
