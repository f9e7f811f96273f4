/*
 * Reads one of a fixed set of types back from an Android Parcel, chosen by an integer code fixed
 * when the creator is built. createFromParcel hands the parcel to the chosen class's Parcel
 * constructor, and newArray uses the same code to build an array of that class. The two switches
 * must therefore map each code to the same class. Codes 0 through 28 each name a class, and any
 * other code falls through to ColorPipetteItem in both methods. Because the code never changes,
 * one creator serves one type and can be shared as a static CREATOR, as TextDesignWatercolor does
 * with code 1.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.text_design.layout.legacy.TextDesignBlocksLight_V3_5_0;
import ly.img.android.pesdk.backend.text_design.layout.legacy.TextDesignSunshine_V3_5_0;
import ly.img.android.pesdk.backend.text_design.model.TextDesignBanderole;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.linker.UIDataMap;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UIConfigScreenOrientation;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiConfigTrim;
import ly.img.android.pesdk.ui.panels.item.ActivatableOption;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.BrushColorOption;
import ly.img.android.pesdk.ui.panels.item.BrushOption;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem;

public final class MultiTypeParcelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Selects which class both switches build; it is final, so a given creator always produces the
     * same class.
     */
    public final int type;

    /**
     * There is no range check here; a code outside 0 to 28 yields ColorPipetteItem objects and
     * arrays.
     */
    public MultiTypeParcelCreator(int type) {
        super();
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel source) {
        // The cast is unchecked: erasure means nothing verifies the object against T here, so a
        // code that does not match the creator's declared type shows up as a ClassCastException
        // where the caller first uses the result.
        return (T) create(source);
    }

    /**
     * Passes the whole Parcel to the chosen class's Parcel constructor, so how much is read is up
     * to that constructor, and the parcel must already be positioned at that object's data.
     */
    private Object create(Parcel source) {
        switch (this.type) {
            case 0: {
                return new TextDesignSunshine(source);
            }
            case 1: {
                return new TextDesignWatercolor(source);
            }
            case 2: {
                // Codes 2 and 3 build classes from the legacy package rather than from this
                // package.
                return new TextDesignBlocksLight_V3_5_0(source);
            }
            case 3: {
                return new TextDesignSunshine_V3_5_0(source);
            }
            case 4: {
                return new TextDesignBanderole(source);
            }
            case 5: {
                // ConfigMap and UIDataMap use the diamond, and their type arguments are not
                // checked by the cast to T.
                return new ConfigMap<>(source);
            }
            case 6: {
                return new UIDataMap<>(source);
            }
            case 7: {
                return new PanelData(source);
            }
            case 8: {
                return new TitleData(source);
            }
            case 9: {
                return new UIConfigScreenOrientation(source);
            }
            case 10: {
                return new UiConfigAdjustment(source);
            }
            case 11: {
                return new UiConfigAspect(source);
            }
            case 12: {
                return new UiConfigBrush(source);
            }
            case 13: {
                return new UiConfigFilter(source);
            }
            case 14: {
                return new UiConfigFocus(source);
            }
            case 15: {
                return new UiConfigFrame(source);
            }
            case 16: {
                return new UiConfigMainMenu(source);
            }
            case 17: {
                return new UiConfigOverlay(source);
            }
            case 18: {
                return new UiConfigSticker(source);
            }
            case 19: {
                return new UiConfigText(source);
            }
            case 20: {
                return new UiConfigTextDesign(source);
            }
            case 21: {
                return new UiConfigTheme(source);
            }
            case 22: {
                return new UiConfigTrim(source);
            }
            case 23: {
                return new ActivatableOption(source);
            }
            case 24: {
                return new AdjustOption(source);
            }
            case 25: {
                return new BlendModeItem(source);
            }
            case 26: {
                return new BrushColorOption(source);
            }
            case 27: {
                return new BrushOption(source);
            }
            case 28: {
                return new ColorItem(source);
            }
        }
        // Reached for every code the switch does not list, including negatives and anything above
        // 28, so ColorPipetteItem is the fallback type.
        return new ColorPipetteItem(source);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        // Same unchecked cast as createFromParcel; the array's runtime component type comes from
        // the switch below, not from T.
        return (T[]) array(size);
    }

    /**
     * The cases run in reverse order with default first; case order does not change dispatch, and
     * each code still maps to the same class as in create.
     */
    private Object[] array(int size) {
        switch (this.type) {
            default: {
                return new ColorPipetteItem[size];
            }
            case 28: {
                return new ColorItem[size];
            }
            case 27: {
                return new BrushOption[size];
            }
            case 26: {
                return new BrushColorOption[size];
            }
            case 25: {
                return new BlendModeItem[size];
            }
            case 24: {
                return new AdjustOption[size];
            }
            case 23: {
                return new ActivatableOption[size];
            }
            case 22: {
                return new UiConfigTrim[size];
            }
            case 21: {
                return new UiConfigTheme[size];
            }
            case 20: {
                return new UiConfigTextDesign[size];
            }
            case 19: {
                return new UiConfigText[size];
            }
            case 18: {
                return new UiConfigSticker[size];
            }
            case 17: {
                return new UiConfigOverlay[size];
            }
            case 16: {
                return new UiConfigMainMenu[size];
            }
            case 15: {
                return new UiConfigFrame[size];
            }
            case 14: {
                return new UiConfigFocus[size];
            }
            case 13: {
                return new UiConfigFilter[size];
            }
            case 12: {
                return new UiConfigBrush[size];
            }
            case 11: {
                return new UiConfigAspect[size];
            }
            case 10: {
                return new UiConfigAdjustment[size];
            }
            case 9: {
                return new UIConfigScreenOrientation[size];
            }
            case 8: {
                return new TitleData[size];
            }
            case 7: {
                return new PanelData[size];
            }
            case 6: {
                // The generic map types are created as raw arrays, since Java cannot create arrays
                // of a parameterized type.
                return new UIDataMap[size];
            }
            case 5: {
                return new ConfigMap[size];
            }
            case 4: {
                return new TextDesignBanderole[size];
            }
            case 3: {
                return new TextDesignSunshine_V3_5_0[size];
            }
            case 2: {
                return new TextDesignBlocksLight_V3_5_0[size];
            }
            case 1: {
                return new TextDesignWatercolor[size];
            }
            case 0: {
                return new TextDesignSunshine[size];
            }
        }
    }
}
