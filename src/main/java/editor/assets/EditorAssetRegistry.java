/*
 * Registers the image editor's stock assets in a settings holder: fonts, emoticon and shape
 * stickers, text designs, blend modes, filters, frames and overlays, then the editor's UI theme. A
 * static initializer merges the static `assets` maps of a fixed list of classes into one shared
 * map the first time this class is initialized. The method registerAssets casts its argument to
 * the SDK's SettingsHolderInterface, fetches typed asset maps from AssetConfig and adds entries to
 * them in source order, passing the holder on to CanvasAssetRegistry partway through. The method
 * never reads the shared map, but because it is a static method, its first call runs the static
 * initializer before its body.
 */
package editor.assets;

import com.symero.planyourgramScheduler.R;

import java.util.HashMap;

import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetAD1920;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetAncient;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetBW;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetBleached;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetBleachedBlue;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetBlueShadows;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetBlues;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetBreeze;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetCelsius;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetChest;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetClassic;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetColorful;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetCool;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetCottonCandy;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetCreamy;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetEighties;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetElder;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetEvening;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetFall;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetFixie;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetFood;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetFridge;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetFront;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetGlam;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetGobblin;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetHighCarb;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetHighContrast;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetK1;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetK2;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetK6;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetKDynamic;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetKeen;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetLenin;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetLitho;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetLomo;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetLomo100;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetLucid;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetMellow;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetNeat;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetNoGreen;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetOrchid;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetPale;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetPitched;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetPlate;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetPola669;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetPolaSx;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetPro400;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetQuozi;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSepiahigh;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSettled;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSeventies;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSin;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSoft;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSteel;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSummer;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetSunset;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetTender;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetTexas;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetTwilight;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetWinter;
import ly.img.android.pesdk.assets.filter.basic.ColorFilterAssetX400;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetBreezy;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetClash;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetDeepBlue;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetDesert;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetFrog;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetPeach;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetPlum;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetSunset;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.FrameLayoutMode;
import ly.img.android.pesdk.backend.frame.FrameTileMode;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.config.BlendModeAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocks;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksCondensed;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksLight;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrate;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrateSimple;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidth;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidthFat;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMasked;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedBadge;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubble;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubbleComic;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMultiline;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignParticles;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignRotated;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignSunshine;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignWatercolor;
import ly.img.android.pesdk.backend.text_design.layout.legacy.TextDesignBlocksLight_V3_5_0;
import ly.img.android.pesdk.backend.text_design.layout.legacy.TextDesignSunshine_V3_5_0;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;

import registry.BusinessAccountsViewModel;
import registry.CaptionViewHolder;
import registry.CollectionCallback;
import registry.CollectionClickListener;
import registry.BrandFormState;
import registry.CreateBrandViewModelImpl;
import registry.BrandValidationResult;
import registry.ChatNotificationController;
import registry.CollectionViewHolder;
import registry.SearchViewModel;
import registry.ProfileViewModel;
import registry.ToolbarViewModel;
import registry.SettingsViewModel;
import registry.NotificationViewModel;
import registry.MainViewModel;
import registry.LinktreeScheduleLinksUIEvent;
import registry.EqualityState;
import registry.TokenViewModel;
import registry.LazyResettable;
import registry.TipListAdapter;
import registry.AudioBuffer;
import registry.CreatePageViewModel;
import registry.UserViewModel;

import collectionUtils.AppUtils;

/**
 * Declared abstract and given only static members, so it is used through the class itself and is
 * never instantiated. The class-level map and registerAssets work on their own; neither one's
 * result depends on the other.
 */
public abstract class EditorAssetRegistry {

    /**
     * Process-wide map filled once by the static block below and never changed again in this
     * class. The reference is final, but the HashMap inside is not, so any code that can see this
     * public field can still add or remove entries. The map is also raw-typed, so keys and values
     * go unchecked at compile time. HashMap is not synchronized, so writes from outside this class
     * need their own locking if other threads read the map.
     */
    public static final HashMap assetRegistry = new HashMap<>();

    static {

        // Runs once, on the first initialization of EditorAssetRegistry, such as the first call to
        // registerAssets or the first read of assetRegistry. Each source map is copied in the
        // order listed. When two sources share a key, putAll replaces the earlier value with the
        // later one. For example, a key present in both this map and ChatNotificationController's
        // map ends up holding ChatNotificationController's value. If any `assets` field is null,
        // putAll throws, and class initialization then fails with ExceptionInInitializerError.
        assetRegistry.putAll(BusinessAccountsViewModel.assets);
        assetRegistry.putAll(SearchViewModel.assets);
        assetRegistry.putAll(SettingsViewModel.assets);
        assetRegistry.putAll(BrandFormState.assets);
        assetRegistry.putAll(CollectionViewHolder.assets);
        assetRegistry.putAll(CaptionViewHolder.assets);
        assetRegistry.putAll(LinktreeScheduleLinksUIEvent.assets);
        assetRegistry.putAll(AudioBuffer.assets);
        assetRegistry.putAll(TipListAdapter.assets);
        assetRegistry.putAll(UserViewModel.assets);
        assetRegistry.putAll(EqualityState.assets);
        assetRegistry.putAll(LazyResettable.assets);
        assetRegistry.putAll(CollectionCallback.assets);
        assetRegistry.putAll(MainViewModel.assets);
        assetRegistry.putAll(CreatePageViewModel.assets);
        assetRegistry.putAll(ToolbarViewModel.assets);
        assetRegistry.putAll(CollectionClickListener.assets);
        assetRegistry.putAll(BrandValidationResult.assets);
        assetRegistry.putAll(ProfileViewModel.assets);
        assetRegistry.putAll(CreateBrandViewModelImpl.assets);
        assetRegistry.putAll(NotificationViewModel.assets);
        assetRegistry.putAll(TokenViewModel.assets);
        // Last source in the sequence, so its entries win over any earlier ones with the same key.
        // Moving a line in this block changes which value survives a key clash.
        assetRegistry.putAll(ChatNotificationController.assets);
    }

    /**
     * Takes a plain Object but needs a SettingsHolderInterface. Any other type fails at the cast
     * with ClassCastException before anything is registered. A null argument passes the cast and
     * then fails with NullPointerException at the first getSettingsModel call. Nothing here checks
     * whether assets were already added, so a second call on the same holder repeats every add.
     * Entries go in three font batches, emoticon stickers, text designs, blend modes, filters,
     * shape stickers, frames and overlays, and the theme is set last.
     */
    public static void registerAssets(Object initializable) {
        // The cast is the only type check. Everything below reaches the editor's configuration
        // through this holder, by asking getSettingsModel for the AssetConfig or UiConfigTheme
        // model.
        SettingsHolderInterface config = (SettingsHolderInterface) initializable;

        // First of three FontAsset maps fetched in this method; fonts1 and fonts2 later ask
        // AssetConfig for the same asset type. Each FontAsset pairs an id with a file path under
        // the app's fonts folder. This batch adds 23 fonts that each name their own file, then six
        // extra ids that point at files from this batch or from the third batch.
        ConfigMap fonts = config.getSettingsModel(AssetConfig.class).getAssetMap(FontAsset.class);
        fonts.add(new FontAsset("imgly_font_aleo_bold", "fonts/imgly_font_aleo_bold.otf"));
        fonts.add(new FontAsset("imgly_font_ostrich_sans_black", "fonts/imgly_font_ostrich_sans_black.otf"));
        fonts.add(new FontAsset("imgly_font_amaticsc", "fonts/imgly_font_amaticsc.ttf"));
        fonts.add(new FontAsset("imgly_font_sancreek", "fonts/imgly_font_sancreek.ttf"));
        fonts.add(new FontAsset("imgly_font_kumar_one_outline", "fonts/imgly_font_kumar_one_outline.ttf"));
        fonts.add(new FontAsset("imgly_font_fira_sans_regular", "fonts/imgly_font_fira_sans_regular.ttf"));
        fonts.add(new FontAsset("imgly_font_nixie_one", "fonts/imgly_font_nixie_one.ttf"));
        fonts.add(new FontAsset("imgly_font_lobster", "fonts/imgly_font_lobster.otf"));
        fonts.add(new FontAsset("imgly_font_molle", "fonts/imgly_font_molle.ttf"));
        fonts.add(new FontAsset("imgly_font_ostrich_sans_bold", "fonts/imgly_font_ostrich_sans_bold.otf"));
        fonts.add(new FontAsset("imgly_font_oswald_semi_bold", "fonts/imgly_font_oswald_semi_bold.ttf"));
        fonts.add(new FontAsset("imgly_font_codystar", "fonts/imgly_font_codystar.ttf"));
        fonts.add(new FontAsset("imgly_font_poppins", "fonts/imgly_font_poppins.ttf"));
        fonts.add(new FontAsset("imgly_font_trash_hand", "fonts/imgly_font_trash_hand.ttf"));
        fonts.add(new FontAsset("imgly_font_imgly_font_archivo_black", "fonts/imgly_font_archivo_black.ttf"));
        fonts.add(new FontAsset("imgly_font_carter_one", "fonts/imgly_font_carter_one.ttf"));
        fonts.add(new FontAsset("imgly_font_krona_one", "fonts/imgly_font_krona_one.ttf"));
        fonts.add(new FontAsset("imgly_font_monoton", "fonts/imgly_font_monoton.ttf"));
        fonts.add(new FontAsset("imgly_font_notable", "fonts/imgly_font_notable.ttf"));
        fonts.add(new FontAsset("imgly_font_palanquin_dark_semi_bold", "fonts/imgly_font_palanquin_dark_semi_bold.ttf"));
        fonts.add(new FontAsset("imgly_font_stint_ultra_expanded", "fonts/imgly_font_stint_ultra_expanded.ttf"));
        fonts.add(new FontAsset("imgly_font_yeseva_one", "fonts/imgly_font_yeseva_one.ttf"));
        // Last of the 23 fonts in this batch with a file of its own; the lines after it register
        // extra ids against files already named above or added later.
        fonts.add(new FontAsset("imgly_font_vt323", "fonts/imgly_font_vt323.ttf"));


        // Alternative font ids that reuse bundled font files
        fonts.add(new FontAsset("imgly_font_bernier_regular", "fonts/imgly_font_sancreek.ttf"));
        fonts.add(new FontAsset("imgly_font_cheque_regular", "fonts/imgly_font_kumar_one_outline.ttf"));
        // Points at the Permanent Marker file, whose own id is only registered in the third font
        // batch further down. This entry depends only on the path string, not on that later id.
        fonts.add(new FontAsset("imgly_font_gagalin_regular", "fonts/imgly_font_permanent_marker.ttf"));
        fonts.add(new FontAsset("imgly_font_hagin_caps_thin", "fonts/imgly_font_nixie_one.ttf"));
        fonts.add(new FontAsset("imgly_font_nexa_script", "fonts/imgly_font_molle.ttf"));
        fonts.add(new FontAsset("imgly_font_perfograma", "fonts/imgly_font_codystar.ttf"));


        int unusedIndex = collectionUtils.CreatePageViewModel.unusedIndex;
        int unusedIndex1 = app.jalmeria.FilterToolRegistrar.INIT;
        int unusedIndex2 = app.jalmeria.StickerToolRegistrar.INIT;
        int unusedIndex3 = app.jalmeria.AdjustmentToolRegistry.INIT_TRIGGER;
        // ImageStickerAsset map for the emoticon set. The shape stickers further down are added to
        // a map fetched the same way, by the same asset type. Each sticker pairs a string id with
        // a drawable resource id from R, so renaming a drawable breaks compilation here.
        ConfigMap stickers = config.getSettingsModel(AssetConfig.class).getAssetMap(ImageStickerAsset.class);
        // Every one of the 58 emoticons in this block uses the NO_OPTIONS option mode. The shape
        // stickers below use COLORIZED_STICKER instead, which is the only per-sticker setting that
        // differs between the two sets.
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_grin", R.drawable.imgly_sticker_emoticons_grin, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_laugh", R.drawable.imgly_sticker_emoticons_laugh, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_smile", R.drawable.imgly_sticker_emoticons_smile, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_wink", R.drawable.imgly_sticker_emoticons_wink, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_tongue_out_wink", R.drawable.imgly_sticker_emoticons_tongue_out_wink, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_angel", R.drawable.imgly_sticker_emoticons_angel, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_kisses", R.drawable.imgly_sticker_emoticons_kisses, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_loving", R.drawable.imgly_sticker_emoticons_loving, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_kiss", R.drawable.imgly_sticker_emoticons_kiss, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_wave", R.drawable.imgly_sticker_emoticons_wave, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_nerd", R.drawable.imgly_sticker_emoticons_nerd, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_cool", R.drawable.imgly_sticker_emoticons_cool, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_blush", R.drawable.imgly_sticker_emoticons_blush, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_duckface", R.drawable.imgly_sticker_emoticons_duckface, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_furious", R.drawable.imgly_sticker_emoticons_furious, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_angry", R.drawable.imgly_sticker_emoticons_angry, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_steaming_furious", R.drawable.imgly_sticker_emoticons_steaming_furious, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_sad", R.drawable.imgly_sticker_emoticons_sad, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_anxious", R.drawable.imgly_sticker_emoticons_anxious, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_cry", R.drawable.imgly_sticker_emoticons_cry, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_sobbing", R.drawable.imgly_sticker_emoticons_sobbing, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_loud_cry", R.drawable.imgly_sticker_emoticons_loud_cry, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_wide_grin", R.drawable.imgly_sticker_emoticons_wide_grin, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_impatient", R.drawable.imgly_sticker_emoticons_impatient, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_tired", R.drawable.imgly_sticker_emoticons_tired, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_asleep", R.drawable.imgly_sticker_emoticons_asleep, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_sleepy", R.drawable.imgly_sticker_emoticons_sleepy, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_deceased", R.drawable.imgly_sticker_emoticons_deceased, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_attention", R.drawable.imgly_sticker_emoticons_attention, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_question", R.drawable.imgly_sticker_emoticons_question, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_not_speaking_to_you", R.drawable.imgly_sticker_emoticons_not_speaking_to_you, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_sick", R.drawable.imgly_sticker_emoticons_sick, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        // Id and drawable name match letter for letter on every line of this block. Keeping them
        // equal is a rule the code follows, not one it enforces: a mismatch would still compile as
        // long as the drawable exists.
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_pumpkin", R.drawable.imgly_sticker_emoticons_pumpkin, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_boxer", R.drawable.imgly_sticker_emoticons_boxer, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_idea", R.drawable.imgly_sticker_emoticons_idea, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_smoking", R.drawable.imgly_sticker_emoticons_smoking, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_beer", R.drawable.imgly_sticker_emoticons_beer, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_skateboard", R.drawable.imgly_sticker_emoticons_skateboard, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_guitar", R.drawable.imgly_sticker_emoticons_guitar, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_music", R.drawable.imgly_sticker_emoticons_music, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_sunbathing", R.drawable.imgly_sticker_emoticons_sunbathing, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_hippie", R.drawable.imgly_sticker_emoticons_hippie, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_humourous", R.drawable.imgly_sticker_emoticons_humourous, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_hitman", R.drawable.imgly_sticker_emoticons_hitman, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_harry_potter", R.drawable.imgly_sticker_emoticons_harry_potter, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_business", R.drawable.imgly_sticker_emoticons_business, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_batman", R.drawable.imgly_sticker_emoticons_batman, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_skull", R.drawable.imgly_sticker_emoticons_skull, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_ninja", R.drawable.imgly_sticker_emoticons_ninja, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_masked", R.drawable.imgly_sticker_emoticons_masked, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_alien", R.drawable.imgly_sticker_emoticons_alien, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_wrestler", R.drawable.imgly_sticker_emoticons_wrestler, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_devil", R.drawable.imgly_sticker_emoticons_devil, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_star", R.drawable.imgly_sticker_emoticons_star, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_baby_chicken", R.drawable.imgly_sticker_emoticons_baby_chicken, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_rabbit", R.drawable.imgly_sticker_emoticons_rabbit, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_pig", R.drawable.imgly_sticker_emoticons_pig, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        // Last of the 58 emoticon stickers; the next registrations in source order are the text
        // designs.
        stickers.add(new ImageStickerAsset("imgly_sticker_emoticons_chicken", R.drawable.imgly_sticker_emoticons_chicken, ImageStickerAsset.OPTION_MODE.NO_OPTIONS));
        int unusedIndex4 = app.jalmeria.TextToolRegistrar.INIT;
        int unusedIndex5 = app.jalmeria.FrameToolRegistrar.INIT;
        int unusedIndex6 = app.jalmeria.OverlayToolRegistrar.INIT;

        // Registers 18 text-design layouts in a single addAsset call with an AbstractAsset array,
        // instead of going through a typed ConfigMap. Blocks Light and Sunshine each appear twice:
        // once from the current layout package and once from the legacy V3_5_0 package. The array
        // order is the order in which they are passed to addAsset.
        config.getSettingsModel(AssetConfig.class).addAsset(new AbstractAsset[]{
                new TextDesignBlocks(),
                new TextDesignBlocksCondensed(),
                new TextDesignBlocksLight(),
                new TextDesignBlocksLight_V3_5_0(),
                new TextDesignCelebrate(),
                new TextDesignCelebrateSimple(),
                new TextDesignEqualWidth(),
                new TextDesignEqualWidthFat(),
                new TextDesignMasked(),
                new TextDesignMaskedBadge(),
                new TextDesignMaskedSpeechBubble(),
                new TextDesignMaskedSpeechBubbleComic(),
                new TextDesignMultiline(),
                new TextDesignParticles(),
                new TextDesignRotated(),
                new TextDesignSunshine(),
                new TextDesignSunshine_V3_5_0(),
                new TextDesignWatercolor()
        });

        int unusedIndex7 = app.jalmeria.BrushToolRegistry.INIT_TRIGGER;
        // Registers nine blend modes. The overlays near the end of this method use LIGHTEN,
        // SCREEN, OVERLAY and MULTIPLY, and each of those four is among the modes added here.
        ConfigMap blendModes = config.getSettingsModel(AssetConfig.class).getAssetMap(BlendModeAsset.class);
        // The asset id comes from the BlendMode constant's own getId(), so the id and the mode
        // cannot drift apart. Adding a mode needs only the enum constant, used twice.
        blendModes.add(new BlendModeAsset(BlendMode.NORMAL.getId(), BlendMode.NORMAL));
        blendModes.add(new BlendModeAsset(BlendMode.SCREEN.getId(), BlendMode.SCREEN));
        blendModes.add(new BlendModeAsset(BlendMode.DARKEN.getId(), BlendMode.DARKEN));
        blendModes.add(new BlendModeAsset(BlendMode.LIGHTEN.getId(), BlendMode.LIGHTEN));
        blendModes.add(new BlendModeAsset(BlendMode.OVERLAY.getId(), BlendMode.OVERLAY));
        blendModes.add(new BlendModeAsset(BlendMode.MULTIPLY.getId(), BlendMode.MULTIPLY));
        blendModes.add(new BlendModeAsset(BlendMode.COLOR_BURN.getId(), BlendMode.COLOR_BURN));
        blendModes.add(new BlendModeAsset(BlendMode.HARD_LIGHT.getId(), BlendMode.HARD_LIGHT));
        // SOFT_LIGHT is the ninth and last blend mode added.
        blendModes.add(new BlendModeAsset(BlendMode.SOFT_LIGHT.getId(), BlendMode.SOFT_LIGHT));
        int unusedIndex8 = AppUtils.unusedIndex;
        // Second FontAsset batch: 15 fonts with their own files, the Cookie Regular id, and five
        // alias ids. Both .ttf and .otf paths appear here as well, such as Handycheera and
        // Montserrat Light as .otf.
        ConfigMap fonts1 = config.getSettingsModel(AssetConfig.class).getAssetMap(FontAsset.class);
        fonts1.add(new FontAsset("imgly_font_abril_fatface_regular", "fonts/imgly_font_abril_fatface_regular.ttf"));
        fonts1.add(new FontAsset("imgly_font_allison_regular", "fonts/imgly_font_allison_regular.ttf"));
        fonts1.add(new FontAsset("imgly_font_handycheera_regular", "fonts/imgly_font_handycheera_regular.otf"));
        // Hello Sunshine has no file of its own; it loads the Cookie Regular file, which only gets
        // its own id further down in this batch.
        fonts1.add(new FontAsset("imgly_font_hello_sunshine", "fonts/imgly_font_cookie_regular.ttf"));
        // Points at the same Cookie Regular file as the line above, so the plain and italic ids
        // load one typeface. Only the id tells them apart here.
        fonts1.add(new FontAsset("imgly_font_hello_sunshine_italic", "fonts/imgly_font_cookie_regular.ttf"));
        // Loads the Permanent Marker file before that file's own id exists; its id is added in the
        // third batch.
        fonts1.add(new FontAsset("imgly_font_hello_sunshine_marker", "fonts/imgly_font_permanent_marker.ttf"));
        fonts1.add(new FontAsset("imgly_font_montserrat_light", "fonts/imgly_font_montserrat_light.otf"));
        fonts1.add(new FontAsset("imgly_font_ostrich_sans_heavy", "fonts/imgly_font_ostrich_sans_heavy.otf"));
        fonts1.add(new FontAsset("imgly_font_roboto_black", "fonts/imgly_font_roboto_black.ttf"));
        fonts1.add(new FontAsset("imgly_font_roboto_light", "fonts/imgly_font_roboto_light.ttf"));
        fonts1.add(new FontAsset("imgly_font_petit_formal_script", "fonts/imgly_font_petit_formal_script.ttf"));
        fonts1.add(new FontAsset("imgly_font_rasa_500", "fonts/imgly_font_rasa_500.ttf"));
        fonts1.add(new FontAsset("imgly_font_rasa_regular", "fonts/imgly_font_rasa_regular.ttf"));
        fonts1.add(new FontAsset("imgly_font_sue_ellen_francisco", "fonts/imgly_font_sue_ellen_francisco.ttf"));
        fonts1.add(new FontAsset("imgly_font_ultra", "fonts/imgly_font_ultra.ttf"));


        // Gives Cookie Regular its own id. Before this line three other ids in this batch already
        // point at this file, and the Wolesbro alias below adds a fourth.
        fonts1.add(new FontAsset("imgly_font_cookie_regular", "fonts/imgly_font_cookie_regular.ttf"));
        // Alternative font ids that reuse bundled font files
        fonts1.add(new FontAsset("imgly_font_panton_black_caps", "fonts/imgly_font_roboto_black.ttf"));
        fonts1.add(new FontAsset("imgly_font_panton_light_caps", "fonts/imgly_font_roboto_light.ttf"));
        fonts1.add(new FontAsset("imgly_font_summer_font_light", "fonts/imgly_font_sue_ellen_francisco.ttf"));
        fonts1.add(new FontAsset("imgly_font_amberlight", "fonts/imgly_font_allison_regular.ttf"));
        // Fourth id that loads the Cookie Regular file, after Hello Sunshine, Hello Sunshine
        // Italic and Cookie Regular itself.
        fonts1.add(new FontAsset("imgly_font_wolesbro", "fonts/imgly_font_cookie_regular.ttf"));

        // FilterAsset map, filled with the library's none entry first, then 8 duotone filters,
        // then 61 color filters, each made with its no-argument constructor.
        ConfigMap filters = config.getSettingsModel(AssetConfig.class).getAssetMap(FilterAsset.class);
        // Library-provided none entry, used under the constant name the library gives it. It is
        // added before any real filter, so it comes first in this block's sequence.
        filters.add(FilterAsset.NONE_FILER);
        // First of eight duotone filters, Breezy through Sunset; they are added before any color
        // filter.
        filters.add(new DuotoneFilterAssetBreezy());
        filters.add(new DuotoneFilterAssetClash());
        filters.add(new DuotoneFilterAssetDeepBlue());
        filters.add(new DuotoneFilterAssetDesert());
        filters.add(new DuotoneFilterAssetFrog());
        filters.add(new DuotoneFilterAssetPeach());
        filters.add(new DuotoneFilterAssetPlum());
        filters.add(new DuotoneFilterAssetSunset());
        // The 61 color filters start here and go roughly in alphabetical order. Blues comes before
        // BlueShadows, and BW sits between Breeze and Celsius.
        filters.add(new ColorFilterAssetAD1920());
        filters.add(new ColorFilterAssetAncient());
        filters.add(new ColorFilterAssetBleached());
        filters.add(new ColorFilterAssetBleachedBlue());
        filters.add(new ColorFilterAssetBlues());
        filters.add(new ColorFilterAssetBlueShadows());
        filters.add(new ColorFilterAssetBreeze());
        filters.add(new ColorFilterAssetBW());
        filters.add(new ColorFilterAssetCelsius());
        filters.add(new ColorFilterAssetChest());
        filters.add(new ColorFilterAssetClassic());
        filters.add(new ColorFilterAssetColorful());
        filters.add(new ColorFilterAssetCool());
        filters.add(new ColorFilterAssetCottonCandy());
        filters.add(new ColorFilterAssetCreamy());
        filters.add(new ColorFilterAssetEighties());
        filters.add(new ColorFilterAssetElder());
        filters.add(new ColorFilterAssetEvening());
        filters.add(new ColorFilterAssetFall());
        filters.add(new ColorFilterAssetFixie());
        filters.add(new ColorFilterAssetFood());
        filters.add(new ColorFilterAssetFridge());
        filters.add(new ColorFilterAssetFront());
        filters.add(new ColorFilterAssetGlam());
        filters.add(new ColorFilterAssetGobblin());
        filters.add(new ColorFilterAssetHighCarb());
        filters.add(new ColorFilterAssetHighContrast());
        filters.add(new ColorFilterAssetK1());
        filters.add(new ColorFilterAssetK2());
        filters.add(new ColorFilterAssetK6());
        filters.add(new ColorFilterAssetKDynamic());
        filters.add(new ColorFilterAssetKeen());
        filters.add(new ColorFilterAssetLenin());
        filters.add(new ColorFilterAssetLitho());
        filters.add(new ColorFilterAssetLomo());
        filters.add(new ColorFilterAssetLomo100());
        filters.add(new ColorFilterAssetLucid());
        filters.add(new ColorFilterAssetMellow());
        filters.add(new ColorFilterAssetNeat());
        filters.add(new ColorFilterAssetNoGreen());
        filters.add(new ColorFilterAssetOrchid());
        filters.add(new ColorFilterAssetPale());
        filters.add(new ColorFilterAssetPitched());
        filters.add(new ColorFilterAssetPlate());
        filters.add(new ColorFilterAssetPola669());
        filters.add(new ColorFilterAssetPolaSx());
        filters.add(new ColorFilterAssetPro400());
        filters.add(new ColorFilterAssetQuozi());
        filters.add(new ColorFilterAssetSepiahigh());
        filters.add(new ColorFilterAssetSettled());
        filters.add(new ColorFilterAssetSeventies());
        filters.add(new ColorFilterAssetSin());
        filters.add(new ColorFilterAssetSoft());
        filters.add(new ColorFilterAssetSteel());
        filters.add(new ColorFilterAssetSummer());
        filters.add(new ColorFilterAssetSunset());
        filters.add(new ColorFilterAssetTender());
        filters.add(new ColorFilterAssetTexas());
        filters.add(new ColorFilterAssetTwilight());
        filters.add(new ColorFilterAssetWinter());
        // X400 is the last filter added. Shape stickers follow, in a map fetched by the same
        // ImageStickerAsset type as the emoticons.
        filters.add(new ColorFilterAssetX400());



        // Adds 20 shape stickers: 15 badges, 2 arrows and 3 sprays. The badge numbers are not in
        // ascending order (01, 04, 12, 06, ...), and this line order is the order in which they
        // are added.
        ConfigMap shapeStickers = config.getSettingsModel(AssetConfig.class).getAssetMap(ImageStickerAsset.class);
        // Every shape sticker uses the COLORIZED_STICKER option mode, unlike the NO_OPTIONS
        // emoticons. The id again repeats the drawable name.
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_01", R.drawable.imgly_sticker_shapes_badge_01, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_04", R.drawable.imgly_sticker_shapes_badge_04, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_12", R.drawable.imgly_sticker_shapes_badge_12, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_06", R.drawable.imgly_sticker_shapes_badge_06, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_13", R.drawable.imgly_sticker_shapes_badge_13, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_36", R.drawable.imgly_sticker_shapes_badge_36, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_08", R.drawable.imgly_sticker_shapes_badge_08, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_11", R.drawable.imgly_sticker_shapes_badge_11, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_35", R.drawable.imgly_sticker_shapes_badge_35, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_28", R.drawable.imgly_sticker_shapes_badge_28, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_32", R.drawable.imgly_sticker_shapes_badge_32, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_15", R.drawable.imgly_sticker_shapes_badge_15, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_20", R.drawable.imgly_sticker_shapes_badge_20, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_18", R.drawable.imgly_sticker_shapes_badge_18, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_badge_19", R.drawable.imgly_sticker_shapes_badge_19, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        // Two arrow shapes, 02 and 03, follow the 15 badges.
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_arrow_02", R.drawable.imgly_sticker_shapes_arrow_02, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_arrow_03", R.drawable.imgly_sticker_shapes_arrow_03, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        // Spray shapes 01, 04 and 03 close the shape-sticker list in that order.
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_spray_01", R.drawable.imgly_sticker_shapes_spray_01, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_spray_04", R.drawable.imgly_sticker_shapes_spray_04, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        shapeStickers.add(new ImageStickerAsset("imgly_sticker_shapes_spray_03", R.drawable.imgly_sticker_shapes_spray_03, ImageStickerAsset.OPTION_MODE.COLORIZED_STICKER));
        // The library's none frame is added to the FrameAsset map before CanvasAssetRegistry runs
        // and before the four custom frames below, so it is the first frame this method adds.
        config.getSettingsModel(AssetConfig.class).getAssetMap(FrameAsset.class).add(FrameAsset.NONE_FRAME);
        // Passes the same settings holder on to CanvasAssetRegistry.registerAssets. Whatever that
        // call adds comes after the none frame and before the four patch frames below in this
        // method's call sequence.
        collectionUtils.CanvasAssetRegistry.registerAssets(config);
        // FrameAsset map for the four nine-patch style frames. Each one is built from four
        // FrameImageGroups in the order top, left, right, bottom. The side groups take a start
        // image, a middle image, the middle's tile mode and an end image.
        ConfigMap shapes = config.getSettingsModel(AssetConfig.class).getAssetMap(FrameAsset.class);

        // Dia is the only one of the four frames using HorizontalInside layout and Repeat for its
        // top and bottom strips. The other three use VerticalInside and Stretch. Its trailing
        // FrameAsset value is 0.075 against 0.1 for the rest.
        shapes.add(new FrameAsset("imgly_frame_dia", new CustomPatchFrameAsset(
                FrameLayoutMode.HorizontalInside,
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_dia_top), FrameTileMode.Repeat),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_dia_top_left),
                        ImageSource.create(R.drawable.imgly_frame_dia_left), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_dia_bottom_left)),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_dia_top_right),
                        ImageSource.create(R.drawable.imgly_frame_dia_right), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_dia_bottom_right)),
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_dia_bottom), FrameTileMode.Repeat)

        ), 0.075f));

        // Art Decor stretches all four middle strips. Its corner images are given in the left and
        // right groups: top-left and bottom-left around the left strip, top-right and bottom-right
        // around the right strip.
        shapes.add(new FrameAsset("imgly_frame_art_decor", new CustomPatchFrameAsset(
                FrameLayoutMode.VerticalInside,
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_art_decor_top), FrameTileMode.Stretch),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_art_decor_top_left),
                        ImageSource.create(R.drawable.imgly_frame_art_decor_left), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_art_decor_bottom_left)),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_art_decor_top_right),
                        ImageSource.create(R.drawable.imgly_frame_art_decor_right), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_art_decor_bottom_right)),
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_art_decor_bottom), FrameTileMode.Stretch)

        ), 0.1f));

        // Black Passepartout has the same layout mode, tile modes and 0.1 value as Art Decor; only
        // the drawable resources differ.
        shapes.add(new FrameAsset("imgly_frame_black_passepartout", new CustomPatchFrameAsset(
                FrameLayoutMode.VerticalInside,
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_black_passepartout_top), FrameTileMode.Stretch),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_black_passepartout_top_left),
                        ImageSource.create(R.drawable.imgly_frame_black_passepartout_left), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_black_passepartout_bottom_left)),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_black_passepartout_top_right),
                        ImageSource.create(R.drawable.imgly_frame_black_passepartout_right), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_black_passepartout_bottom_right)),
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_black_passepartout_bottom), FrameTileMode.Stretch)

        ), 0.1f));

        // Wood Passepartout follows the same structure as the black one, with wood drawables in
        // all eight positions.
        shapes.add(new FrameAsset("imgly_frame_wood_passepartout", new CustomPatchFrameAsset(
                FrameLayoutMode.VerticalInside,
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_wood_passepartout_top), FrameTileMode.Stretch),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_wood_passepartout_top_left),
                        ImageSource.create(R.drawable.imgly_frame_wood_passepartout_left), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_wood_passepartout_bottom_left)),
                new FrameImageGroup(
                        ImageSource.create(R.drawable.imgly_frame_wood_passepartout_top_right),
                        ImageSource.create(R.drawable.imgly_frame_wood_passepartout_right), FrameTileMode.Stretch,
                        ImageSource.create(R.drawable.imgly_frame_wood_passepartout_bottom_right)),
                new FrameImageGroup(ImageSource.create(R.drawable.imgly_frame_wood_passepartout_bottom), FrameTileMode.Stretch)

        ), 0.1f));

        // Third FontAsset batch: seven fonts with their own files, then five aliases that point at
        // four of those files: Bungee Inline, Roboto Black Italic, Roboto Light Italic, Lexend
        // Bold and Outfit Bold.
        ConfigMap fonts2 = config.getSettingsModel(AssetConfig.class).getAssetMap(FontAsset.class);
        fonts2.add(new FontAsset("imgly_font_open_sans_bold", "fonts/imgly_font_open_sans_bold.ttf"));
        fonts2.add(new FontAsset("imgly_font_bungee_inline", "fonts/imgly_font_bungee_inline.ttf"));
        fonts2.add(new FontAsset("imgly_font_outfit_bold", "fonts/imgly_font_outfit_bold.ttf"));
        fonts2.add(new FontAsset("imgly_font_lexend_bold", "fonts/imgly_font_lexend_bold.ttf"));
        // Permanent Marker's own id is only added here, although the Gagalin and Hello Sunshine
        // Marker aliases in the earlier batches already point at this file.
        fonts2.add(new FontAsset("imgly_font_permanent_marker", "fonts/imgly_font_permanent_marker.ttf"));
        fonts2.add(new FontAsset("imgly_font_roboto_black_italic", "fonts/imgly_font_roboto_black_italic.ttf"));
        fonts2.add(new FontAsset("imgly_font_roboto_light_italic", "fonts/imgly_font_roboto_light_italic.ttf"));

        // Alternative font ids that reuse bundled font files
        fonts2.add(new FontAsset("imgly_font_intro_inline", "fonts/imgly_font_bungee_inline.ttf"));
        fonts2.add(new FontAsset("imgly_font_panton_black_italic_caps", "fonts/imgly_font_roboto_black_italic.ttf"));
        fonts2.add(new FontAsset("imgly_font_panton_light_italic_caps", "fonts/imgly_font_roboto_light_italic.ttf"));
        fonts2.add(new FontAsset("imgly_font_galano_grotesque_bold", "fonts/imgly_font_lexend_bold.ttf"));
        fonts2.add(new FontAsset("imgly_font_campton_bold", "fonts/imgly_font_outfit_bold.ttf"));

        // OverlayAsset map: the library's none backdrop first, then six overlays. Each overlay
        // pairs an id with a drawable, a BlendMode and an opacity value of 1f.
        ConfigMap overlays = config.getSettingsModel(AssetConfig.class).getAssetMap(OverlayAsset.class);
        // The none backdrop goes in before any real overlay, the same first-position pattern the
        // filter and frame maps follow.
        overlays.add(OverlayAsset.NONE_BACKDROP);
        // Golden is the only overlay here using LIGHTEN, and Light Leak 1 the only one using
        // SCREEN.
        overlays.add(new OverlayAsset("imgly_overlay_golden", R.drawable.imgly_overlay_golden, BlendMode.LIGHTEN, 1f));
        overlays.add(new OverlayAsset("imgly_overlay_lightleak1", R.drawable.imgly_overlay_lightleak1, BlendMode.SCREEN, 1f));
        overlays.add(new OverlayAsset("imgly_overlay_rain", R.drawable.imgly_overlay_rain, BlendMode.OVERLAY, 1f));
        // Mosaic and Paper both use MULTIPLY, while Rain and Vintage both use OVERLAY, so the six
        // overlays use four distinct blend modes.
        overlays.add(new OverlayAsset("imgly_overlay_mosaic", R.drawable.imgly_overlay_mosaic, BlendMode.MULTIPLY, 1f));
        overlays.add(new OverlayAsset("imgly_overlay_paper", R.drawable.imgly_overlay_paper, BlendMode.MULTIPLY, 1f));
        overlays.add(new OverlayAsset("imgly_overlay_vintage", R.drawable.imgly_overlay_vintage, BlendMode.OVERLAY, 1f));
        int unusedIndex9 = collectionUtils.ThemeToolRegistry.unusedIndex;
        // Last step: sets the editor UI theme to the app's Theme_Imgly style resource through the
        // UiConfigTheme model, not AssetConfig. It runs after all assets have been added.
        config.getSettingsModel(UiConfigTheme.class).setTheme(R.style.Theme_Imgly);
        int unusedIndex10 = collectionUtils.ShapeToolRegistry.unusedIndex;
    }

}
