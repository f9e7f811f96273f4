/*
 * Builds instances and typed arrays of the state package's Parcelable classes from one class, with
 * the integer type choosing which class is made. Android calls createFromParcel to rebuild one
 * object from a Parcel and newArray to size an array of that class. Both switches use the same
 * numbering, so a given type maps to the same class in either method, and each instance serves
 * exactly one class.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Type code fixed at construction; 0 to 22 select the named classes, and any other value,
     * negative ones included, falls to the WatermarkSettings default in both methods.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object by handing the whole Parcel to the chosen class's Parcel constructor, which
     * consumes the fields in the order that class wrote them; where present, the Kotlin check
     * throws a NullPointerException naming source before construction if the Parcel is null.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        // Example: a creator built with type 12 returns a FilterSettings read from source.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(source, "source");
                return new VideoCompositionSettings.CompositionPartImpl(source);
            case 1:
                // Types 1, 9 and 15 call their constructor without the preceding null check.
                return new AbsStaticLayerReferance(source);
            case 2:
                Intrinsics.checkNotNullParameter(source, "source");
                return new AssetConfig(source);
            case 3:
                Intrinsics.checkNotNullParameter(source, "source");
                return new AudioOverlaySettings(source);
            case 4:
                Intrinsics.checkNotNullParameter(source, "source");
                return new BrushSettings(source);
            case 5:
                Intrinsics.checkNotNullParameter(source, "source");
                return new CameraSettings(source);
            case 6:
                Intrinsics.checkNotNullParameter(source, "source");
                return new CameraState(source);
            case 7:
                Intrinsics.checkNotNullParameter(source, "source");
                return new CanvasSettings(source);
            case 8:
                Intrinsics.checkNotNullParameter(source, "source");
                return new ColorAdjustmentSettings(source);
            case 9:
                return new ColorPipetteState(source);
            case 10:
                Intrinsics.checkNotNullParameter(source, "source");
                return new CropMaskSettings(source);
            case 11:
                Intrinsics.checkNotNullParameter(source, "source");
                return new EditorLoadSettings(source);
            case 12:
                Intrinsics.checkNotNullParameter(source, "source");
                return new FilterSettings(source);
            case 13:
                Intrinsics.checkNotNullParameter(source, "source");
                return new FocusSettings(source);
            case 14:
                Intrinsics.checkNotNullParameter(source, "source");
                return new FrameSettings(source);
            case 15:
                return new LayerListSettings(source);
            case 16:
                Intrinsics.checkNotNullParameter(source, "source");
                return new LoadSettings(source);
            case 17:
                Intrinsics.checkNotNullParameter(source, "source");
                return new OverlaySettings(source);
            case 18:
                Intrinsics.checkNotNullParameter(source, "source");
                return new PhotoEditorSaveSettings(source);
            case 19:
                Intrinsics.checkNotNullParameter(source, "source");
                return new TransformSettings(source);
            case 20:
                Intrinsics.checkNotNullParameter(source, "source");
                return new TrimSettings(source);
            case 21:
                Intrinsics.checkNotNullParameter(source, "source");
                return new VideoCompositionSettings(source);
            case 22:
                Intrinsics.checkNotNullParameter(source, "source");
                return new VideoEditorSaveSettings(source);
            // Every type above 22 or below 0 lands here, so an out-of-range code still returns a
            // WatermarkSettings rather than throwing.
            default:
                Intrinsics.checkNotNullParameter(source, "source");
                return new WatermarkSettings(source);
        }
    }

    /**
     * Gives Android a correctly typed array for a batch of this class; for example type 3 with
     * size 4 returns an AudioOverlaySettings array of four null slots, and a negative size throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new VideoCompositionSettings.CompositionPartImpl[size];
            case 1:
                return new AbsStaticLayerReferance[size];
            case 2:
                return new AssetConfig[size];
            case 3:
                return new AudioOverlaySettings[size];
            case 4:
                return new BrushSettings[size];
            case 5:
                return new CameraSettings[size];
            case 6:
                return new CameraState[size];
            case 7:
                return new CanvasSettings[size];
            case 8:
                return new ColorAdjustmentSettings[size];
            case 9:
                return new ColorPipetteState[size];
            case 10:
                return new CropMaskSettings[size];
            case 11:
                return new EditorLoadSettings[size];
            case 12:
                return new FilterSettings[size];
            case 13:
                return new FocusSettings[size];
            case 14:
                return new FrameSettings[size];
            case 15:
                return new LayerListSettings[size];
            case 16:
                return new LoadSettings[size];
            case 17:
                return new OverlaySettings[size];
            case 18:
                return new PhotoEditorSaveSettings[size];
            case 19:
                return new TransformSettings[size];
            case 20:
                return new TrimSettings[size];
            case 21:
                return new VideoCompositionSettings[size];
            case 22:
                return new VideoEditorSaveSettings[size];
            // Matches the createFromParcel default, so out-of-range codes still pair an object
            // with an array of its own class.
            default:
                return new WatermarkSettings[size];
        }
    }
}
