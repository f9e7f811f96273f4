package ly.img.android.pesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.CropMaskSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.f_2;
import ly.img.android.pesdk.backend.model.g_2;
import ly.img.android.pesdk.backend.model.state.manager.EventNameListener;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29, the photo editor's state engine (the editor's screens wait, README P16): a handler makes each
 * settings model once and its models find each other through it; a changed value's event reaches the
 * handler's listeners and the model's own; the history undoes and redoes a saved edit; a model whose
 * feature the licence lacks (no key: every feature refused) keeps its defaults; an event reaches the
 * calls a listener's class table names: the synchronous one at once, the main-thread one once per pass.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditStateTest {
    private final List<String> handlerEvents = new ArrayList<>();
    private final List<String> modelEvents = new ArrayList<>();
    private final EventNameListener handlerListener = handlerEvents::add;
    private final EventNameListener modelListener = modelEvents::add;
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // what the SDK's init does at the app's start: the licence classes read the app's context
        SdkContext.context = app;
    }

    @Test
    public void settingsAreMadeOnceAnEditIsHeardAndUndone() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        CropMaskSettings crop = handler.getStateModel(CropMaskSettings.class);
        assertSame(crop, handler.getSettingsModel(CropMaskSettings.class));
        HistoryState history = handler.getStateModel(HistoryState.class);
        assertSame(history, crop.getStateModel(HistoryState.class));
        assertNotSame(crop, new StateHandler(app).getStateModel(CropMaskSettings.class));

        handler.registerSettingsEventListener(handlerListener);
        crop.addCallback(modelListener);
        crop.setRadius(12);
        assertEquals(List.of(CropMaskSettings.RADIUS), handlerEvents);
        assertEquals(List.of(CropMaskSettings.RADIUS), modelEvents);
        assertTrue(crop.hasNonDefaults());

        history.save(0, CropMaskSettings.class);
        assertTrue(history.hasUndoState(0));
        history.undo(0);
        assertEquals(0, crop.getRadius());
        assertTrue(handlerEvents.contains("CropMaskSettings.STATE_REVERTED"));
        assertTrue(history.hasRedoState(0));
        history.redo(0);
        assertEquals(12, crop.getRadius());

        handler.unregisterSettingsEventListener(handlerListener);
        handlerEvents.clear();
        crop.setRadius(3);
        assertTrue(handlerEvents.isEmpty());
    }

    /** A listener bound through a call table, as the SDK's generated tables bind its models. */
    static final class CropWatcher {
        final List<String> calls = new ArrayList<>();
    }

    @Test
    public void anEventReachesTheCallsOfTheListenersTable() {
        TreeMap<String, f_2> sync = new TreeMap<>();
        TreeMap<String, f_2> main = new TreeMap<>();
        sync.put(CropMaskSettings.RADIUS, (tag, watcher, async) -> ((CropWatcher) watcher).calls.add("sync"));
        main.put(CropMaskSettings.RADIUS, (tag, watcher, async) -> ((CropWatcher) watcher).calls.add("main"));
        f_2 init = (tag, watcher, async) -> ((CropWatcher) watcher).calls.add("init");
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
            crop.setRadius(4);
            crop.setRadius(5);
            assertEquals(List.of("init", "sync", "sync"), watcher.calls);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("init", "sync", "sync", "main"), watcher.calls);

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
        StateHandler handler = new StateHandler(app);
        handler.registerSettingsEventListener(handlerListener);
        ColorAdjustmentSettings adjustments = handler.getStateModel(ColorAdjustmentSettings.class);
        adjustments.setGamma(2f);
        assertEquals(ColorAdjustmentSettings.DEFAULT_GAMMA, adjustments.getGamma(), 0f);
        assertFalse(adjustments.hasNonDefaults());
        assertTrue(handlerEvents.isEmpty());
    }
}
