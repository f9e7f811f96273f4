package ly.img.android.pesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import editor.img.android.Feature;
import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.state.manager.EventNameListener;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import com.symero.planyourgramScheduler.R;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.CropMaskSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.ui.panels.FocusToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.panels.FilterToolPanel;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionBrushToolPanel;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateTextDesign;
import ly.img.android.pesdk.ui.panels.item.TextDesignColorOptionItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignBlocks;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignWatercolor;
import ly.img.android.pesdk.backend.text_design.layout.TextDesignEqualWidth;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.panels.OverlayToolPanel;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.ThemedEditorHost;
import ly.img.android.pesdk.ui.activity.WeakActivityContext;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem;
import ly.img.android.pesdk.ui.panels.item.ToggleOption;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.ToolContainer;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.ui.panels.TextDesignColorToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The photo editor's UI state (its screens wait): the menu keeps a stack of tool panels over
 * the main menu (a tool pushed twice is refreshed, a replaced one swapped, an unknown one or a new photo goes back to
 * the main menu, a panel the licence lacks is not opened; the tool container shows the stack's panels; the accept
 * and cancel buttons follow the tool on top and the photo; the main menu's undo and redo follow the history and its
 * undo takes the last change back); an item tapped in the editor's horizontal list becomes its
 * selection and a folder tapped opens its items after it; the adjustment panel shows the slider of the option
 * tapped and hides it on a second tap, and offers undo and redo as the history allows; the frame, filter and transform tools
 * open on their lists and the licence keeps their changes off; the text tool places the text typed as a layer in the font
 * chosen (its content locked off by the licence) whose options open, and takes it off when emptied; the text colour
 * tapped becomes the next text's colour (a second tap opens the picker), the pipette's colour while its item is picked;
 * the brush tool shows the slider of the size or hardness tapped and its preview, opens its colours, and the licence
 * keeps the brush unchanged; the text's duration tool pauses the video while it is open, plays or pauses it, its
 * slider takes no touch while the video plays, and the licence keeps the text's times;
 * the editor's root takes no touch and shows its progress while an export runs;
 * the sticker tool shows the stickers of the category tapped, places the sticker tapped as a selected layer whose
 * options open (its content locked off by the licence), and opened again shows the category last opened;
 * a UI config's lists come back whole from a parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditUiTest {
    private Context app;

    /** A tool panel with an empty layout (the editor's panels wait). */
    public static class Tool extends AbstractToolPanel {
        public Tool(StateHandler stateHandler) {
            super(stateHandler);
        }

        @Override
        public Animator createExitAnimator(View panelView) {
            return ValueAnimator.ofFloat(0f, 1f);
        }

        @Override
        public Animator createShowAnimator(View panelView) {
            return ValueAnimator.ofFloat(0f, 1f);
        }

        @Override
        public int getLayoutResource() {
            return com.symero.planyourgramScheduler.R.layout.imgly_list_item_space;
        }

        @Override
        public void onDetached() {
        }
    }

    public static class OtherTool extends Tool {
        public OtherTool(StateHandler stateHandler) {
            super(stateHandler);
        }
    }

    public static class LockedTool extends Tool {
        public LockedTool(StateHandler stateHandler) {
            super(stateHandler);
        }

        @Override
        public Feature feature() {
            return Feature.TRANSFORM;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SdkContext.context = app;
    }

    @Test
    public void theMenuKeepsAStackOfToolPanels() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        UiState.panelConfigMap.addOrReplace(new PanelData("test_tool", Tool.class));
        UiState.panelConfigMap.addOrReplace(new PanelData("test_other", OtherTool.class));
        UiState.panelConfigMap.addOrReplace(new PanelData("test_locked", LockedTool.class));
        StateHandler handler = new StateHandler(app, new SettingsList());
        List<String> events = new ArrayList<>();
        EventNameListener listener = events::add;
        handler.registerSettingsEventListener(listener);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        assertEquals(1, menu.getToolStack().size());

        menu.pushTool("test_tool");
        assertEquals(2, menu.getToolStack().size());
        assertTrue(events.contains("UiStateMenu.ENTER_TOOL"));
        menu.pushTool("test_tool");
        assertEquals(2, menu.getToolStack().size());
        assertTrue(events.contains("UiStateMenu.REFRESH_PANEL"));
        menu.replaceTool("test_other");
        assertEquals(2, menu.getToolStack().size());
        assertSame(OtherTool.class, menu.getTopPanel().getClass());
        // the UI state's key, whose title the title bar shows, is the tool on top (its call table)
        UiState uiState = handler.getStateModel(UiState.class);
        assertEquals("test_other", uiState.key);
        menu.leaveTool(false);
        assertEquals("imgly_tool_mainmenu", uiState.key);
        menu.pushTool("test_other");
        // the licence has no key: a panel of a licensed feature is not opened
        menu.pushTool("test_locked");
        assertEquals(2, menu.getToolStack().size());

        // the editor's tool container shows each panel of the stack once its view is laid out (its call table)
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        AbstractToolPanel top = menu.getTopPanel();
        assertTrue(top.isAttached());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top.isReady());
        assertEquals(View.VISIBLE, top.getPanelView().getVisibility());

        View panelView = top.getPanelView();
        events.clear();
        menu.leaveTool(false);
        assertFalse(top.isAttached());
        // once its exit animation has run, the panel's view is taken off the container
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(panelView.getParent());
        assertNull(top.getPanelView());
        assertEquals(1, menu.getToolStack().size());
        assertTrue(events.contains("UiStateMenu.ACCEPT_AND_LEAVE"));
        assertTrue(events.contains("UiStateMenu.ENTER_GROUND"));
        menu.pushTool("test_tool");
        menu.pushTool("not_a_tool");
        assertEquals(1, menu.getToolStack().size());
        // a new photo takes the menu back to its main menu (its call table, on the main thread)
        menu.pushTool("test_tool");
        handler.getStateModel(LoadSettings.class).setSource(Uri.parse("file:///beach.jpg"));
        assertEquals(2, menu.getToolStack().size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, menu.getToolStack().size());

        // the close button is not heard while an export runs
        handler.getStateModel(ProgressState.class).exportRunning.set(true);
        events.clear();
        menu.onCloseClicked();
        assertFalse(events.contains("UiStateMenu.CLOSE_CLICKED"));
        handler.getStateModel(ProgressState.class).exportRunning.set(false);
        menu.onCloseClicked();
        assertTrue(events.contains("UiStateMenu.CLOSE_CLICKED"));
    }

    /** A tool left only with its changes. */
    public static class KeptTool extends Tool {
        public KeptTool(StateHandler stateHandler) {
            super(stateHandler);
        }

        @Override
        public boolean isCancelable() {
            return false;
        }
    }

    @Test
    public void theAcceptAndCancelButtonsFollowTheToolOnTop() throws InterruptedException {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        UiState.panelConfigMap.addOrReplace(new PanelData("test_kept", KeptTool.class));
        StateHandler handler = new StateHandler(app, new SettingsList());
        List<String> events = new ArrayList<>();
        EventNameListener listener = events::add;
        handler.registerSettingsEventListener(listener);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        Context context = new EditorContext(app, handler);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(new ToolContainer(context, null));
        AcceptButton accept = new AcceptButton(context, null);
        CancelButton cancel = new CancelButton(context, null);
        bar.addView(accept);
        bar.addView(cancel);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(bar);

        // a tool that can't be cancelled: the cancel button goes (its update, scheduled after the tool change)
        menu.pushTool("test_kept");
        awaitVisibility(cancel, View.GONE);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        assertTrue(events.contains("UiStateMenu.ACCEPT_CLICKED"));
        // back on the main tool the cancel button closes the editor and the accept button saves
        menu.leaveTool(false);
        awaitVisibility(cancel, View.VISIBLE);
        events.clear();
        cancel.performClick();
        accept.performClick();
        assertEquals(List.of("UiStateMenu.CLOSE_CLICKED", "UiStateMenu.SAVE_CLICKED"), events);

        // a photo that can't be read hides the accept button, keeping its place
        handler.getStateModel(LoadSettings.class).setSource(Uri.parse("file:///missing.jpg"));
        handler.getStateModel(LoadState.class).loadSourceInfo(handler.getStateModel(EditorShowState.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, accept.getVisibility());
    }

    private static void awaitVisibility(View view, int visibility) throws InterruptedException {
        for (int i = 0; i < 40 && view.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(visibility, view.getVisibility());
    }

    @Test
    public void theMainMenuOffersNoToolUnlicensedAndASingleToolOpensInItsPlace() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        UiConfigMainMenu config = handler.getStateModel(UiConfigMainMenu.class);
        // the licence has no key: the default menu offers no tool
        assertTrue(config.getToolList().isEmpty());
        config.setToolList(new ToolItem("imgly_tool_adjustment", R.string.pesdk_adjustments_title_name, null));
        assertTrue(config.isInSingleToolMode());
        assertEquals("imgly_tool_adjustment", menu.getMenuId());
        config.setToolList(new ToolItem("imgly_tool_adjustment", R.string.pesdk_adjustments_title_name, null),
                new ToolItem("imgly_tool_text", R.string.pesdk_adjustments_title_name, null));
        assertFalse(config.isInSingleToolMode());
        assertEquals("imgly_tool_mainmenu", menu.getMenuId());
    }

    @Test
    public void theMainMenusUndoAndRedoFollowTheHistoryAndUndoTheLastToolsChange() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", MenuToolPanel.class));
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        HistoryState history = handler.getStateModel(HistoryState.class);
        CropMaskSettings crop = handler.getStateModel(CropMaskSettings.class);
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idle();
        MenuToolPanel panel = (MenuToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        // the quick options: undo and redo, no background removal while it is not supported
        ToggleOption undo = null;
        ToggleOption redo = null;
        for (OptionItem option : panel.dataSourceList) {
            assertFalse(option.getId() == 4);
            if (option.getId() == 0) undo = (ToggleOption) option;
            if (option.getId() == 1) redo = (ToggleOption) option;
        }
        assertFalse(undo.getEnabledFlag());
        assertFalse(redo.getEnabledFlag());

        // a tool's change saved at the main menu's level: its undo is offered (the menu's history calls)
        crop.setRadius(12);
        history.save(1, CropMaskSettings.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(undo.getEnabledFlag());
        assertFalse(redo.getEnabledFlag());

        // the undo tapped takes the change back and offers the redo
        RecyclerView quickOptions = panel.getPanelView().findViewById(R.id.quickOptionList);
        layOut(quickOptions);
        int undoAt = 0;
        while (panel.itemAdapter.getItem(undoAt) != undo) undoAt++;
        quickOptions.findViewHolderForAdapterPosition(undoAt).itemView.findViewById(R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, crop.getRadius());
        assertFalse(undo.getEnabledFlag());
        assertTrue(redo.getEnabledFlag());
    }

    @Test
    public void theAdjustmentPanelShowsTheSliderOfTheOptionTapped() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_adjustments_title_name), UiState.titleConfigMap.get("imgly_tool_adjustment").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        // an edit step saved before the panel opens: its undo is offered at once (the panel's init call)
        HistoryState history = handler.getStateModel(HistoryState.class);
        handler.getStateModel(CropMaskSettings.class).setRadius(12);
        history.save(1, CropMaskSettings.class);
        menu.pushTool("imgly_tool_adjustment");
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idle();
        AdjustmentToolPanel panel = (AdjustmentToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        ToggleOption undo = (ToggleOption) panel.quickOptions.get(1);
        ToggleOption redo = (ToggleOption) panel.quickOptions.get(2);
        assertTrue(undo.getEnabledFlag());
        assertFalse(redo.getEnabledFlag());
        // an undo offers the redo (the panel's history calls)
        history.undo(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(undo.getEnabledFlag());
        assertTrue(redo.getEnabledFlag());

        View brightness = panel.optionList.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder);
        brightness.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(7, panel.seekMode);
        assertSame(panel.uiConfig.getAdjustOption(7), panel.optionAdapter.selectedItem);
        assertEquals(1f, panel.seekBar.getAlpha(), 0.01f);

        brightness.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, panel.seekMode);
        assertNull(panel.optionAdapter.selectedItem);
        assertEquals(0f, panel.seekBar.getAlpha(), 0.01f);
    }

    @Test
    public void theFocusPanelShowsItsModesAndTheLicenceKeepsTheFocusOff() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        FocusSettings focus = handler.getSettingsModel(FocusSettings.class);
        menu.pushTool("imgly_tool_focus");
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        FocusToolPanel panel = (FocusToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        assertTrue(focus.isInEditMode());
        assertEquals(5, panel.optionListView.getAdapter().getItemCount());

        // the licence has no key: a mode tapped leaves the focus off and its slider hidden
        panel.optionListView.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(FocusSettings.MODE.NO_FOCUS, focus.getFocusMode());
        assertEquals(0f, panel.seekSlider.getAlpha(), 0.01f);
        menu.leaveTool(false);
        assertFalse(focus.isInEditMode());
    }

    @Test
    public void theFrameToolOpensItsFramesWhileNoFrameIsSetAndTheLicenceKeepsTheFrameOff() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered both panels and their titles (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_frame_title_replacement), UiState.titleConfigMap.get("imgly_tool_frame_replacement").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getSettingsModel(AssetConfig.class).addAsset(FrameAsset.NONE_FRAME,
                new FrameAsset("white", R.drawable.white_border_top, null, 0));
        handler.getSettingsModel(UiConfigFrame.class).setFrameList(
                new FrameItem("imgly_frame_none", "None"), new FrameItem("white", "White"));
        FrameSettings frame = handler.getSettingsModel(FrameSettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_frame");
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        // no frame is set: the options panel goes on to the frames, both fit any crop
        FrameToolPanel panel = (FrameToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        assertEquals(2, panel.optionList.getAdapter().getItemCount());
        assertTrue(frame.isInEditMode());

        // the licence has no key: the frame tapped is not set
        panel.optionList.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("imgly_frame_none", frame.getFrameConfig().getId());
        assertFalse(panel.hasFrame);
    }

    @Test
    public void theFilterToolOpensFromTheStartShowsTheStrengthOfAFilterThatHasOneAndTheLicenceKeepsNoFilter() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_filter_title_name), UiState.titleConfigMap.get("imgly_tool_filter").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getSettingsModel(AssetConfig.class).addAsset(FilterAsset.NONE_FILER, new FilterAsset("warm") { });
        handler.getSettingsModel(UiConfigFilter.class).setFilterList(
                new FilterItem("imgly_filter_none", "None"), new FilterItem("warm", "Warm"));
        FilterSettings filter = handler.getSettingsModel(FilterSettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_filter");
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        FilterToolPanel panel = (FilterToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        assertEquals(2, panel.optionListView.getAdapter().getItemCount());

        // a filter with a strength shows the slider; the licence has no key: the filter stays none
        panel.optionListView.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1f, panel.seekSlider.getAlpha(), 0.01f);
        assertEquals("imgly_filter_none", filter.getFilter().getId());
        // no filter has no strength: the slider hides
        panel.optionListView.getChildAt(0).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(0f, panel.seekSlider.getAlpha(), 0.01f);
    }

    @Test
    public void theOverlayToolOpensFromTheStartShowsTheIntensityOfAnOverlayAndTheLicenceKeepsNone() throws InterruptedException {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_overlay_title_name), UiState.titleConfigMap.get("imgly_tool_overlay").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getSettingsModel(AssetConfig.class).addAsset(OverlayAsset.NONE_BACKDROP,
                new OverlayAsset("lines", R.drawable.white_border_top, BlendMode.MULTIPLY, 0.8f));
        handler.getSettingsModel(UiConfigOverlay.class).setOverlayList(
                new OverlayItem("imgly_overlay_none", "None"), new OverlayItem("lines", "Lines"));
        OverlaySettings overlay = handler.getSettingsModel(OverlaySettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_overlay");
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        OverlayToolPanel panel = (OverlayToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        assertEquals(2, panel.optionListView.getAdapter().getItemCount());
        assertEquals(0f, panel.seekSlider.getAlpha(), 0.01f);

        // an overlay shows the intensity slider and the blend modes; the licence has no key: the overlay stays none
        assertEquals(View.GONE, panel.blendModeListView.getVisibility());
        panel.optionListView.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1f, panel.seekSlider.getAlpha(), 0.01f);
        assertEquals(View.VISIBLE, panel.blendModeListView.getVisibility());
        assertEquals("imgly_overlay_none", overlay.getOverlayAsset().getId());
        // the slider hides again 2 s after the overlay was tapped
        for (int i = 0; i < 60 && panel.seekSlider.getAlpha() > 0.01f; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        assertEquals(0f, panel.seekSlider.getAlpha(), 0.01f);
        panel.optionListView.getChildAt(0).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(0f, panel.seekSlider.getAlpha(), 0.01f);
        assertEquals(View.GONE, panel.blendModeListView.getVisibility());
    }

    @Test
    public void theTransformToolShowsTheAspectsAndTheLicenceKeepsThePhotoUnturned() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_transform", TransformToolPanel.class));
        StateHandler handler = new StateHandler(app, new SettingsList());
        TransformSettings transform = handler.getSettingsModel(TransformSettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_transform");
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TransformToolPanel panel = (TransformToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        assertTrue(transform.isInEditMode());
        assertEquals(handler.getSettingsModel(UiConfigAspect.class).getAspectList().size(),
                panel.optionList.getAdapter().getItemCount());

        // the licence has no key: the rotate button and the ruler leave the photo as it was
        panel.rotateButton.performClick();
        panel.rotationSlider.setValue(20f);
        assertEquals(20f, panel.rotationSlider.getValue(), 0.01f);
        assertEquals(0, transform.getOrientationRotation());
        assertEquals(0f, transform.getOrientationOffsetRotation(), 0.01f);
        menu.leaveTool(false);
        assertFalse(transform.isInEditMode());
    }

    @Test
    public void theTextToolPlacesTheTextTypedAndAnEmptiedTextTakesItOffWhileTheLicenceLocksItsContent() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_text_title_name), UiState.titleConfigMap.get("imgly_tool_text").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getSettingsModel(AssetConfig.class).addAsset(new FontAsset("sans", (String) null), new FontAsset("serif", (String) null));
        handler.getSettingsModel(UiConfigText.class).setFontList(new FontItem("sans", "Sans"), new FontItem("serif", "Serif"));
        LayerListSettings layers = handler.getSettingsModel(LayerListSettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);

        // with no text selected, the font tapped becomes the next text's font
        menu.pushTool("imgly_tool_text_font");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextFontOptionToolPanel fonts = (TextFontOptionToolPanel) menu.getTopPanel();
        assertTrue(fonts.isReady());
        fonts.optionList.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("serif", handler.getStateModel(UiStateText.class).text);
        menu.leaveTool(false);

        menu.pushTool("imgly_tool_text");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextToolPanel panel = (TextToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        // shown, the tool shows the keyboard for the text (its show animator's listener)
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        assertEquals("", panel.textInputField.getText().toString());

        // accepted, the text typed becomes a new selected text layer in that font
        panel.textInputField.setText("  Hello ");
        menu.leaveTool(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("Hello", panel.stickerConfig.getText());
        assertEquals("serif", panel.stickerConfig.getFont().getId());
        TextLayerSettings layer = (TextLayerSettings) layers.getSelected();
        // the licence has no key: the layer's content is locked off
        assertNull(layer.getStickerConfig());

        // the selected text opens its options (the menu's call table); the only layer is on top already, so bringing
        // it to the front is not offered (the options' call table)
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextOptionToolPanel options = (TextOptionToolPanel) menu.getTopPanel();
        assertTrue(options.isReady());
        ToggleOption toFront = null;
        for (Object item : handler.getSettingsModel(UiConfigText.class).getQuickOptionsList()) {
            if (item instanceof ToggleOption && ((ToggleOption) item).getId() == 8) {
                toFront = (ToggleOption) item;
            }
        }
        assertFalse(toFront.getEnabledFlag());

        // opened again on it, the text emptied takes the layer off
        menu.pushTool("imgly_tool_text");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextToolPanel again = (TextToolPanel) menu.getTopPanel();
        assertTrue(again.isReady());
        again.textInputField.setText(" ");
        menu.leaveTool(false);
        assertNull(layers.getSelected());
    }

    @Test
    public void theTextColourTappedBecomesTheNextTextsColourAndThePipettesWhileItsItemIsPicked() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiStateText text = handler.getStateModel(UiStateText.class);
        ColorPipetteState pipette = handler.getSettingsModel(ColorPipetteState.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        // the tool the text options open for the text's colour (the registrar's panel)
        menu.pushTool("imgly_tool_text_foreground_color");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        ColorOptionTextForegroundToolPanel panel = (ColorOptionTextForegroundToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        RecyclerView list = ((View) panel.colorPicker.getParent()).findViewById(com.symero.planyourgramScheduler.R.id.optionList);
        assertEquals(handler.getSettingsModel(UiConfigText.class).getTextColorList().size(), list.getAdapter().getItemCount());

        // the pipette picked, the colour under it (its table's call) becomes the text's colour
        list.getChildAt(0).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        assertTrue(pipette.isInEditMode());
        pipette.setSmoothColor(0xFF112233);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(Integer.valueOf(0xFF112233), text.fontSize);

        // a colour tapped ends the pipette; tapped again it opens the picker
        View gray = list.getChildAt(2).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder);
        gray.performClick();
        assertFalse(pipette.isInEditMode());
        assertEquals(Integer.valueOf(-8553091), text.fontSize);
        pipette.setSmoothColor(0xFF445566);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(Integer.valueOf(-8553091), text.fontSize);
        gray.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.VISIBLE, panel.colorPicker.getVisibility());
        assertEquals(0f, panel.colorPicker.getTranslationY(), 0.01f);

        // tapped a third time the picker closes; the pipette picked again, leaving the tool ends it
        gray.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.GONE, panel.colorPicker.getVisibility());
        list.getChildAt(0).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        assertTrue(pipette.isInEditMode());
        menu.leaveTool(false);
        assertFalse(pipette.isInEditMode());
    }

    @Test
    public void theBrushToolShowsTheSliderOfTheOptionTappedOpensItsColoursAndTheLicenceKeepsTheBrush() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_brush_title_name), UiState.titleConfigMap.get("imgly_tool_brush").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        BrushSettings brush = handler.getSettingsModel(BrushSettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        menu.pushTool("imgly_tool_brush");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        BrushToolPanel panel = (BrushToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        assertTrue(brush.isInEditMode());
        // the brush's layer joined the layers the export draws
        assertTrue(panel.layerListSettings.getLayerSettingsList().contains(brush));
        assertEquals(3, panel.optionList.getAdapter().getItemCount());

        // the size tapped shows its slider; a move shows the preview, but the licence has no key: the size stays
        View size = panel.optionList.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder);
        size.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(BrushToolPanel.MODE.SIZE, panel.mode);
        assertEquals(1f, panel.seekSlider.getAlpha(), 0.01f);
        panel.seekSlider.x.onProgressChanged(panel.seekSlider, 0.1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, panel.brushPreviewPopup.getVisibility());
        assertEquals(0.05f, brush.getBrushSize(), 0.0001f);
        // tapped again it hides the slider
        size.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(BrushToolPanel.MODE.NONE, panel.mode);
        assertEquals(0f, panel.seekSlider.getAlpha(), 0.01f);

        // the colour option opens the brush's colours; the colour tapped is not kept
        panel.optionList.getChildAt(0).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        ColorOptionBrushToolPanel colours = (ColorOptionBrushToolPanel) menu.getTopPanel();
        assertTrue(colours.isReady());
        RecyclerView list = ((View) colours.colorPicker.getParent()).findViewById(com.symero.planyourgramScheduler.R.id.optionList);
        assertEquals(handler.getSettingsModel(UiConfigBrush.class).getBrushColorList().size(), list.getAdapter().getItemCount());
        list.getChildAt(2).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        assertFalse(brush.hasBrushColor());
        menu.leaveTool(false);
        menu.leaveTool(false);
        assertFalse(brush.isInEditMode());
    }

    @Test
    public void theTextsDurationToolPausesTheVideoAndTheLicenceKeepsTheTextsTimes() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_spriteDuration_title_name),
                UiState.titleConfigMap.get("imgly_tool_sprite_duration").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        VideoState video = handler.getStateModel(VideoState.class);
        video.setDurationInNano(10_000_000_000L);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        TextLayerSettings text = handler.createLayerSettingsModel(TextLayerSettings.class,
                new TextStickerConfig("Hi", Paint.Align.CENTER, null, 0, 0));
        handler.getSettingsModel(LayerListSettings.class).addAndSelectLayer(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        // the selected text's duration option (offered in the video editor's text options) opens the tool
        ((TextOptionToolPanel) menu.getTopPanel()).onItemClick(new OptionItem(13));
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        assertFalse(video.isPlaying());

        // play and pause (the quick option tapped): while the video plays the slider takes no touch
        RecyclerView quickOptions = panel.getPanelView().findViewById(com.symero.planyourgramScheduler.R.id.quickOptionList);
        ItemListAdapter quickAdapter = (ItemListAdapter) quickOptions.getAdapter();
        ToggleOption playPause = null;
        for (int i = 0; i < quickAdapter.getItemCount(); i++) {
            if (quickAdapter.getItem(i) instanceof ToggleOption && !(quickAdapter.getItem(i) instanceof HistoryOption)) {
                playPause = (ToggleOption) quickAdapter.getItem(i);
            }
        }
        quickAdapter.handleItemClick(playPause);
        assertTrue(video.isPlaying());
        TrimSpriteSlider slider = panel.getPanelView().findViewById(com.symero.planyourgramScheduler.R.id.trimSlider);
        slider.layout(0, 0, slider.getPaddingLeft() + 1000 + slider.getPaddingRight(), 64);
        int left = slider.getPaddingLeft();
        assertFalse(drag(slider, left + 1000, left + 500));
        assertEquals(10_000_000_000L, slider.getEndTimeInNanoseconds());
        quickAdapter.handleItemClick(playPause);
        assertFalse(video.isPlaying());

        // paused, the slider takes the drags, but the licence has no key: the text's times stay; the end handle
        // dragged, the player shows the text's last frame
        assertTrue(drag(slider, left + 1000, left + 500));
        assertEquals(10_000_000_000L, slider.getEndTimeInNanoseconds());
        assertEquals(text.getEndTimeInNano() - 1, video.getPlaybackTimeInNano());
        assertTrue(drag(slider, left + 200, left + 400));
        assertEquals(0L, slider.getStartTimeInNanoseconds());
        assertEquals(10_000_000_000L, slider.getEndTimeInNanoseconds());
    }

    private static boolean drag(View view, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        boolean taken = view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 10, 0));
        return taken;
    }

    /** The editor's context (as its activity is): its views find the state handler in it. */
    static final class EditorContext extends ContextThemeWrapper implements ThemedEditorHost {
        final StateHandler handler;
        private WeakActivityContext themeWrapper;

        EditorContext(Context base, StateHandler handler) {
            super(base, base.getApplicationInfo().theme);
            this.handler = handler;
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }

        /** The panels' layouts are inflated in it: an editor activity holding this state handler. */
        @Override
        public WeakActivityContext getThemeWrapper() {
            if (themeWrapper == null) {
                PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class).get();
                editor.stateHandler = handler;
                themeWrapper = new WeakActivityContext(editor, getApplicationInfo().theme);
            }
            return themeWrapper;
        }

        @Override
        public AssetConfig getConfig() {
            return handler.getStateModel(AssetConfig.class);
        }

        @Override
        public LayoutInflater getThemedInflater(int theme) {
            return LayoutInflater.from(this);
        }

        @Override
        public LayoutInflater getBaseInflater() {
            return LayoutInflater.from(this);
        }
    }

    @Test
    public void anItemTappedBecomesTheSelectionAndAFolderOpens() {
        Context context = new EditorContext(app, new StateHandler(app, new SettingsList()));
        UiConfigAdjustment config = new UiConfigAdjustment();
        DataSourceIdItemList<AbstractIdItem> inner = new DataSourceIdItemList<>();
        inner.add(new CropAspectItem("imgly_crop_1_1"));
        inner.add(new CropAspectItem("imgly_crop_4_3"));
        ArrayList<Object> items = new ArrayList<>(config.getOptionList().subList(0, 3));
        items.add(new FolderItem("folder", "Folder", inner));
        ItemListAdapter adapter = new ItemListAdapter();
        List<Object> clicked = new ArrayList<>();
        adapter.itemClickListener = clicked::add;
        adapter.setItems(items);
        HorizontalListView list = new HorizontalListView(context, null);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        list.setAdapter(adapter);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        layOut(list);
        assertEquals(4, adapter.getItemCount());

        View option = list.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder);
        option.performClick();
        layOut(list);
        assertSame(items.get(1), adapter.selectedItem);
        assertEquals(1, adapter.getSelectedPosition());
        assertEquals(List.of(items.get(1)), clicked);
        assertTrue(option.isSelected());

        View folder = list.getChildAt(3).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder);
        folder.performClick();
        layOut(list);
        assertEquals(6, adapter.getItemCount());
        assertSame(inner.get(0), adapter.getItem(4));
        assertNull(adapter.getItem(6));
        // the folder is picked but, not selectable, is not shown selected; the option no longer is
        assertSame(items.get(3), adapter.selectedItem);
        assertFalse(folder.isSelected());
        assertFalse(option.isSelected());
    }

    @Test
    public void theSpaceFillItemsShareTheListsLeftoverSpaceByWeight() {
        Context context = new EditorContext(app, new StateHandler(app, new SettingsList()));
        ArrayList<Object> items = new ArrayList<>(new UiConfigAdjustment().getOptionList().subList(0, 2));
        items.add(new SpaceFillItem(1));
        items.add(new SpaceFillItem(3));
        ItemListAdapter adapter = new ItemListAdapter();
        adapter.setItems(items);
        HorizontalListView list = new HorizontalListView(context, null);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        list.setAdapter(adapter);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        layOut(list);
        layOut(list);
        int one = list.getChildAt(2).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).getLayoutParams().width;
        int three = list.getChildAt(3).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).getLayoutParams().width;
        assertTrue(one > 0);
        assertTrue(three >= 3 * one && three <= 3 * one + 3);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUiConfigsListsComeBackWholeFromAParcel() {
        UiConfigAspect aspects = new UiConfigAspect();
        UiConfigAdjustment adjustments = new UiConfigAdjustment();
        assertEquals("Brightness", adjustments.getAdjustOption(7).getName());
        Parcel parcel = Parcel.obtain();
        try {
            aspects.writeToParcel(parcel, 0);
            adjustments.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            UiConfigAspect aspectsBack = UiConfigAspect.CREATOR.createFromParcel(parcel);
            UiConfigAdjustment adjustmentsBack = UiConfigAdjustment.CREATOR.createFromParcel(parcel);
            assertEquals(aspects.getAspectList(), aspectsBack.getAspectList());
            ToggleAspectItem toggle = (ToggleAspectItem) aspectsBack.getAspectList().findById("imgly_crop_16_9");
            toggle.next();
            assertEquals("imgly_crop_9_16", toggle.getId());
            assertSame(toggle, aspectsBack.getAspectList().findById("imgly_crop_9_16"));
            assertEquals(adjustments.getOptionList(), adjustmentsBack.getOptionList());
            assertTrue(adjustmentsBack.getQuickOptionList().get(1) instanceof HistoryOption);
            assertEquals(AdjustOption.class, adjustmentsBack.getAdjustOption(7).getClass());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void theTextDesignsFirstDesignAndColourBecomeItsDefaultsOnceReadAndItsListsComeBackFromAParcel() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiConfigTextDesign config = handler.getStateModel(UiStateTextDesign.class).configTextDesign;
        // outside the video editor the duration option is dropped
        assertEquals(2, config.getOptionList().size());
        assertTrue(config.getOptionList().get(0) instanceof TextDesignColorOptionItem);
        assertEquals(TextDesignBlocks.ID, config.getDefaultLayout());
        config.setTextDesignList(new TextDesignItem(TextDesignWatercolor.ID, R.string.pesdk_textDesign_asset_watercolor, null));
        assertEquals(TextDesignBlocks.ID, config.getDefaultLayout());
        config.setDefaultLayoutId(null);
        assertEquals(TextDesignWatercolor.ID, config.getDefaultLayout());
        assertEquals(0xFFFFFFFF, config.getDefaultTextColor());
        config.setTextDesignList(new ArrayList<TextDesignItem>());
        config.setDefaultLayoutId(null);
        try {
            config.getDefaultLayout();
            fail();
        } catch (RuntimeException expected) {
        }
        UiConfigTextDesign fresh = new UiConfigTextDesign();
        Parcel parcel = Parcel.obtain();
        try {
            fresh.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            UiConfigTextDesign back = UiConfigTextDesign.CREATOR.createFromParcel(parcel);
            assertEquals(fresh.getTextDesignList(), back.getTextDesignList());
            assertSame(back.getTextDesignList().get(3), back.getTextDesignList().findById(TextDesignEqualWidth.ID));
            assertEquals(fresh.getQuickOptionList().get(3), back.getQuickOptionList().get(3));
            assertEquals(fresh.getTextColorList(), back.getTextColorList());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void theTextDesignToolPlacesTheTextTypedAsADesignWhoseOptionsColourLayOutAndDeleteItWhileTheLicenceLocksItsContent() throws InterruptedException {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_textDesign_title_name), UiState.titleConfigMap.get("imgly_tool_text_design").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        UiStateTextDesign state = handler.getStateModel(UiStateTextDesign.class);
        LayerListSettings layers = handler.getSettingsModel(LayerListSettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);

        menu.pushTool("imgly_tool_text_design");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextDesignToolPanel panel = (TextDesignToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());

        // accepted, the text typed becomes a new selected layer in the first design and colour
        panel.inputField.setText("  Hi ");
        menu.leaveTool(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(TextDesignBlocks.ID, state.designName);
        assertEquals(Integer.valueOf(0xFFFFFFFF), state.designId);
        TextDesignLayerSettings layer = (TextDesignLayerSettings) layers.getSelected();
        // the licence has no key: the layer's content is locked off
        assertNull(layer.getStickerConfig());

        // the selected design opens its options; its colour option opens the colours, the colour tapped is the next one
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextDesignOptionToolPanel options = (TextDesignOptionToolPanel) menu.getTopPanel();
        assertTrue(options.isReady());
        // a touch on the layer ended: once the touches are over the options save their state as a step of their history
        // level (their delayed call)
        HistoryState history = handler.getStateModel(HistoryState.class);
        int level = options.resolveHistoryLevel();
        assertFalse(history.hasUndoState(level));
        handler.dispatchEvent("EditorShowState.LAYER_TOUCH_END", false);
        for (int i = 0; i < 40 && !history.hasUndoState(level); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        assertTrue(history.hasUndoState(level));
        options.optionAdapter.handleItemClick(options.colorOption);
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextDesignColorToolPanel colours = (TextDesignColorToolPanel) menu.getTopPanel();
        assertTrue(colours.isReady());
        RecyclerView list = ((View) colours.colorPicker.getParent()).findViewById(com.symero.planyourgramScheduler.R.id.optionList);
        list.getChildAt(2).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        assertEquals(Integer.valueOf(state.configTextDesign.getTextColorList().get(2).getData().getColor()), state.designId);
        menu.leaveTool(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        // back on the options, an edit step saved offers its undo (the options' call table)
        assertSame(options, menu.getTopPanel());
        handler.getStateModel(HistoryState.class).save(1, LayerListSettings.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(((ToggleOption) options.quickOptionItems.get(6)).getEnabledFlag());
        assertFalse(((ToggleOption) options.quickOptionItems.get(7)).getEnabledFlag());

        // the layout option opens the designs; the licence keeps the design tapped off the layer
        for (Object item : options.optionItems) {
            if (((OptionItem) item).getId() == 7) {
                options.optionAdapter.handleItemClick((OptionItem) item);
            }
        }
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextDesignLayoutToolPanel layouts = (TextDesignLayoutToolPanel) menu.getTopPanel();
        assertTrue(layouts.isReady());
        assertEquals(state.configTextDesign.getTextDesignList().size(), layouts.listAdapter.getItemCount());
        layouts.optionListView.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        assertNull(layer.getStickerConfig());
        menu.leaveTool(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        // deleted from the options, the layer is taken off
        options.quickOptionAdapter.handleItemClick((OptionItem) options.quickOptionItems.get(1));
        assertNull(layers.getSelected());
    }

    @Test
    public void theStickerToolPlacesTheStickerTappedAndOpensTheCategoryLastOpenedWhileTheLicenceLocksItsContent() {
        UiState.panelConfigMap.addOrReplace(new PanelData("imgly_tool_mainmenu", Tool.class));
        // the app's start registered the panel and its title (the tool's registrar)
        assertEquals(app.getString(R.string.pesdk_sticker_title_name), UiState.titleConfigMap.get("imgly_tool_sticker_selection").getName());
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getSettingsModel(AssetConfig.class).addAsset(new ImageStickerAsset("heart", R.drawable.white_border_top),
                new ImageStickerAsset("star", R.drawable.white_border_top));
        handler.getSettingsModel(UiConfigSticker.class).setStickerLists(
                new StickerCategoryItem("shapes", R.string.pesdk_sticker_title_name, null,
                        java.util.Collections.singletonList(new ImageStickerItem("heart", "Heart", null))),
                new StickerCategoryItem("signs", R.string.pesdk_sticker_title_name, null,
                        java.util.Collections.singletonList(new ImageStickerItem("star", "Star", null))));
        LayerListSettings layers = handler.getSettingsModel(LayerListSettings.class);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        ToolContainer container = new ToolContainer(new EditorContext(app, handler), null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(container);
        menu.pushTool("imgly_tool_sticker_selection");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StickerToolPanel panel = (StickerToolPanel) menu.getTopPanel();
        assertTrue(panel.isReady());
        // the first category is open at first; the second tapped shows its stickers
        assertEquals("heart", ((ImageStickerItem) panel.stickerAdapter.getItem(0)).getId());
        panel.optionListView.getChildAt(1).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1, panel.stickerAdapter.getItemCount());
        assertEquals("star", ((ImageStickerItem) panel.stickerAdapter.getItem(0)).getId());

        // the sticker tapped becomes a new selected layer whose options open; the licence has no key: its content is
        // locked off (so the container, taken off the events, does not show the options of a sticker without asset)
        handler.unregisterSettingsEventListener(container);
        panel.stickerListView.getChildAt(0).findViewById(com.symero.planyourgramScheduler.R.id.contentHolder).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        ImageStickerLayerSettings layer = (ImageStickerLayerSettings) layers.getSelected();
        assertNull(layer.getStickerConfigValue());
        assertTrue(menu.getTopPanel() instanceof StickerOptionToolPanel);

        // opened again, the panel shows the category last opened
        menu.popToMainMenu();
        handler.registerSettingsEventListener(container);
        menu.pushTool("imgly_tool_sticker_selection");
        container.c(menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StickerToolPanel again = (StickerToolPanel) menu.getTopPanel();
        assertTrue(again.isReady());
        assertEquals("star", ((ImageStickerItem) again.stickerAdapter.getItem(0)).getId());
        assertSame(again.listAdapter.getItem(1), again.listAdapter.selectedItem);
    }
}
