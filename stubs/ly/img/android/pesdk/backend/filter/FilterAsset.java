/*
 * Stand-in for the photo editor SDK's filter asset (not served, not in the tree): the kind of asset a
 * FilterSettings picks, and NONE_FILER, the asset of no filter. The filter packs (ly.img.android.pesdk.assets.filter)
 * are not in the tree.
 */
package ly.img.android.pesdk.backend.filter;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.AbstractAsset;

public abstract class FilterAsset extends AbstractAsset {
    public static final FilterAsset NONE_FILER = new NoneFilter();

    protected FilterAsset(String id) {
        super(id);
    }

    protected FilterAsset(Parcel parcel) {
        super(parcel);
    }

    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        return FilterAsset.class;
    }

    /** The strength a filter is set to when picked: its full strength. */
    public float getDefaultIntensityValue() {
        return 1f;
    }

    /** Where the strength slider's neutral mark stands. */
    public float getNeutralStartPoint() {
        return 0f;
    }

    /** Whether the filter's strength can be set (every filter but none). */
    public boolean hasIntensityConfig() {
        return true;
    }

    /** No filter: the image as it is. */
    public static final class NoneFilter extends FilterAsset {
        public static final Parcelable.Creator<NoneFilter> CREATOR = new Parcelable.Creator<NoneFilter>() {
            @Override
            public NoneFilter createFromParcel(Parcel source) {
                new NoneFilter(source);
                return (NoneFilter) NONE_FILER;
            }

            @Override
            public NoneFilter[] newArray(int size) {
                return new NoneFilter[size];
            }
        };

        private NoneFilter() {
            super("imgly_filter_none");
        }

        private NoneFilter(Parcel parcel) {
            super(parcel);
        }

        @Override
        public boolean hasIntensityConfig() {
            return false;
        }
    }
}
