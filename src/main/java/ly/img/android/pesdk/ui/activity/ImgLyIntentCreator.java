/*
 * Parcelable creator for ImgLyIntent: createFromParcel reads a parcel into an
 * ImgLyIntent.AbstractBreak, and newArray returns an ImgLyIntent array of the requested size.
 */
package ly.img.android.pesdk.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ImgLyIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new ImgLyIntent.AbstractBreak(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImgLyIntent[size];
    }
}
