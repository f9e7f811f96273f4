/*
 * Drives the editor's settings models, layers, render steps and text designs under Robolectric,
 * with no licence key set in the SDK context, and asserts what each one does. Most tests build a
 * StateHandler over a new SettingsList and fetch models from it. They record the event names that
 * edits dispatch through handlerListener or a model callback. Work posted to the main thread runs
 * only when the main looper's shadow is idled. Render steps run on the GL supervisor's thread
 * through runBlocking, then saveReleaseGlRender is called. Helpers write real PNG files to the
 * cache directory or register shadow video metadata so that sources can be loaded.
 */
package ly.img.android.pesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.layer.CropOverlayLayer;
import ly.img.android.pesdk.backend.layer.FocusLayer;
import ly.img.android.pesdk.backend.layer.PaintGlLayer;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.layer.StickerRenderer;
import ly.img.android.pesdk.backend.bgremoval.StickerBackgroundRemovalSupport;
import ly.img.android.opengl.textures.SurfaceCanvasTexture;
import ly.img.android.pesdk.backend.layer.TextDesignStickerLayer;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.layer.base.LayerBase;
import ly.img.android.pesdk.utils.TouchEvent;
import ly.img.android.pesdk.backend.operator.operations.RoxAdjustOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxLoadOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxVideoCompositionOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxWatermarkOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxFocusOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxGlOperation;
import ly.img.android.pesdk.backend.operator.operations.RoxLayerCombineOperation;
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.backend.operator.rox.models.Request;
import ly.img.android.pesdk.backend.operator.rox.models.RequestChunk;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.BlendModeAsset;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.FrameLayoutMode;
import ly.img.android.pesdk.backend.frame.FrameTileMode;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import editor.assets.EditorAssetRegistry;
import ly.img.android.pesdk.assets.filter.basic.DuotoneFilterAssetBreezy;
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.config.MultiImageStickerAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CropMaskSettings;
import ly.img.android.pesdk.backend.model.EditorSDKResult;
import ly.img.android.pesdk.backend.model.EditorSDKResultBuilder;
import ly.img.android.pesdk.backend.model.EditorSDKResultIntent;
import ly.img.android.pesdk.backend.model.constant.ExportFormat;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.SaveSettings;
import ly.img.android.pesdk.backend.model.state.WatermarkSettings;
import ly.img.android.pesdk.backend.model.constant.OutputType;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.TrimmableMediaSource;
import ly.img.android.pesdk.backend.model.VideoPart;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.decoder.AudioSource;
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.FrameGlLayer;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.acs.constants.FlashMode;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.state.manager.EventNameListener;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.text_design.layout.RowType;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocks;
import ly.img.android.pesdk.backend.text_design.renderer.TextDesignRenderer;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksCondensed;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocksLight;
import ly.img.android.pesdk.backend.text_design.layout.legacy.TextDesignBlocksLight_V3_5_0;
import ly.img.android.pesdk.backend.text_design.layout.legacy.TextDesignSunshine_V3_5_0;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignSunshine;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.backend.text_design.model.row.shearing.ShearedRow;
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm$FormType;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignCelebrateSimple;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidth;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidthFat;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMaskedSpeechBubbleComic;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignMultiline;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignWatercolor;
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignEqualWidthBackground;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRow;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRowBase;
import ly.img.android.pesdk.backend.text_design.type.Words;

import imagerows.CelebrateImageRow;
import rowattributes.RowAttributes;
import rows.DefaultLayoutRow;
import rows.RowLayout;
import sizing.LayoutData;
import sizing.TextElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The photo editor's state engine (the editor's screens wait): a handler makes each
 * settings model once and its models find each other through it; a changed value's event reaches the
 * handler's listeners and the model's own; the history undoes and redoes a saved edit; a model whose
 * feature the licence lacks (no key: every feature refused) keeps its defaults; an event reaches the
 * calls a listener's class table names: the synchronous one at once, the main-thread one once per pass;
 * a photo set as the source is read by the load state, the crop follows each new photo and the view
 * fits it whole once the preview tells its new size (a rect beyond it is outside, unless the source is broken; the transform's own edits wait for
 * the licence), a source that is no image is broken;
 * a watermark keeps its size and inset in range, and an export draws it at its share of the photo's shorter
 * side, its aspect kept; an export to the gallery is named by its date; an export
 * takes its format from the source, and its result intent reads back what the editor wrote (and only that);
 * assets come back whole from a parcel (a still frame takes no free crop); a font from outside the app is copied in the background before it is
 * drawn; a text design's masked row lifts its text by the top inset while masked and, unmasked, writes black
 * only on a pure white mask; a masked row's text fills 95% of its inner width, centred, or sits at the bottom
 * when aligned left; the crop tool's overlay darkens around the crop and a dragged corner moves the crop;
 * a layer attaches to the view once, detaches once, and its overlay's redraw is heard; a render
 * request takes over the one it depends on (its sample shrunk by that one's scale) and comes back cleared from its pool;
 * a video set as the source becomes the composition's one part (a second waits for the licence), a part's trim
 * maps the composition's time into the source and bounds it, the composition's trim (locked) keeps start before
 * end within its length, a new video replaces the part; parts come back whole from a parcel; an audio overlay
 * takes its track's length from the track's audio header, keeps its level in range and comes back whole from a parcel;
 * the video step tells the time of the frame nearest the playhead, and an export's pass ends after the last part;
 * the camera keeps its facing and flash (stored, heard) and shoots into a temporary file; the focus overlay
 * (locked without the licence) shows no shape and a drag on it moves no focus, and once attached a focus change
 * redraws it, its controls hidden while the focus is off; the image overlay's GL layer
 * (locked without the licence) loads no overlay, and a GL layer's redraw requests made before the main thread
 * runs come as one; a sticker (locked without the licence) takes no asset, and one read back from a parcel keeps
 * its pack's variant, takes the pack's variants in turn and keeps its variant in range of a new asset; a sticker's
 * layer loads nothing before it has its texture and a sized view, then its picture at its size (at least 16384
 * pixels, at its aspect), finds no background to remove here, and once attached takes the view's transformation;
 * a text design's layer (locked without the licence) draws no design and a drag moves it not, its texture asks stay
 * within 128 x 128 and the screen, and once attached a new transformation redraws it; the sunshine design is offered
 * and frames its rows with line forms, its 3.5.0 layout narrower and thinner; the frame settings make one frame
 * layer, which once attached redraws on a new frame and, only while its tool is active, covers the view around the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditStateTest {
    /**
     * Event names heard by the handler-wide listener, in arrival order. JUnit makes a new instance
     * per test method, so the list starts empty in each test.
     */
    private final List<String> handlerEvents = new ArrayList<>();
    /**
     * Event names heard by the listener attached directly to a model with addCallback, kept apart
     * so model-level delivery can be told from the handler's.
     */
    private final List<String> modelEvents = new ArrayList<>();
    /**
     * Kept in a field so the same listener object can be passed to
     * unregisterSettingsEventListener; a fresh method reference would be a different object.
     */
    private final EventNameListener handlerListener = handlerEvents::add;
    private final EventNameListener modelListener = modelEvents::add;
    private Context app;

    @Before
    public void setUp() {
        // Read once per test; photo() and video() put their files under its cache directory.
        app = RuntimeEnvironment.getApplication();
        // what the SDK's init does at the app's start: the licence classes read the app's context
        SdkContext.context = app;
    }

    @Test
    public void settingsAreMadeOnceAnEditIsHeardAndUndone() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        // Models are cached per handler, so asking for the same class through getStateModel or
        // getSettingsModel yields one instance.
        CropMaskSettings crop = handler.getStateModel(CropMaskSettings.class);
        assertSame(crop, handler.getSettingsModel(CropMaskSettings.class));
        HistoryState history = handler.getStateModel(HistoryState.class);
        // A model resolves the other models through the handler that made it, so the crop reaches
        // the handler's own HistoryState.
        assertSame(history, crop.getStateModel(HistoryState.class));
        // A second handler makes its own models: instances are per handler, not shared.
        assertNotSame(crop, new StateHandler(app).getStateModel(CropMaskSettings.class));

        handler.registerSettingsEventListener(handlerListener);
        crop.addCallback(modelListener);
        // One edit dispatches RADIUS exactly once to each listener: both lists hold a single
        // entry.
        crop.setRadius(12);
        assertEquals(List.of(CropMaskSettings.RADIUS), handlerEvents);
        assertEquals(List.of(CropMaskSettings.RADIUS), modelEvents);
        assertTrue(crop.hasNonDefaults());

        // Saves a history step for the crop settings in slot 0. Undo in that slot brings the
        // radius back to 0, the default, and dispatches STATE_REVERTED through the handler; redo
        // returns it to 12.
        history.save(0, CropMaskSettings.class);
        assertTrue(history.hasUndoState(0));
        history.undo(0);
        assertEquals(0, crop.getRadius());
        assertTrue(handlerEvents.contains("CropMaskSettings.STATE_REVERTED"));
        assertTrue(history.hasRedoState(0));
        history.redo(0);
        assertEquals(12, crop.getRadius());

        handler.unregisterSettingsEventListener(handlerListener);
        // Cleared before the next edit so that only events arriving after the listener was removed
        // are counted.
        handlerEvents.clear();
        crop.setRadius(3);
        assertTrue(handlerEvents.isEmpty());
    }

    /** A listener bound through a call table, as the SDK's generated tables bind its models. */
    static final class CropWatcher {
        /**
         * The table entries that ran, in order.
         */
        final List<String> calls = new ArrayList<>();
    }

    @Test
    public void anEventReachesTheCallsOfTheListenersTable() {
        // Calls keyed by event name that run synchronously inside each dispatch.
        TreeMap<String, f_2> sync = new TreeMap<>();
        // Calls keyed by event name that are posted to the main thread instead.
        TreeMap<String, f_2> main = new TreeMap<>();
        sync.put(CropMaskSettings.RADIUS, (tag, watcher, async) -> ((CropWatcher) watcher).calls.add("sync"));
        main.put(CropMaskSettings.RADIUS, (tag, watcher, async) -> ((CropWatcher) watcher).calls.add("main"));
        // Run once, when the watcher is registered, which is why the recorded list begins with
        // "init".
        f_2 init = (tag, watcher, async) -> ((CropWatcher) watcher).calls.add("init");
        // accessorMap is static, so the entry is removed in the finally block to keep it out of
        // other tests.
        ImglyEventDispatcher.accessorMap.put(CropWatcher.class, new g_2() {
            public f_2 getInitCall() { return init; }
            public Map getMainThreadCalls() { return main; }
            public Map getSynchronyCalls() { return sync; }
            public Map getWorkerThreadCalls() { return new TreeMap<>(); }
        });
        try {
            StateHandler handler = new StateHandler(app, new SettingsList());
            CropMaskSettings crop = handler.getStateModel(CropMaskSettings.class);
            CropWatcher watcher = new CropWatcher();
            handler.registerSettingsEventListener(watcher);
            // Two edits run the synchronous call twice at once, while the main-thread call waits
            // for the looper.
            crop.setRadius(4);
            crop.setRadius(5);
            assertEquals(List.of("init", "sync", "sync"), watcher.calls);
            // Idling runs the main-thread call only once for the two dispatches made before it:
            // the list grows from three entries to four.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("init", "sync", "sync", "main"), watcher.calls);

            // After unregistering, neither table is consulted, so the count stays at four: init,
            // two sync, one main.
            handler.unregisterSettingsEventListener(watcher);
            crop.setRadius(6);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(4, watcher.calls.size());
        } finally {
            ImglyEventDispatcher.accessorMap.remove(CropWatcher.class);
        }
    }

    @Test
    public void aFeatureTheLicenceLacksKeepsItsDefaults() {
        // A handler made from the context alone, with no settings list given, still hands out
        // models.
        StateHandler handler = new StateHandler(app);
        handler.registerSettingsEventListener(handlerListener);
        ColorAdjustmentSettings adjustments = handler.getStateModel(ColorAdjustmentSettings.class);
        // The licence lacks this feature, so the setter is ignored: the gamma stays the default,
        // no non-default is reported and no event is dispatched.
        adjustments.setGamma(2f);
        assertEquals(ColorAdjustmentSettings.DEFAULT_GAMMA, adjustments.getGamma(), 0f);
        assertFalse(adjustments.hasNonDefaults());
        assertTrue(handlerEvents.isEmpty());
        // The export's colour matrix is rebuilt from the locked values: it leaves the colours as they are.
        ColorMatrix matrix = new ColorMatrix(new float[]{2, 0, 0, 0, 9, 0, 2, 0, 0, 9, 0, 0, 2, 0, 9, 0, 0, 0, 1, 0});
        // The input matrix scales each channel by 2 and offsets it by 9. Getting the identity back
        // shows applyAdjustments replaces the matrix contents rather than concatenating onto them.
        RoxAdjustOperation.Companion.applyAdjustments(adjustments, matrix);
        assertArrayEquals(new ColorMatrix().getArray(), matrix.getArray(), 0f);
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG into the cache directory and
     * returns its file Uri; a file already there under that name is overwritten. The quality of
     * 100 is ignored for PNG, which is lossless.
     */
    private Uri photo(String name, int width, int height) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLoadedPhotoIsCroppedWholeAndFitsTheView() throws IOException {
        // Built before the handler so that its asset config can be filled first.
        SettingsList settings = new SettingsList();
        // the editor's settings name its crop aspects (the SDK's asset packs are not in the tree)
        settings.getSettingsModel(AssetConfig.class).addAsset(CropAspectAsset.FREE_CROP);
        StateHandler handler = new StateHandler(app, settings);
        handler.registerSettingsEventListener(handlerListener);
        LoadState load = handler.getStateModel(LoadState.class);
        TransformSettings transform = handler.getStateModel(TransformSettings.class);
        LoadSettings source = handler.getStateModel(LoadSettings.class);
        LayerListSettings layers = handler.getStateModel(LayerListSettings.class);

        // Setting the source makes the load state read the file at once: type IMAGE and width 400
        // are known right after the call.
        source.setSource(photo("wide.png", 400, 200));
        assertEquals(LoadState.SourceType.IMAGE, load.getSourceType());
        assertEquals(400, load.getImageSize().getWidth());
        // The crop is read only after the main looper idles, where the reset to the new photo
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        MultiRect crop = transform.obtainCropRect();
        assertEquals(400f, crop.width(), 0.01f);
        assertEquals(200f, crop.height(), 0.01f);
        // obtainCropRect hands out a pooled rect, so each one is recycled after use.
        crop.recycle();

        // A second photo replaces the first: the crop follows to 300 x 300 instead of keeping 400
        // x 200.
        source.setSource(photo("square.png", 300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        crop = transform.obtainCropRect();
        assertEquals(300f, crop.width(), 0.01f);
        assertEquals(300f, crop.height(), 0.01f);
        crop.recycle();
        EditorLoadSettings loaded = handler.getStateModel(EditorLoadSettings.class);
        // With a 300-wide image, a rect starting at x = 300 lies wholly beyond the right edge,
        // while one at the origin overlaps the image.
        assertTrue(loaded.isRectOutsideTheRawImage(new Rect(300, 0, 400, 100)));
        assertFalse(loaded.isRectOutsideTheRawImage(new Rect(0, 0, 100, 100)));

        EditorShowState show = handler.getStateModel(EditorShowState.class);
        // the preview's new size, as the editor's preview tells it, places the image
        show.getViewRect().set(0, 0, 900, 600);
        // Fitting a 300 x 300 image whole into a 900 x 600 view scales by min(900 / 300, 600 /
        // 300) = min(3, 2) = 2.
        show.dispatchEvent("EditorShowState.CHANGE_SIZE", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, show.getCurrentScale(), 0.001f);
        // The layer list's image rect stays in image pixels, 300 wide, not the 600 the view shows.
        assertEquals(300, layers.getImageRect().width());
        assertTrue(handlerEvents.contains(EditorShowState.EVENT_TRANSFORMATION));

        // Without the licence the rotation is refused: it stays 0 and the transform reports no
        // non-default.
        transform.setRotation(90f);
        assertEquals(0f, transform.getRotation(), 0f);
        assertFalse(transform.hasNonDefaults());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSourceThatIsNoImageIsBroken() throws IOException {
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.registerSettingsEventListener(handlerListener);
        LoadState load = handler.getStateModel(LoadState.class);
        // A text file whose bytes are no image stands as the source.
        File text = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("no image".getBytes());
        }
        handler.getStateModel(LoadSettings.class).setSource(Uri.fromFile(text));
        // The load state marks it BROKEN, leaves the image size zero and dispatches
        // SOURCE_IS_BROKEN. With no image size, even a 1 x 1 rect at the origin is not reported
        // outside.
        assertEquals(LoadState.SourceType.BROKEN, load.getSourceType());
        assertTrue(load.getImageSize().isZero());
        assertTrue(handlerEvents.contains(LoadState.SOURCE_IS_BROKEN));
        assertFalse(handler.getStateModel(EditorLoadSettings.class).isRectOutsideTheRawImage(new Rect(0, 0, 1, 1)));
    }

    @Test
    public void aWatermarkStaysInRangeAndAGalleryExportIsNamedByItsDate() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        WatermarkSettings watermark = handler.getStateModel(WatermarkSettings.class);
        // Size is held to at most 1 and inset to at least 0: 1.5 becomes 1 and -0.2 becomes 0.
        watermark.setSize(1.5f);
        watermark.setInset(-0.2f);
        assertEquals(1f, watermark.getSize(), 0f);
        assertEquals(0f, watermark.getInset(), 0f);

        PhotoEditorSaveSettings save = handler.getStateModel(PhotoEditorSaveSettings.class);
        // A fresh save settings model writes to a temporary location by default.
        assertEquals(OutputType.TEMP, save.getOutputType());
        save.setOutputToGallery();
        assertEquals(OutputType.GALLERY_URI, save.getOutputType());
        // convertFileName turns the output name into one built from the current date and time. The
        // pattern checks six numeric groups with the year first, so the test does not depend on
        // the clock.
        String name = SaveSettings.getConvertFileName().invoke(save.getOutputName());
        assertTrue(name, name.matches("img_\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_\\d{2}"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExportsWatermarkTakesItsShareOfThePhotosShorterSideItsAspectKept() throws IOException {
        StateHandler handler = new StateHandler(app, new SettingsList());
        // A 40 x 20 photo: its shorter side is 20.
        handler.getStateModel(LoadSettings.class).setSource(photo("beach.png", 40, 20));
        WatermarkSettings settings = handler.getStateModel(WatermarkSettings.class);
        // A 30 x 10 logo, with an aspect of 3:1.
        settings.setImage(ImageSource.create(photo("logo.png", 30, 10)));
        settings.setSize(0.5f);
        RoxLoadOperation load = new RoxLoadOperation();
        // The load step binds with no upstream step, and the watermark step binds with the load
        // step as its source.
        load.bind(handler, null, true);
        RoxWatermarkOperation watermark = new RoxWatermarkOperation();
        watermark.bind(handler, load, true);
        // A pooled request in export mode, covering the whole 40 x 20 photo.
        Request request = Request.Companion.obtain();
        request.setPreviewMode(false);
        request.setRegion(MultiRect.obtain(0, 0, 40, 20));
        // an export's pass makes the watermark at once, on the render thread (nothing draws here)
        ThreadUtils.glSupervisorInstance.getValue().runBlocking(() -> watermark.render(request));
        // Called after each blocking render on the GL supervisor, as every render test here does.
        ThreadUtils.saveReleaseGlRender();
        assertTrue(watermark.getWatermarkReady());
        // its longer side half the photo's shorter one (20), its 3:1 kept
        assertEquals(10, watermark.getWatermarkTexture().getWidth());
        // Size 0.5 of the shorter side 20 gives a longer side of 10, and 10 / 3 = 3.33 comes to a
        // height of 3.
        assertEquals(3, watermark.getWatermarkTexture().getHeight());
    }

    @Test
    public void anExportsLayerPassDrawsThePhotoAndTheLicencesWatermarkIntoATileOfTheRequestsSize() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        // An empty texture object for the photo; nothing is drawn into it here.
        GlTexture photo = new GlTexture();
        // A minimal upstream step: a memory factor of 1, and doOperation returns the same photo
        // texture for any request.
        RoxGlOperation source = new RoxGlOperation() {
            @Override
            public float getEstimatedMemoryConsumptionFactor() {
                return 1f;
            }

            @Override
            protected GlTexture doOperation(DependencyModel requested) {
                return photo;
            }
        };
        source.bind(handler, null, true);
        RoxLayerCombineOperation layers = new RoxLayerCombineOperation();
        // The layer pass binds on the source step, so its input is the photo texture.
        layers.bind(handler, source, true);
        // A downstream step that asks the layer pass for its texture through
        // requestSourceAsTextureIfDone. The assertions below take a non-null, new texture as that
        // pass's output.
        RoxGlOperation next = new RoxGlOperation() {
            @Override
            public float getEstimatedMemoryConsumptionFactor() {
                return 1f;
            }

            @Override
            protected GlTexture doOperation(DependencyModel requested) {
                return requestSourceAsTextureIfDone((Request) requested);
            }
        };
        next.bind(handler, layers, true);
        Request request = Request.Companion.obtain();
        request.setPreviewMode(false);
        request.setRegion(MultiRect.obtain(0, 0, 40, 20));
        // A one-slot array lets the lambda hand its result out of the render thread.
        GlTexture[] result = new GlTexture[1];
        ThreadUtils.glSupervisorInstance.getValue().runBlocking(() -> result[0] = next.render(request));
        ThreadUtils.saveReleaseGlRender();
        // complete only once every layer and the watermark an unlicensed product carries were drawn (nothing draws here)
        assertNotNull(result[0]);
        // The result is a new 40 x 20 texture, the request region's size, rather than the upstream
        // photo passed through.
        assertNotSame(photo, result[0]);
        assertEquals(40, result[0].getWidth());
        assertEquals(20, result[0].getHeight());
    }

    @Test
    public void theBrushsPaintLayerIsDrawnByTheExportsLayerPassAndTakesNoStrokeWithoutALicence() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        BrushSettings brush = handler.getSettingsModel(BrushSettings.class);
        LayerListSettings layers = handler.getStateModel(LayerListSettings.class);
        // its tool opened on it twice: the brush's layer joins the list once
        brush.setInEditMode(true);
        // Entering edit mode twice, with a leave in between, still adds the brush's settings to
        // the layer list only once.
        brush.setInEditMode(false);
        brush.setInEditMode(true);
        assertEquals(Arrays.asList(brush), layers.getLayerSettingsList());
        // The brush settings create their own layer, and it is a PaintGlLayer.
        PaintGlLayer layer = (PaintGlLayer) brush.getLayer();
        assertTrue(layer.isReady());
        // Bounds of 400 x 200; the buffers the export pass sets up later take this size.
        layer.computeBounds(new Rect(0, 0, 400, 200));

        // a drag on it: the licence has no key, so no stroke is kept
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0), TouchEvent.DEFAULT, false));
        // Down, move and up make a full stroke from (10, 10) to (100, 50), yet the painting keeps
        // no chunk.
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 50, 0), TouchEvent.DEFAULT, false));
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 50, 0), TouchEvent.DEFAULT, false));
        assertTrue(brush.getPainting().getPaintChunks().isEmpty());

        // the export's layer pass sets it up on the image's rect and draws its painting in full
        GlTexture photo = new GlTexture();
        RoxGlOperation source = new RoxGlOperation() {
            @Override
            public float getEstimatedMemoryConsumptionFactor() {
                return 1f;
            }

            @Override
            protected GlTexture doOperation(DependencyModel requested) {
                return photo;
            }
        };
        source.bind(handler, null, true);
        RoxLayerCombineOperation pass = new RoxLayerCombineOperation();
        // The layer pass binds on the photo step and reaches the brush layer through the layer
        // list.
        pass.bind(handler, source, true);
        Request request = Request.Companion.obtain();
        request.setPreviewMode(false);
        request.setRegion(MultiRect.obtain(0, 0, 40, 20));
        ThreadUtils.glSupervisorInstance.getValue().runBlocking(() -> pass.render(request));
        ThreadUtils.saveReleaseGlRender();
        // Both buffers take the 400 x 200 bounds given earlier, not the 40 x 20 request region.
        assertEquals(400, layer.frameBufferTexture.getWidth());
        assertEquals(200, layer.chunkBufferTexture.getHeight());
        assertFalse(layer.X);

        // a new photo asks it to draw its painting in full again
        handler.getStateModel(LoadState.class).dispatchEvent("LoadState.SOURCE_INFO", false);
        assertTrue(layer.X);
    }

    @Test
    public void anExportsFocusLockedWithoutALicenceHandsItsPhotoOnUnblurred() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        FocusSettings focus = handler.getStateModel(FocusSettings.class);
        // Gaussian mode is refused without the licence, so the mode stays NO_FOCUS.
        focus.setFocusMode(FocusSettings.MODE.GAUSSIAN);
        assertEquals(FocusSettings.MODE.NO_FOCUS, focus.getFocusMode());
        GlTexture photo = new GlTexture();
        RoxGlOperation source = new RoxGlOperation() {
            @Override
            public float getEstimatedMemoryConsumptionFactor() {
                return 1f;
            }

            @Override
            protected GlTexture doOperation(DependencyModel requested) {
                return photo;
            }
        };
        source.bind(handler, null, true);
        RoxFocusOperation blur = new RoxFocusOperation();
        blur.bind(handler, source, true);
        Request request = Request.Companion.obtain();
        request.setPreviewMode(false);
        request.setRegion(MultiRect.obtain(0, 0, 40, 20));
        // With the focus off, the blur step hands back the upstream texture itself rather than a
        // blurred copy. render is called here directly, without the GL supervisor.
        assertSame(photo, blur.render(request));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExportTakesItsSourcesFormatAndItsResultReadsBack() throws IOException {
        SettingsList settings = new SettingsList();
        StateHandler handler = new StateHandler(app, settings);
        // A PNG source, 40 x 20.
        Uri photo = photo("shot.png", 40, 20);
        handler.getStateModel(LoadSettings.class).setSource(photo);
        EditorSaveState save = handler.getStateModel(EditorSaveState.class);
        List<String> outcome = new ArrayList<>();
        // Built without being started, then passed to prepareOutputUri.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // prepareOutputUri takes an error callback first and a ready callback second, each
        // returning Kotlin's Unit. Here the ready callback has run once by the time the call
        // returns.
        save.prepareOutputUri(activity, () -> {
            outcome.add("error");
            return kotlin.Unit.INSTANCE;
        }, () -> {
            outcome.add("ready");
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of("ready"), outcome);
        // With the default save settings the export follows its source: PNG in, PNG out, and the
        // output path ends in .png.
        assertEquals(ExportFormat.IMAGE_PNG, save.resolveExportFormat());
        assertTrue(save.getOutputUri().getPath().endsWith(".png"));

        EditorSDKResultBuilder result = new EditorSDKResultBuilder(EditorSDKResult.Status.EXPORT_DONE);
        result.setSourceUri(photo);
        result.setResultUri(save.getOutputUri());
        result.setSettingsList(settings);
        // The builder packs source, result and settings into an intent, and EditorSDKResultIntent
        // reads them back from it.
        EditorSDKResultIntent read = new EditorSDKResultIntent(result.getIntent());
        assertEquals(photo, read.getSourceUri());
        assertEquals(save.getOutputUri(), read.getResultUri());
        // The result counts as different from the source because its Uri is the new output file.
        assertTrue(read.getResultIsDifferentThanSource());
        assertSame(settings, read.getSettingsList());
        // A bare intent carries none of the builder's extras and is refused with
        // NotAnImglyResultException.
        assertThrows(EditorSDKResult.NotAnImglyResultException.class, () -> new EditorSDKResultIntent(new Intent()));
    }

    @Test
    public void assetsComeBackWholeFromAParcel() {
        // Alpha 0.5 as a float: 0.5 x 255 = 127.5, which reads back as 128.
        ColorAsset red = new ColorAsset(1f, 0f, 0f, 0.5f);
        ImageStickerAsset sticker = ImageStickerAsset.createTemporaryStickerAsset(Uri.parse("file:///sticker.png"));
        ImageStickerAsset other = ImageStickerAsset.createTemporaryStickerAsset(Uri.parse("file:///other.png"));
        BlendModeAsset screen = new BlendModeAsset("screen", BlendMode.SCREEN);
        // setMatrics takes two values, and the second, 1.2, is read back as the font scale.
        FontAsset font = new FontAsset("outfit", "fonts/outfit.ttf").setMatrics(0.1f, 1.2f);
        Parcel parcel = Parcel.obtain();
        try {
            // Values are written in a fixed order and must be read in that same order, because a
            // parcel is a sequential stream.
            parcel.writeParcelable(red, 0);
            parcel.writeParcelable(sticker, 0);
            parcel.writeParcelable(screen, 0);
            parcel.writeParcelable(font, 0);
            parcel.writeParcelable(new MultiImageStickerAsset("pack", List.of(sticker, other)), 0);
            // One image group, tiled by repeat, serves all four edges of the patch frame.
            FrameImageGroup edge = new FrameImageGroup(ImageSource.create(Uri.parse("file:///edge.png")), FrameTileMode.Repeat);
            parcel.writeParcelable(new FrameAsset("patch", new CustomPatchFrameAsset(FrameLayoutMode.VerticalInside,
                    edge, edge, edge, edge), 0.1f), 0);
            // Rewinds to the start before reading.
            parcel.setDataPosition(0);
            ColorAsset redBack = parcel.readParcelable(ColorAsset.class.getClassLoader());
            ImageStickerAsset stickerBack = parcel.readParcelable(ImageStickerAsset.class.getClassLoader());
            assertEquals(BlendMode.SCREEN, ((BlendModeAsset) parcel.readParcelable(getClass().getClassLoader())).getBlendMode());
            assertEquals(1.2f, ((FontAsset) parcel.readParcelable(getClass().getClassLoader())).getFontScale(), 0f);
            // The pack's two stickers come back as a variant count of 2.
            assertEquals(2, ((MultiImageStickerAsset) parcel.readParcelable(getClass().getClassLoader())).getVariantCount());
            FrameAsset frameBack = parcel.readParcelable(getClass().getClassLoader());
            // The patch frame reads back as aspect-fitting, with its relative scale of 0.1 intact.
            assertTrue(frameBack.isAspectFittingFrame());
            assertEquals(0.1f, frameBack.getFixedRelativeScale(), 0f);
            assertEquals(red, redBack);
            assertEquals(128, Color.alpha(redBack.getColor()));
            // The sticker keeps its id and its temporary flag, and its option mode is the same
            // personal-sticker object, compared by identity.
            assertEquals(sticker, stickerBack);
            assertEquals(sticker.getId(), stickerBack.getId());
            assertTrue(stickerBack.isTemporary());
            assertSame(ImageStickerAsset.PERSONAL_STICKER_OPTION_MODE, stickerBack.getOptionMode());
        } finally {
            // Parcels are pooled; recycling in finally returns this one even when an assertion
            // fails.
            parcel.recycle();
        }
        // A frame built from a single still image cannot take the free-crop aspect: its
        // constructor throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new FrameAsset("still", ImageSource.create(Uri.parse("file:///still.png")), CropAspectAsset.FREE_CROP, 0));
    }

    @Test
    public void aFontFromOutsideIsCopiedInTheBackgroundBeforeItIsDrawn() throws InterruptedException {
        Uri outside = Uri.parse("content://fonts.example/outfit.ttf");
        // The content Uri is only a key for the shadow content resolver, which serves three bytes
        // for it.
        shadowOf(app.getContentResolver()).registerInputStream(outside, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        FontAsset font = new FontAsset("outfit", outside);
        // Until the copy finishes, the font is not local and getTypeface falls back to
        // Typeface.DEFAULT.
        assertFalse(font.isLocalAsset());
        assertSame(Typeface.DEFAULT, font.getTypeface());
        // Polls for at most 100 x 20 ms = 2 s while the background copy runs, stopping as soon as
        // the font turns local.
        for (int i = 0; i < 100 && !font.isLocalAsset(); i++) {
            Thread.sleep(20);
        }
        assertTrue(font.isLocalAsset());
        // Once the font is local, cacheExternalAsset returns false.
        assertFalse(font.cacheExternalAsset());
    }

    @Test
    public void aMaskedRowLiftsItsTextAndPicksItsColourByTheMask() {
        // The insets rect (10, 12, 20, 30) holds left, top, right and bottom; the inner frame
        // below shows each one applied.
        MaskedRowBase row = new MaskedRowBase(new Words(), 10f, new RowAttributes(null, Paint.Align.CENTER, Color.WHITE),
                null, MultiRect.obtain(10f, 12f, 20f, 30f), null);
        // Frame from (0, 40) to (200, 140), so the inner frame becomes (0 + 10, 40 + 12, 200 - 20,
        // 140 - 30) = (10, 52, 180, 110).
        row.getFrame().set(0f, 40f, 200f, 140f);
        TextElement element = new TextElement("TEXT", MultiRect.obtain(0f, 0f, 50f, 20f), null, false, 24);
        // While the text is over the image, its top is lifted by the top inset: 40 - 12 = 28.
        assertEquals(28f, row.textFrame(element).getTop(), 0f);
        MultiRect inner = row.innerFrame();
        assertEquals(new android.graphics.RectF(10f, 52f, 180f, 110f), new android.graphics.RectF(inner));
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        row.attributes.color = Color.RED;
        // Drawing the mask while the text is over the image leaves the colour that was set, red.
        row.drawImageMask(canvas);
        assertEquals(Color.RED, row.attributes.color);

        row.textOverImage = false;
        // Unmasked, the text sits at the row's own top, 40.
        assertEquals(40f, row.textFrame(element).getTop(), 0f);
        row.drawImageMask(canvas);
        // With the mask colour the row was built with, the text turns black.
        assertEquals(Color.BLACK, row.attributes.color);
        // A mask one step off pure white, with blue at 254, gives white text instead.
        row.maskColor = Color.rgb(255, 255, 254);
        row.drawImageMask(canvas);
        assertEquals(Color.WHITE, row.attributes.color);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMaskedRowFitsItsTextToItsWidth() {
        FontAsset font = new FontAsset("sans", (File) null);
        Words words = new Words();
        words.splitIntoWords("SUMMER SALE");
        // Insets of 10 on the left and 10 on the right, none on top or bottom.
        MaskedRow centred = new MaskedRow(words, 10f, new RowAttributes(font, Paint.Align.CENTER, Color.WHITE),
                null, MultiRect.obtain(10f, 0f, 10f, 0f), null, false, 0f, 0f, false, 0xF00);
        // A 420-wide frame leaves an inner width of 420 - 10 - 10 = 400.
        centred.getFrame().set(0f, 0f, 420f, 300f);
        TextElement text = centred.getElements().get(0);
        MultiRect frame = centred.textFrame(text);
        // 95% of 400 is 380; centred, its left is 10 + (400 - 380) / 2 = 20.
        assertEquals(380f, frame.getWidth(), 0.01f);
        assertEquals(20f, frame.getLeft(), 0.01f);
        assertTrue(frame.getHeight() > 0f && frame.getBottom() <= 300f);

        MaskedRow left = new MaskedRow(words, 10f, new RowAttributes(font, Paint.Align.LEFT, Color.WHITE),
                null, MultiRect.obtain(10f, 0f, 10f, 0f), null, false, 0f, 0f, false, 0xF00);
        left.getFrame().set(0f, 0f, 420f, 300f);
        MultiRect bottom = left.textFrame(left.getElements().get(0));
        // Aligned left, the text is placed at the bottom: its bottom equals the frame's, 300.
        assertEquals(300f, bottom.getBottom(), 0.01f);
    }

    @Test
    public void aTextDesignMakesItsRowsAndComesBackFromAParcel() {
        Words words = new Words();
        words.splitIntoWords("SALE");
        TextDesignMultiline multiline = new TextDesignMultiline();
        // The multiline design upper-cases the text it is given.
        assertEquals("SUMMER SALE", multiline.modifiedText("summer sale"));
        MaskedRowBase plain = (MaskedRowBase) multiline.randomLayoutRow(words, 0, 100f,
                new RowAttributes(null, Paint.Align.LEFT, Color.WHITE));
        // The row it picks is plain: not masked and with no image.
        assertFalse(plain.isMasked());
        assertNull(plain.imageSource);

        MaskedRowBase bubble = (MaskedRowBase) new TextDesignMaskedSpeechBubbleComic().randomLayoutRow(words, 0, 100f,
                new RowAttributes(null, Paint.Align.CENTER, Color.WHITE));
        // The speech-bubble design forces left alignment whatever was asked. It picks one of three
        // bubble images at random, so any of them passes.
        assertEquals(Paint.Align.LEFT, bubble.attributes.alignment);
        assertTrue(bubble.imageSource == RowType.speechBubble3.image || bubble.imageSource == RowType.speechBubble4.image
                || bubble.imageSource == RowType.speechBubble5.image);

        Parcel parcel = Parcel.obtain();
        new TextDesignWatercolor().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Read back through the concrete class's CREATOR, which keeps its identifier and its
        // masked flag.
        TextDesignWatercolor back = TextDesignWatercolor.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(TextDesignWatercolor.ID, back.identifier);
        assertTrue(back.isMasked());
    }

    @Test
    public void anEqualWidthDesignKeepsOneScriptRowAndComesBackFromAParcel() {
        TextDesignEqualWidth design = new TextDesignEqualWidth("equal", Arrays.asList("imgly_font_petit_formal_script"));
        FontAsset script = new FontAsset("imgly_font_petit_formal_script", (String) null);
        FontAsset inline = new FontAsset("imgly_font_bungee_inline", (String) null);
        // Both fonts go into the design's own asset config so that its font ids resolve.
        design.getAssetConfig().addAsset(script, inline);
        LayoutData layout = design.generateLayoutData(" Big sale\n\nsummer ", 1000f);
        // Leading and trailing spaces and the empty middle line are dropped, leaving two rows.
        assertEquals(2, layout.rows.size());
        DefaultLayoutRow first = (DefaultLayoutRow) layout.rows.get(0);
        assertSame(script, first.attributes.font);
        // The first row, in the script font, keeps its words lower-cased; the second, in the
        // inline font, is upper-cased.
        assertEquals(Arrays.asList("big", "sale"), first.words);
        DefaultLayoutRow second = (DefaultLayoutRow) layout.rows.get(1);
        assertSame(inline, second.attributes.font);
        assertEquals(Arrays.asList("SUMMER"), second.words);
        // Spacing and insets are relative to the layout width: 0.025 and 0.1 of it.
        assertEquals(0.025f, layout.spacing, 0.0001f);
        assertEquals(0.1f, layout.rect.getLeft(), 0.0001f);
        assertTrue(Arrays.asList(TextDesignEqualWidthBackground.j).contains(layout.background));
        LayoutData again = design.generateLayoutData("next", 1000f);
        // A new layout starts again with the script font for its first row.
        assertSame(script, ((DefaultLayoutRow) again.rows.get(0)).attributes.font);

        Parcel parcel = Parcel.obtain();
        new TextDesignEqualWidthFat().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextDesignEqualWidthFat back = TextDesignEqualWidthFat.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(TextDesignEqualWidthFat.ID, back.identifier);
        // The fat variant reads back with a left inset of zero and no background.
        assertEquals(0f, back.getRelativeInsets().getLeft(), 0f);
        assertNull(back.getBackground());
    }

    @Test
    public void aBlocksDesignMasksOneRowAtMostAndItsCondensedOneSharesAFont() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            text.append("big sale\n");
        }
        // Thirty lines of text make thirty rows.
        TextDesignBlocks blocks = new TextDesignBlocks();
        // Laid out twice, so the rule is checked on two fresh layouts.
        for (int pass = 0; pass < 2; pass++) {
            LayoutData layout = blocks.generateLayoutData(text.toString(), 1000f);
            assertEquals(30, layout.rows.size());
            int masked = 0;
            for (Object row : layout.rows) {
                if (row instanceof MaskedRowBase) {
                    masked++;
                    assertEquals(Paint.Align.CENTER, ((MaskedRowBase) row).attributes.alignment);
                }
            }
            // Exactly one row is masked, and that row is centred.
            assertEquals(1, masked);
        }

        TextDesignBlocksCondensed condensed = new TextDesignBlocksCondensed();
        condensed.getAssetConfig().addAsset(new FontAsset("imgly_font_ostrich_sans_heavy", (String) null));
        LayoutData layout = condensed.generateLayoutData(text.toString(), 1000f);
        for (Object row : layout.rows) {
            // Every condensed row is exactly DefaultLayoutRow, no subclass, and uses the design's
            // one exclusive font.
            assertSame(DefaultLayoutRow.class, row.getClass());
            assertSame(condensed.getExclusiveFont(), ((DefaultLayoutRow) row).attributes.font);
        }
        Parcel parcel = Parcel.obtain();
        condensed.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextDesignBlocksCondensed back = TextDesignBlocksCondensed.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(TextDesignBlocksCondensed.ID, back.identifier);
        // The condensed design reads back with two banderoles.
        assertEquals(2, back.getBanderoles().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRendererSizesItsDesignByItsRowsAndDrawsItsMaskInWhite() {
        TextDesignRenderer renderer = new TextDesignRenderer(null);
        // computeScale with no layout set throws a RuntimeException carrying the message "generate
        // layout first".
        RuntimeException noLayout = assertThrows(RuntimeException.class, renderer::computeScale);
        assertEquals("generate layout first", noLayout.getMessage());

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            text.append("big sale\n");
        }
        LayoutData layout = new TextDesignBlocks().generateLayoutData(text.toString(), 1000f);
        renderer.layout = layout;
        // Expected height at width 1000: the top and bottom insets times 1000, plus the 29 gaps
        // between 30 rows at 1000 x spacing each, plus each row's line height, added in the loop
        // below.
        float height = 1000f * (layout.rect.getTop() + layout.rect.getBottom()) + 29 * 1000f * layout.spacing;
        MaskedRowBase masked = null;
        for (RowLayout row : layout.rows) {
            height += row.getLineHeight();
            if (row instanceof MaskedRowBase) {
                masked = (MaskedRowBase) row;
            }
        }
        assertTrue(height > 0f);
        float ratio = renderer.computeScale();
        // The scale is the width over that height: 1000 / height.
        assertEquals(1000f / height, ratio, 0.0001f);

        // With the text off the image, the masked row's colours are left to draw.
        masked.textOverImage = false;
        // 200 wide and 200 / ratio tall, so the bitmap keeps the design's aspect at that width.
        Bitmap bitmap = Bitmap.createBitmap(200, Math.round(200 / ratio), Bitmap.Config.ARGB_8888);
        // With its last argument true, draw leaves every row's text colour white and the mask
        // white; the red passed in is applied to neither.
        renderer.draw(new Canvas(bitmap), 200f, Color.RED, true);
        for (RowLayout row : layout.rows) {
            assertEquals(Color.WHITE, row.getAttributes().color);
        }
        assertEquals(Color.WHITE, masked.maskColor);
        // With false, the masked row's mask takes the red while its text stays white.
        renderer.draw(new Canvas(bitmap), 200f, Color.RED, false);
        assertEquals(Color.WHITE, masked.attributes.color);
        assertEquals(Color.RED, masked.maskColor);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLightBlocksDesignFramesItsRowsWithALongLineAboveAndALongAndShortLineBelowButNotItsLegacyOne() {
        TextDesignBlocksLight design = new TextDesignBlocksLight();
        LayoutData layout = design.generateLayoutData("big sale\nsummer", 1000f);
        // Two lines give two plain rows between a form row above and one below: four rows.
        assertEquals(4, layout.rows.size());
        assertSame(DefaultLayoutRow.class, layout.rows.get(1).getClass());
        assertSame(DefaultLayoutRow.class, layout.rows.get(2).getClass());
        ShearedRow top = (ShearedRow) layout.rows.get(0);
        ShearedRow bottom = (ShearedRow) layout.rows.get(3);
        assertEquals(TextDesignRowForm$FormType.longLine, top.formType);
        assertEquals(TextDesignRowForm$FormType.longAndShortLine, bottom.formType);
        // At width 1000, the top form is 32 high and the bottom one 80.
        assertEquals(new android.graphics.RectF(0f, 0f, 1000f, 32f), new android.graphics.RectF(top.getFrame()));
        assertEquals(new android.graphics.RectF(0f, 0f, 1000f, 80f), new android.graphics.RectF(bottom.getFrame()));

        // the long line fills the second fifth of the row, the short one the middle half of its bottom
        Bitmap bitmap = Bitmap.createBitmap(1000, 80, Bitmap.Config.ARGB_8888);
        // Sample points in the 80-high form: the middle column at y 24 and y 74 is white. y 8 and
        // y 50 lie outside both lines, and x 100 is outside the middle half (250 to 750), so those
        // read 0.
        bottom.drawText(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(500, 24));
        assertEquals(Color.WHITE, bitmap.getPixel(500, 74));
        assertEquals(0, bitmap.getPixel(500, 8));
        assertEquals(0, bitmap.getPixel(500, 50));
        assertEquals(0, bitmap.getPixel(100, 74));

        Parcel parcel = Parcel.obtain();
        design.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextDesignBlocksLight back = TextDesignBlocksLight.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The design reads back through its CREATOR with its identifier.
        assertEquals(TextDesignBlocksLight.ID, back.identifier);

        // the 3.5.0 layout: a finished plain row a line, centred, without the lines
        TextDesignBlocksLight_V3_5_0 legacy = new TextDesignBlocksLight_V3_5_0();
        // The same two lines make only two rows, each plain, centred and as wide as the layout
        // width, 1000.
        LayoutData old = legacy.generateLayoutData("big sale\nsummer", 1000f);
        assertEquals(2, old.rows.size());
        for (Object row : old.rows) {
            assertSame(DefaultLayoutRow.class, row.getClass());
            assertEquals(Paint.Align.CENTER, ((DefaultLayoutRow) row).attributes.alignment);
            assertEquals(1000f, ((DefaultLayoutRow) row).getFrame().getWidth(), 0f);
        }
        parcel = Parcel.obtain();
        legacy.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The legacy CREATOR yields the legacy class, not the newer design.
        assertSame(TextDesignBlocksLight_V3_5_0.class, TextDesignBlocksLight_V3_5_0.CREATOR.createFromParcel(parcel).getClass());
        parcel.recycle();
    }

    @Test
    public void theSunshineDesignIsOfferedAndPutsALineFormAboveEachRowAndBelowTheLastItsLegacyOneNarrowerAndThinner() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiStateTextDesign state = handler.getStateModel(UiStateTextDesign.class);
        // The UI state's text design list offers the sunshine design.
        assertNotNull(state.configTextDesign.getTextDesignList().findById(TextDesignSunshine.ID));
        // Fetched by id from the handler's asset config and cast to the design's class.
        TextDesignSunshine design = (TextDesignSunshine) handler.getStateModel(AssetConfig.class)
                .getAssetById(TextDesign.class, TextDesignSunshine.ID);

        LayoutData layout = design.generateLayoutData("big sale\nsummer", 1000f);
        // Two text lines give forms at indexes 0, 2 and 4 with text rows at 1 and 3; each form is
        // 700 x 35 at width 1000.
        assertEquals(5, layout.rows.size());
        for (int i = 0; i < 5; i += 2) {
            ShearedRow form = (ShearedRow) layout.rows.get(i);
            assertEquals(TextDesignRowForm$FormType.longLine, form.formType);
            assertEquals(700f, form.getFrame().getWidth(), 0.001f);
            assertEquals(35f, form.getFrame().getHeight(), 0.001f);
        }
        assertSame(DefaultLayoutRow.class, layout.rows.get(1).getClass());
        assertEquals(700f, ((DefaultLayoutRow) layout.rows.get(3)).getFrame().getWidth(), 0.001f);

        TextDesignSunshine_V3_5_0 legacy = new TextDesignSunshine_V3_5_0();
        LayoutData old = legacy.generateLayoutData("summer", 1000f);
        // The 3.5.0 layout of one line is form, text, form. Its last form is 400 x 10, narrower
        // and thinner than the newer 700 x 35.
        assertEquals(3, old.rows.size());
        ShearedRow lastForm = (ShearedRow) old.rows.get(2);
        assertEquals(400f, lastForm.getFrame().getWidth(), 0.001f);
        assertEquals(10f, lastForm.getFrame().getHeight(), 0.001f);

        Parcel parcel = Parcel.obtain();
        design.writeToParcel(parcel, 0);
        legacy.writeToParcel(parcel, 0);
        // Both designs share one parcel and are read back in the order written, each through its
        // own CREATOR.
        parcel.setDataPosition(0);
        assertSame(TextDesignSunshine.class, TextDesignSunshine.CREATOR.createFromParcel(parcel).getClass());
        TextDesignSunshine_V3_5_0 back = TextDesignSunshine_V3_5_0.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The legacy design keeps a relative form height of 0.025 and a left inset of 0.3.
        assertEquals(0.025f, back.getRelativeFormHeight(), 0f);
        assertEquals(0.3f, back.getRelativeInsets().getLeft(), 0f);
    }

    @Test
    public void aCelebrateDesignStartsWithItsImageAndSplitsItsLineInTurnedFonts() {
        TextDesignCelebrateSimple design = new TextDesignCelebrateSimple();
        FontAsset allison = new FontAsset("imgly_font_allison_regular", (String) null);
        FontAsset rasa = new FontAsset("imgly_font_rasa_regular", (String) null);
        // Both fonts go into the design's own asset config so that its font ids resolve.
        design.getAssetConfig().addAsset(allison, rasa);
        LayoutData layout = design.generateLayoutData("Happy birthday dear friend", 400f);
        assertTrue(design.getContainsImage());
        // At width 400, the first row is the image row, 200 high.
        assertEquals(200f, ((CelebrateImageRow) layout.rows.get(0)).getFrame().getHeight(), 0.01f);
        // The four words are split at random over the rows after the image, so only the range of
        // row counts is checked.
        assertTrue(layout.rows.size() >= 2 && layout.rows.size() <= 5);
        List<String> words = new ArrayList<>();
        for (int i = 1; i < layout.rows.size(); i++) {
            DefaultLayoutRow row = (DefaultLayoutRow) layout.rows.get(i);
            words.addAll(row.words);
            if (!(row instanceof MaskedRowBase)) {
                // Unmasked rows take the fonts in turn: odd indexes allison, even ones rasa.
                assertSame(i % 2 == 1 ? allison : rasa, row.attributes.font);
            }
        }
        // Joined back together, the rows hold the four words in their order, case aside.
        assertEquals("happy birthday dear friend", String.join(" ", words).toLowerCase());
    }

    @Test
    public void aLayerAttachesOnceAndItsRedrawIsHeard() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.registerSettingsEventListener(handlerListener);
        List<String> calls = new ArrayList<>();
        // An anonymous layer that records its attach and detach callbacks.
        LayerBase layer = new LayerBase(handler) {
            @Override
            public void onAttachedToUI(StateHandler stateHandler) {
                calls.add("attached");
            }

            @Override
            public void onDetachedFromUI(StateHandler stateHandler) {
                calls.add("detached");
            }
        };
        // The first isReady call attaches the layer and returns true; a second returns false and
        // does not attach again.
        assertTrue(layer.isReady());
        assertFalse(layer.isReady());
        // invalidateOverlay is heard through the handler as UI_OVERLAY_INVALID.
        layer.invalidateOverlay();
        assertTrue(handlerEvents.contains("EditorShowState.UI_OVERLAY_INVALID"));
        // The first isActive call returns true and the second false; the recorded calls show a
        // single detach.
        assertTrue(layer.isActive());
        assertFalse(layer.isActive());
        assertEquals(List.of("attached", "detached"), calls);
    }

    @Test
    public void aRequestTakesOverItsDependencyAndComesBackClearedFromItsPool() {
        // A 400 x 200 preview request with a pre-step sample of 2 and a scale factor of 0.5.
        Request preview = new Request();
        preview.setRegion(MultiRect.obtain(0f, 0f, 400f, 200f));
        preview.setPreviewMode(true);
        preview.setPreStepSourceSample(2f);
        preview.setScaleFactor(0.5f);
        RequestChunk chunk = new RequestChunk();
        // The new request keeps the dependency's preview mode and region, but its sample becomes 2
        // x 0.5 = 1.
        Request request = chunk.createRequest(preview);
        assertTrue(request.isPreviewMode());
        assertEquals(1f, request.getPreStepSourceSample(), 0f);
        // The tile size equals the region's: 400 x 200.
        assertEquals(400, request.getTileWidth());
        assertEquals(200, request.getTileHeight());

        // Recycling clears the request before it is pooled: obtain returns the same object with
        // preview off and an empty region.
        chunk.recycle(request);
        Request again = (Request) chunk.obtain();
        assertSame(request, again);
        assertFalse(again.isPreviewMode());
        assertEquals(0f, again.getRegion().getWidth(), 0f);
    }

    /**
     * Registers shadow metadata for a Uri in the cache directory: a video track and a duration in
     * milliseconds. No file is written, so only the metadata retriever knows the clip.
     */
    private Uri video(String name, long seconds) {
        Uri uri = Uri.fromFile(new File(app.getCacheDir(), name));
        DataSource source = DataSource.toDataSource(app, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        return uri;
    }

    @Test
    public void aVideoIsOneCompositionPartWhoseTrimStaysInsideIt() {
        // One second in nanoseconds, used to scale every time below.
        long s = 1_000_000_000L;
        StateHandler handler = new StateHandler(app, new SettingsList());
        VideoCompositionSettings composition = handler.getStateModel(VideoCompositionSettings.class);
        VideoState state = handler.getStateModel(VideoState.class);
        TrimSettings trim = handler.getStateModel(TrimSettings.class);
        Uri clip = video("clip.mp4", 10);
        handler.getStateModel(LoadSettings.class).setSource(clip);
        // The composition takes the new video as its part only after the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoadState.SourceType.VIDEO, handler.getStateModel(LoadState.class).getSourceType());
        assertEquals(1, composition.getVideos().size());
        TrimmableMediaSource part = composition.getVideos().get(0);
        // The part's trim spans the whole 10 s clip.
        assertEquals(10 * s, part.getTrimDurationInNano());
        // A composition made from the source alone reports no non-default.
        assertFalse(composition.hasNonDefaults());
        // A second part is refused without the licence, so the composition still holds one.
        composition.addCompositionPart(new VideoPart(video("second.mp4", 4)));
        assertEquals(1, composition.getVideos().size());

        // Trimmed to 2 s through 6 s, the part plays for 4 s on the composition's timeline, so its
        // global end is 4 s.
        part.setTrimStartInNano(2 * s);
        part.setTrimEndInNano(6 * s);
        assertEquals(4 * s, part.getGlobalEndInNano());
        // Composition time maps into the source by adding the trim start: 1 s becomes 3 s. At 5 s,
        // 5 + 2 = 7 s is held to the trim end, 6 s.
        assertEquals(3 * s, part.getInternalPresentationTimeInNano(s, true));
        assertEquals(6 * s, part.getInternalPresentationTimeInNano(5 * s, true));
        // The video's duration is its last nanosecond, 4 s - 1.
        assertEquals(4 * s - 1, state.getDurationInNano());
        // A part is found at 1 s, but none at 5 s, past the composition's end.
        assertSame(part, composition.getPart(s, 0, false, false));
        assertEquals(null, composition.getPart(5 * s, 0, false, false));
        assertTrue(composition.hasNonDefaults());
        // Asking for a start of 3 s and an end of 1 s leaves the trim at its full range, 0 to 4 s
        // - 1.
        trim.setTime(3, 1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, trim.getStartTimeInNanoseconds());
        assertEquals(4 * s - 1, trim.getEndTimeInNanoseconds());

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable((VideoCompositionSettings.CompositionPartImpl) part, 0);
        // A plain VideoPart trimmed from 1 s to 2 s is written after the composition's part, and
        // the two are read back in that order.
        parcel.writeParcelable(new VideoPart(VideoSource.create(clip), s, 2 * s), 0);
        parcel.setDataPosition(0);
        TrimmableMediaSource copy = parcel.readParcelable(getClass().getClassLoader());
        VideoPart plain = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        assertEquals(part, copy);
        assertEquals(2 * s, copy.getTrimStartInNano());
        assertEquals(VideoSource.create(clip), plain.getVideoSource());
        assertEquals(2 * s, plain.getTrimEndInNanoseconds());

        Uri other = video("other.mp4", 5);
        // A new video replaces the sole part, and the new part comes untrimmed.
        handler.getStateModel(LoadSettings.class).setSource(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, composition.getVideos().size());
        assertEquals(other, composition.getVideos().get(0).getVideoSource().getUri());
        assertFalse(composition.getVideos().get(0).isTrimmed());
    }

    @Test
    public void theVideoStepShowsItsPartAtTheFrameNearestThePlayheadAndAnExportEndsAfterTheLastPart() {
        long s = 1_000_000_000L;
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getStateModel(LoadSettings.class).setSource(video("clip.mp4", 10));
        shadowOf(Looper.getMainLooper()).idle();
        VideoState state = handler.getStateModel(VideoState.class);
        // The playhead is paused at 2.6 s.
        state.getTimeline().pauseAt(2_600_000_000L);
        RoxVideoCompositionOperation composition = new RoxVideoCompositionOperation();
        // Bound with no upstream step, as the first step of the pipeline.
        composition.bind(handler, null, true);
        Request request = Request.Companion.obtain();
        request.setPreviewMode(true);
        request.setRegion(MultiRect.obtain(0, 0, 40, 20));
        GlTexture[] frame = new GlTexture[1];
        // a preview tells the time of the frame nearest the playhead (a photo's save settings: one frame a
        // second) and shows an empty frame of the tile's size until its video is decoded
        ThreadUtils.glSupervisorInstance.getValue().runBlocking(() -> frame[0] = composition.render(request));
        // The nearest frame to 2.6 s, at one frame a second, is at 3 s.
        assertEquals(3 * s, state.getPresentationTimeInNano());
        // The empty frame is the tile's 40 pixels wide.
        assertEquals(40, frame[0].getWidth());
        assertTrue(state.getReady());
        // an export's pass: the last part gives no frame (nothing decodes here), so the video has ended
        request.setPreviewMode(false);
        // In export mode the pass gets no frame from its last part: the video is marked not ready
        // and the presentation time goes back to 0.
        ThreadUtils.glSupervisorInstance.getValue().runBlocking(() -> composition.render(request));
        ThreadUtils.saveReleaseGlRender();
        assertFalse(state.getReady());
        assertEquals(0, state.getPresentationTimeInNano());
    }

    @Test
    public void anAudioOverlayTakesItsTracksLengthAndKeepsItsLevelInRange() {
        Uri song = Uri.fromFile(new File(app.getCacheDir(), "song.m4a"));
        // A stereo AAC format at 44100 Hz; KEY_DURATION is in microseconds, so 3,000,000 is 3 s.
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        format.setLong(MediaFormat.KEY_DURATION, 3_000_000L);
        // Registers that track with the shadow extractor for the song's Uri, with 16 bytes of
        // sample data.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, song), format, new byte[16]);
        AudioOverlaySettings overlay = new StateHandler(app, new SettingsList()).getStateModel(AudioOverlaySettings.class);
        // Before any track is set, the overlay's length is 0.
        assertEquals(0L, overlay.getDurationInNanoseconds());
        AudioTrackAsset track = new AudioTrackAsset("song", AudioSource.create(song), "Song");
        // Setting the track reads its header: 3,000,000 µs becomes 3,000,000,000 ns, and
        // fetchDuration gives 3.
        overlay.setAudioOverlay(track);
        assertTrue(track.getAudioSource().hasAudio());
        assertEquals(3_000_000_000L, overlay.getDurationInNanoseconds());
        assertEquals(3, track.fetchDuration());
        // The level is held within -1 to 1: 1.5 becomes 1 and -3 becomes -1.
        overlay.setAudioLevel(1.5f);
        assertEquals(1f, overlay.getAudioLevel(), 0f);
        overlay.setAudioLevel(-3f);
        assertEquals(-1f, overlay.getAudioLevel(), 0f);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(track, 0);
        parcel.setDataPosition(0);
        AudioTrackAsset copy = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        assertEquals("Song", copy.fetchTitle());
        assertEquals(track.getAudioSource(), copy.getAudioSource());
        // The copy's audio source equals the original and reads the same 3 s length from its
        // header.
        assertEquals(3_000_000_000L, copy.getAudioSource().fetchFormatInfo().getDurationInNanoseconds());
    }

    @Test
    public void aCameraKeepsItsFacingAndFlashAndShootsIntoATemporaryFile() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.registerSettingsEventListener(handlerListener);
        CameraState camera = handler.getStateModel(CameraState.class);
        // A fresh camera state faces back with the flash on auto.
        assertEquals(CameraFacing.BACK, camera.getCameraFacing());
        assertEquals(FlashMode.AUTO, camera.getFlashMode());
        camera.setCameraFacing(CameraFacing.FRONT);
        camera.setFlashMode(FlashMode.OFF);
        // Each change dispatches its own event, and both are heard once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handlerEvents.containsAll(List.of("CameraState.CAMERA_FACE_SWITCH", "CameraState.FLASH_MODE")));
        // A new handler over a new settings list reads FRONT and OFF back, so the choice is stored
        // beyond this handler.
        CameraState again = new StateHandler(app, new SettingsList()).getStateModel(CameraState.class);
        assertEquals(CameraFacing.FRONT, again.getCameraFacing());
        assertEquals(FlashMode.OFF, again.getFlashMode());

        List<String> outcome = new ArrayList<>();
        camera.prepareOutputUri(Robolectric.buildActivity(Activity.class).get(), () -> {
            outcome.add("error");
            return kotlin.Unit.INSTANCE;
        }, () -> {
            outcome.add("ready");
            return kotlin.Unit.INSTANCE;
        });
        // The ready callback runs, and the file at the output path already exists.
        assertEquals(List.of("ready"), outcome);
        assertTrue(new File(camera.getOutputUri().getPath()).exists());
    }

    @Test
    public void theFocusOverlayLockedWithoutALicenceShowsNothingAndADragMovesNoFocus() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        FocusSettings focus = handler.getStateModel(FocusSettings.class);
        focus.setFocusMode(FocusSettings.MODE.RADIAL);
        FocusLayer layer = new FocusLayer(handler);
        // A 100 x 100 layer, activated so it takes touches.
        layer.setSize(100, 100);
        layer.activate();
        handler.registerSettingsEventListener(handlerListener);
        // A drag from the centre (50, 50) to (80, 70).
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0), TouchEvent.DEFAULT, false));
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 70, 0), TouchEvent.DEFAULT, false));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing fades in, the focus stays at the centre (0.5, 0.5), and no event is dispatched.
        assertEquals(0f, layer.fadeAlpha, 0f);
        assertEquals(0.5, focus.getFocusX(), 0.0);
        assertEquals(0.5, focus.getFocusY(), 0.0);
        assertTrue(handlerEvents.isEmpty());
    }

    @Test
    public void theTextDesignLayerLockedWithoutALicenceDrawsNoDesignADragMovesItNotAndItsTextureAsksStayInRange() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        // Layer settings made through the handler for a blocks design.
        TextDesignLayerSettings settings = handler.createLayerSettingsModel(TextDesignLayerSettings.class, new TextDesignBlocks());
        settings.setText("big sale");
        TextDesignStickerLayer layer = new TextDesignStickerLayer(handler, settings);
        // Bounds of 1080 x 1920, a portrait screen.
        layer.computeBounds(new Rect(0, 0, 1080, 1920));
        // twice the longer side over the shorter
        assertEquals(1920 * 2f / 1080, layer.densityScale, 0f);
        // the GL objects are made and the texture drawn at once: without the licence there is no design to draw
        assertTrue(layer.n());
        // Afterwards the texture holds no content and no update is pending.
        assertFalse(layer.glTexture.hasContent());
        assertFalse(layer.updatePending);

        // a texture asks at least 128 x 128 pixels and at most the screen's
        layer.requestTextureUpdate(50 * 40, true);
        // 50 x 40 = 2000 pixels is raised to the floor of 128 x 128 = 16384.
        assertEquals(128 * 128, layer.pendingValue);
        // Long.MAX_VALUE is cut down to screen width x screen height.
        layer.requestTextureUpdate(Long.MAX_VALUE, true);
        assertEquals((long) layer.screenWidth * layer.screenHeight, layer.pendingValue);

        // Edit mode lets the layer take the drag below, yet the position stays at the centre (0.5,
        // 0.5) and no POSITION event is dispatched.
        settings.setInEditMode(true);
        handler.registerSettingsEventListener(handlerListener);
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 960, 0), TouchEvent.DEFAULT, false));
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 700, 1200, 0), TouchEvent.DEFAULT, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.5, settings.getSpriteX(), 0.0);
        assertEquals(0.5, settings.getSpriteY(), 0.0);
        assertFalse(handlerEvents.contains("TextDesignLayerSettings.SpriteLayer.POSITION"));

        // once attached, a new transformation of the view redraws it and its handles
        assertTrue(layer.isReady());
        // The transformation event leads to an overlay redraw request, heard once the main looper
        // idles.
        handler.getStateModel(EditorShowState.class).dispatchEvent("EditorShowState.TRANSFORMATION", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handlerEvents.contains("EditorShowState.UI_OVERLAY_INVALID"));
    }

    @Test
    public void aCropOverlayAttachedAfterAnAspectChangeLeavesItsGestureAndIsRedrawn() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        // The aspect event is dispatched before the overlay exists.
        handler.getStateModel(TransformSettings.class).dispatchEvent("TransformSettings.ASPECT", false);
        shadowOf(Looper.getMainLooper()).idle();
        CropOverlayLayer overlay = new CropOverlayLayer(handler);
        // A new overlay starts enabled.
        assertTrue(overlay.enabled);
        handler.registerSettingsEventListener(handlerListener);
        // its init call posts the aspect's runnable: the overlay is taken out of its gesture and drawn again
        assertTrue(overlay.isReady());
        // Idling runs the posted runnable: the overlay leaves its gesture and asks for an overlay
        // redraw.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlay.enabled);
        assertTrue(handlerEvents.contains("EditorShowState.UI_OVERLAY_INVALID"));
    }


    @Test
    public void theTextToolsLayerMadeByItsSettingsIsTouchedOnItsTextAndLockedWithoutALicenceStaysInPlace() throws IOException {
        StateHandler handler = new StateHandler(app, new SettingsList());
        // A 400 x 200 photo shown in a 900 x 600 view, so the photo's fit rect is known before the
        // text layer is laid out.
        handler.getStateModel(LoadSettings.class).setSource(photo("wide.png", 400, 200));
        EditorShowState show = handler.getStateModel(EditorShowState.class);
        show.getViewRect().set(0, 0, 900, 600);
        show.dispatchEvent("EditorShowState.CHANGE_SIZE", false);
        shadowOf(Looper.getMainLooper()).idle();
        TextLayerSettings settings = handler.createLayerSettingsModel(TextLayerSettings.class,
                new TextStickerConfig("big\nsale", Paint.Align.CENTER, null, Color.WHITE, Color.BLACK));
        // The text settings create their own layer, a TextGlLayer.
        TextGlLayer layer = (TextGlLayer) settings.getLayer();
        // nothing to draw before its text is laid out
        assertFalse(layer.n());
        // Bounds of 900 x 600, the view's size.
        layer.computeBounds(new Rect(0, 0, 900, 600));
        assertTrue(layer.n());
        // No initial position has been fixed yet.
        assertFalse(settings.hasInitialPosition());

        // a touch on its text (in the middle of the photo) takes it, one far from it not
        MultiRect photo = show.getImageFitRect();
        // (x, y) is the fit rect's centre, where the text sits; a touch 100 pixels right and down
        // misses it.
        float x = photo.centerX();
        float y = photo.centerY();
        assertTrue(layer.isTouchable(TouchEvent.obtain(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0), TouchEvent.DEFAULT, false)));
        assertFalse(layer.isTouchable(TouchEvent.obtain(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 100, y + 100, 0), TouchEvent.DEFAULT, false)));

        settings.setInEditMode(true);
        handler.registerSettingsEventListener(handlerListener);
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0), TouchEvent.DEFAULT, false));
        // A drag of 150 right and 100 down from the text's centre, while in edit mode.
        layer.handleTouch(TouchEvent.obtain(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 150, y + 100, 0), TouchEvent.DEFAULT, false));
        shadowOf(Looper.getMainLooper()).idle();
        // The drag is refused: the position stays at the centre, 0.5 and 0.5, and no POSITION
        // event is dispatched.
        assertEquals(0.5, settings.getSpriteX(), 0.0);
        assertEquals(0.5, settings.getSpriteY(), 0.0);
        assertFalse(handlerEvents.contains("TextLayerSettings.SpriteLayer.POSITION"));
    }

    @Test
    public void aSavedLayerListReadsBackItsTextLayersAndAnAssetMapItsCropAspects() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        LayerListSettings layers = handler.getStateModel(LayerListSettings.class);
        layers.addLayer(handler.createLayerSettingsModel(TextLayerSettings.class,
                new TextStickerConfig("sale", Paint.Align.LEFT, null, Color.WHITE, Color.BLACK)));
        // Two layers: a text layer, then a text design layer that is added and selected.
        layers.addAndSelectLayer(handler.createLayerSettingsModel(TextDesignLayerSettings.class, new TextDesignBlocks()));
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(layers, 0);
            parcel.writeParcelable(handler.getStateModel(AssetConfig.class).getAssetMap(CropAspectAsset.class), 0);
            parcel.setDataPosition(0);
            LayerListSettings back = parcel.readParcelable(getClass().getClassLoader());
            assertEquals(2, back.getLayerSettingsList().size());
            // unlicensed, their values are locked at their defaults
            assertTrue(back.getLayerSettingsList().get(0) instanceof TextLayerSettings);
            // Both layers come back in order, and the selection is kept.
            assertTrue(back.getSelected() instanceof TextDesignLayerSettings);
            ConfigMap<CropAspectAsset> aspectsBack = parcel.readParcelable(getClass().getClassLoader());
            // The handler's default crop aspects number 8, and the map keeps its config type.
            assertEquals(8, aspectsBack.size());
            assertSame(CropAspectAsset.class, aspectsBack.getConfigType());
            assertEquals(CropAspectAsset.FREE_CROP, aspectsBack.get(CropAspectAsset.FREE_CROP.getId()));
            // the whole asset config, its filter packs' duotone and lookup-table filters too
            SettingsList withAssets = new SettingsList();
            // The registry fills this list's asset config with the app's filter packs.
            EditorAssetRegistry.registerAssets(withAssets);
            // The settings list is written after the earlier entries and read back from the
            // position saved here.
            int at = parcel.dataPosition();
            parcel.writeParcelable(withAssets, 0);
            parcel.setDataPosition(at);
            SettingsList settingsBack = parcel.readParcelable(getClass().getClassLoader());
            ConfigMap<FilterAsset> filtersBack = settingsBack.getSettingsModel(AssetConfig.class).getAssetMap(FilterAsset.class);
            // The same number of filters comes back; the breezy duotone keeps a fresh instance's
            // dark colour, and the lookup-table filter has its bitmap.
            assertEquals(withAssets.getSettingsModel(AssetConfig.class).getAssetMap(FilterAsset.class).size(), filtersBack.size());
            DuotoneFilterAsset breezy = (DuotoneFilterAsset) filtersBack.get("imgly_duotone_breezy");
            assertEquals(new DuotoneFilterAssetBreezy().getDarkColor(), breezy.getDarkColor());
            assertNotNull(((LutColorFilterAsset) filtersBack.get("imgly_lut_bw")).getLutBitmap());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void aFocusChangeRedrawsTheAttachedFocusOverlayWhoseControlsStayHiddenWhileTheFocusIsOff() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        FocusLayer layer = new FocusLayer(handler);
        // Attaches the layer; the idle that follows runs what attaching posted.
        assertTrue(layer.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        handler.registerSettingsEventListener(handlerListener);
        // A POSITION event makes the attached layer ask for an overlay redraw, while its fade
        // alpha stays 0 with the focus off.
        handler.getStateModel(FocusSettings.class).dispatchEvent("FocusSettings.POSITION", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handlerEvents.contains("EditorShowState.UI_OVERLAY_INVALID"));
        assertEquals(0f, layer.fadeAlpha, 0f);
    }

    @Test
    public void theOverlayLayerLockedWithoutALicenceLoadsNothingAndItsRedrawRequestsFoldIntoOne() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        OverlaySettings overlay = handler.getStateModel(OverlaySettings.class);
        overlay.setOverlayAsset(new OverlayAsset("grain",
                ImageSource.create(com.symero.planyourgramScheduler.R.drawable.imgly_broken_or_missing_file), BlendMode.MULTIPLY, 1f));
        OverlayGlLayer layer = new OverlayGlLayer(handler, overlay);
        Request request = Request.Companion.obtain();
        request.setRegion(MultiRect.obtain(0, 0, 40, 20));
        OverlayGlLayer.renderOverlay(layer, request, MultiRect.obtain(0, 0, 40, 20));
        // The asset was refused: the settings keep NONE_BACKDROP, and rendering loads no overlay.
        assertSame(OverlayAsset.NONE_BACKDROP, overlay.getOverlayAsset());
        assertFalse(layer.getHasOverlayLoaded());

        handler.registerSettingsEventListener(handlerListener);
        // Three calls in a row, all made before the main looper idles.
        layer.q();
        layer.q();
        layer.q();
        shadowOf(Looper.getMainLooper()).idle();
        // the first request redraws at once, the two made before the main thread ran once more after it
        // (the overlay draws nothing on the UI, so no overlay redraw either)
        assertEquals(List.of("EditorShowState.PREVIEW_DIRTY", "EditorShowState.PREVIEW_DIRTY"), handlerEvents);
    }

    @Test
    public void anAttachedLayerFollowsTheViewsTransformationAndTheOverlayReloadsAfterAnExport() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        EditorShowState show = handler.getStateModel(EditorShowState.class);
        OverlayGlLayer layer = new OverlayGlLayer(handler, handler.getStateModel(OverlaySettings.class));
        // Attaches the layer; the idle that follows runs what attaching posted.
        assertTrue(layer.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        // Sets a scale of 2 and two coordinate pairs as the view's transformation.
        show.setTransformation(2f, new float[] {10f, 20f}, new float[] {30f, 40f});
        shadowOf(Looper.getMainLooper()).idle();
        float[] expected = new float[9];
        float[] taken = new float[9];
        show.obtainImageMatrix().getValues(expected);
        layer.h.getValues(taken);
        // The values read from layer.h match the show state's image matrix entry for entry. The
        // first is not 1, so an identity matrix could not pass by chance.
        assertArrayEquals(expected, taken, 0f);
        assertNotEquals(1f, taken[0], 0f);

        // The flag is set by hand so the export event can be seen clearing it.
        layer.setHasOverlayLoaded(true);
        handler.registerSettingsEventListener(handlerListener);
        handler.getStateModel(EditorSaveState.class).dispatchEvent("EditorSaveState.EXPORT_DONE", false);
        shadowOf(Looper.getMainLooper()).idle();
        // After an export the loaded flag is cleared and a preview redraw is requested.
        assertFalse(layer.getHasOverlayLoaded());
        assertTrue(handlerEvents.contains("EditorShowState.PREVIEW_DIRTY"));

        // Detaches the layer, so the next export no longer reaches it and no redraw is requested.
        layer.isActive();
        handlerEvents.clear();
        handler.getStateModel(EditorSaveState.class).dispatchEvent("EditorSaveState.EXPORT_DONE", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(handlerEvents.contains("EditorShowState.PREVIEW_DIRTY"));
    }

    @Test
    public void aStickerLockedWithoutALicenceTakesNoAsset() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        ImageStickerAsset moon = new ImageStickerAsset("moon", ImageSource.create(Uri.parse("file:///moon.png")));
        // The moon belongs to the "sky" pack, which is added to the asset config below.
        moon.setParentId("sky");
        handler.getStateModel(AssetConfig.class).addAsset(new MultiImageStickerAsset("sky",
                List.of(new ImageStickerAsset("star", ImageSource.create(Uri.parse("file:///star.png"))), moon)));
        ImageStickerLayerSettings sticker = handler.createLayerSettingsModel(ImageStickerLayerSettings.class, moon);
        // The sticker is not allowed by the licence, so the asset, solid colour and variant set
        // below are all ignored.
        assertFalse(sticker.isAllowedWithLicensed());
        sticker.setStickerConfig(moon);
        sticker.setSolidColor(Color.RED);
        assertNull(sticker.getStickerConfigValue());
        assertEquals(0, sticker.getVariant());
        assertSame(ImageStickerLayerSettings.TintMode.NONE, sticker.getTintMode());
    }

    @Test
    public void aStickerReadBackFromAParcelKeepsItsPacksVariantAndTakesItsVariantsInTurn() {
        ImageStickerAsset star = new ImageStickerAsset("star", ImageSource.create(Uri.parse("file:///star.png")));
        ImageStickerAsset sun = new ImageStickerAsset("sun", ImageSource.create(Uri.parse("file:///sun.png")));
        ImageStickerAsset moon = new ImageStickerAsset("moon", ImageSource.create(Uri.parse("file:///moon.png")));
        // A pack of three stickers, made directly rather than through a handler.
        ImageStickerLayerSettings sticker = new ImageStickerLayerSettings(new MultiImageStickerAsset("sky", List.of(star, sun, moon)));
        // Variant 2 is the moon.
        sticker.setVariant(2);
        sticker.setColorizeColor(Color.GREEN);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(sticker, 0);
            parcel.setDataPosition(0);
            ImageStickerLayerSettings back = parcel.readParcelable(ImageStickerLayerSettings.class.getClassLoader());
            assertEquals(moon, back.getStickerConfig());
            // The colourise colour set before writing comes back as the COLORIZED tint mode.
            assertSame(ImageStickerLayerSettings.TintMode.COLORIZED, back.getTintMode());
            // a solid colour goes over the colourise one
            back.setSolidColor(Color.RED);
            // A solid colour takes over from the colourise one.
            assertSame(ImageStickerLayerSettings.TintMode.SOLID, back.getTintMode());
        } finally {
            parcel.recycle();
        }
        // nextVariant wraps around: from 2 to 0 (the star), then to 1 (the sun).
        sticker.nextVariant();
        assertEquals(star, sticker.getStickerConfig());
        sticker.nextVariant();
        assertEquals(sun, sticker.getStickerConfig());
        // a new asset of one image takes the variant back into its range
        sticker.setStickerConfig(moon);
        // A single-image asset brings the variant back to 0 and leaves no variants.
        assertEquals(0, sticker.getVariant());
        assertSame(moon, sticker.getStickerConfig());
        assertFalse(sticker.hasVariants());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStickerLayerLoadsItsPictureAtItsSizeAndFindsNoBackgroundToRemoveHere() throws IOException {
        StateHandler handler = new StateHandler(app, new SettingsList());
        // a sticker as it comes back from a parcel (an editor without the licence takes none)
        ImageStickerLayerSettings sticker = new ImageStickerLayerSettings(
                new ImageStickerAsset("wide", ImageSource.create(photo("sticker.png", 400, 100))));
        // Made directly with its settings, not through the settings' own layer.
        StickerRenderer layer = new StickerRenderer(handler, sticker);
        // nothing loads before the layer has its texture, nor while the view has no size
        assertFalse(layer.requestUpdate(100000L, true));
        // Gives the layer a 1 x 1 SurfaceCanvasTexture.
        layer.glTexture = new SurfaceCanvasTexture(1, 1);
        // With no bounds yet, the size key is 0.
        assertEquals(0L, layer.getSizeKey());
        layer.computeBounds(new Rect(0, 0, 200, 100));
        // Once the view has a 200 x 100 size, an update at its size key goes ahead.
        assertTrue(layer.requestUpdate(layer.getSizeKey(), true));
        assertEquals(400, layer.contentWidth);
        assertEquals(100, layer.contentHeight);
        // A 400 x 100 picture: aspect 400 / 100 = 4.
        assertEquals(4.0, sticker.getSerializeAspect(), 0.0);
        // 400 x 100 = 40000, the picture's pixel count.
        assertEquals(40000L, layer.maxUpdateKey);
        // a small sticker still loads at least 16384 pixels, at its picture's aspect
        assertEquals(256, layer.getTexture().getWidth());
        // 256 x 64 = 16384 pixels, at 256 / 64 = 4, the picture's aspect.
        assertEquals(64, layer.getTexture().getHeight());
        // no surface to draw into here, so nothing is rendered yet
        assertFalse(layer.isRenderEnabled);
        // the background removal module is not here: it finds no foreground
        assertSame(StickerBackgroundRemovalSupport.NO, sticker.getBackgroundRemovalState());
        // No update is left running after the load.
        assertFalse(layer.updateRunning);
    }

    @Test
    public void anAttachedStickerLayerFollowsTheViewsTransformation() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        EditorShowState show = handler.getStateModel(EditorShowState.class);
        StickerRenderer layer = new StickerRenderer(handler, new ImageStickerLayerSettings(
                new ImageStickerAsset("star", ImageSource.create(Uri.parse("file:///star.png")))));
        // Attaches the layer; the idle that follows runs what attaching posted.
        assertTrue(layer.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        // Sets a scale of 2 and two coordinate pairs as the view's transformation.
        show.setTransformation(2f, new float[] {10f, 20f}, new float[] {30f, 40f});
        shadowOf(Looper.getMainLooper()).idle();
        float[] expected = new float[9];
        float[] taken = new float[9];
        show.obtainImageMatrix().getValues(expected);
        layer.h.getValues(taken);
        // The values read from layer.h match the show state's image matrix entry for entry.
        assertArrayEquals(expected, taken, 0f);
    }

    @Test
    public void theFrameLayerRedrawsOnANewFrameAndCoversTheViewAroundThePhotoOnlyWhileActive() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        FrameSettings frame = handler.getStateModel(FrameSettings.class);
        // The frame settings make the layer, and a second getLayer returns the same object.
        FrameGlLayer layer = (FrameGlLayer) frame.getLayer();
        assertSame(layer, frame.getLayer());
        assertTrue(layer.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        handler.registerSettingsEventListener(handlerListener);
        // A new frame config leads to a preview redraw request, heard once the main looper idles.
        frame.dispatchEvent("FrameSettings.FRAME_CONFIG", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handlerEvents.contains("EditorShowState.PREVIEW_DIRTY"));

        List<RectF> bands = new ArrayList<>();
        // A canvas whose drawRect records each rect instead of drawing it, so the bands can be
        // checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bands.add(new RectF(left, top, right, bottom));
            }
        };
        layer.draw(canvas);
        // While the layer is not active, no band is drawn.
        assertTrue(bands.isEmpty());
        layer.activate();
        layer.draw(canvas);
        MultiRect fit = handler.getStateModel(EditorShowState.class).getImageFitRect();
        float[][] expected = {{0f, 0f, 100f, fit.getTop()}, {0f, fit.getTop(), fit.getLeft(), fit.getBottom()},
                {fit.getRight(), fit.getTop(), 100f, fit.getBottom()}, {0f, fit.getBottom(), 100f, 80f}};
        // Once active, four bands cover the 100 x 80 canvas around the fit rect, in this order:
        // top, left, right, bottom.
        assertEquals(4, bands.size());
        for (int i = 0; i < 4; i++) {
            RectF band = bands.get(i);
            assertArrayEquals(expected[i], new float[] {band.left, band.top, band.right, band.bottom}, 0f);
        }
    }
}
