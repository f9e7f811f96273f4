/*
 * Declares which state events the sprite duration tool panel reacts to, and on which thread.
 * synchronyCalls, mainThreadCalls and the empty workerThreadCalls each map event names to
 * callbacks, and initCall is handed out separately. The getters return the shared static maps
 * themselves, not copies. Each callback is either a g_2 instance or a SpriteDurationPanelCallback,
 * whose id picks the panel method to run.
 */
package app.sprite.duration;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class PanelKeys implements g_2
{
    // The panel's delayed call (R8's state.a kind 17, in no file), written in place: the sprite's or the trim's
    // times changed, the panel saves its local state once the burst of changes is over.
    public static final ly.img.android.pesdk.backend.model.state.a delayedCall =
        (stateManager, panel, immediately) -> ((SpriteDurationToolPanel) panel).onSettingsChangedEvents();
    /**
     * TreeMap keeps the event names in string order.
     */
    public static final TreeMap synchronyCalls;
    public static final TreeMap mainThreadCalls;
    public static final TreeMap workerThreadCalls;
    public static final ly.img.android.pesdk.ui.widgets.g_2 initCall;
    
    @Override
    public f_2 getInitCall() {
        return PanelKeys.initCall;
    }
    
    @Override
    public Map getMainThreadCalls() {
        return PanelKeys.mainThreadCalls;
    }
    
    @Override
    public Map getSynchronyCalls() {
        return PanelKeys.synchronyCalls;
    }
    
    @Override
    public Map getWorkerThreadCalls() {
        return PanelKeys.workerThreadCalls;
    }
    
    static {
        (synchronyCalls = new TreeMap()).put("SpriteLayer.END_TIME", new ly.img.android.pesdk.ui.widgets.g_2(25));
        PanelKeys.synchronyCalls.put("SpriteLayer.START_TIME", new ly.img.android.pesdk.ui.widgets.g_2(26));
        PanelKeys.synchronyCalls.put("TrimSettings.END_TIME", new ly.img.android.pesdk.ui.widgets.g_2(27));
        PanelKeys.synchronyCalls.put("TrimSettings.START_TIME", new ly.img.android.pesdk.ui.widgets.g_2(28));
        PanelKeys.synchronyCalls.put("VideoCompositionSettings.VIDEO_LIST_CHANGED", new ly.img.android.pesdk.ui.widgets.g_2(29));
        // Id 0 reacts to a changed video start time by scheduling delayedCall with a delay of 100
        // through the state event manager.
        PanelKeys.synchronyCalls.put("VideoCompositionSettings.VIDEO_START_TIME", new SpriteDurationPanelCallback(0));
        // VIDEO_START and VIDEO_STOP are registered in both maps, with a separate callback in
        // each.
        PanelKeys.synchronyCalls.put("VideoState.VIDEO_START", new SpriteDurationPanelCallback(1));
        PanelKeys.synchronyCalls.put("VideoState.VIDEO_STOP", new SpriteDurationPanelCallback(2));
        (mainThreadCalls = new TreeMap()).put("HistoryState.HISTORY_CREATED", new SpriteDurationPanelCallback(3));
        PanelKeys.mainThreadCalls.put("HistoryState.REDO", new ly.img.android.pesdk.ui.widgets.g_2(20));
        PanelKeys.mainThreadCalls.put("HistoryState.UNDO", new ly.img.android.pesdk.ui.widgets.g_2(21));
        PanelKeys.mainThreadCalls.put("VideoState.VIDEO_START", new ly.img.android.pesdk.ui.widgets.g_2(22));
        PanelKeys.mainThreadCalls.put("VideoState.VIDEO_STOP", new ly.img.android.pesdk.ui.widgets.g_2(23));
        // No events are registered to run on the worker thread for this panel.
        workerThreadCalls = new TreeMap();
        initCall = new ly.img.android.pesdk.ui.widgets.g_2(24);
    }
}
