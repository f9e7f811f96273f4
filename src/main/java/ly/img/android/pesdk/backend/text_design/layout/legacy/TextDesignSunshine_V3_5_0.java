package ly.img.android.pesdk.backend.text_design.layout.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import companions.TextDesignSunshineCompanion;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.SemVersion;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignSunshine;
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator;

public class TextDesignSunshine_V3_5_0 extends TextDesignSunshine {
   private final SemVersion legacyVersion = new SemVersion(3, 5, 0);

    @Override
    public SemVersion getLegacyVersion() {
        return legacyVersion;
    }

    /**
     * Both constructors apply the same insets and form height, so a design restored from a Parcel
     * matches a freshly built one.
     */
    public TextDesignSunshine_V3_5_0() {
        MultiRect relativeInsets = this.getRelativeInsets();
        relativeInsets.setTop(0.0F);
        // Insets are relative: left and right each take 0.3 of the width, top and bottom none.
        relativeInsets.setLeft(0.3F);
        relativeInsets.setBottom(0.0F);
        relativeInsets.setRight(0.3F);
        this.setRelativeFormHeight(RELATIVE_FORM_HEIGHT);
    }

   public TextDesignSunshine_V3_5_0(Parcel parcel) {
        // The fixed 3.5.0 values overwrite whatever the parent read from the parcel.
        super(parcel);
        MultiRect relativeInsets = this.getRelativeInsets();
        relativeInsets.setTop(0.0F);
        relativeInsets.setLeft(0.3F);
        relativeInsets.setBottom(0.0F);
        relativeInsets.setRight(0.3F);
        this.setRelativeFormHeight(RELATIVE_FORM_HEIGHT);
    }

    public static final Parcelable.Creator<TextDesignSunshine_V3_5_0> CREATOR = new MultiTypeParcelCreator(3);
     public static final TextDesignSunshineCompanion Companion = new TextDesignSunshineCompanion();
    /**
     * Very small relative form height, 0.025.
     */
    private static final float RELATIVE_FORM_HEIGHT = 0.025F;
}
