/*
 * Stand-in for the photo editor SDK's state handler (the SDK is not served, the class is not in the tree):
 * the editor's holder of its settings and state models. It holds one model per class, made with the
 * class's public no-argument constructor and bound on first ask (a SettingsList given at the start hands
 * over its models), and passes each event a model dispatches to the registered listeners that take
 * events by name. The product's licence decides which features a model may use.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import editor.img.android.Feature;
import editor.img.android.IMGLYProduct;
import editor.img.android.SdkContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import ly.img.android.pesdk.utils.ThreadUtils;

public class StateHandler implements SettingsHolderInterface {
    public static final Parcelable.Creator<StateHandler> CREATOR = new StateHandlerCreator();

    private Context context;
    private final IMGLYProduct product;
    private final Map<Class<? extends StateModel>, StateModel> models = new ConcurrentHashMap<>();
    private final Set<Object> listeners = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private boolean saveUriPermissions;
    private final ImglyEventDispatcher eventDispatcher = new ImglyEventDispatcher(this);

    public StateHandler(Context context) {
        this(context, IMGLYProduct.getProductOfContext(context), null);
    }

    public StateHandler(Context context, SettingsList settingsList) {
        this(context, settingsList.getProduct(), settingsList);
    }

    public StateHandler(Context context, IMGLYProduct product, SettingsList settingsList) {
        this.context = context;
        this.product = product;
        if (settingsList != null) {
            takeOver(settingsList.getAsMap());
        }
    }

    public StateHandler(Parcel in) {
        this(SdkContext.getContext(), (IMGLYProduct) in.readSerializable(),
                (SettingsList) in.readParcelable(SettingsList.class.getClassLoader()));
    }

    private void takeOver(Map<Class<? extends StateModel>, StateModel> given) {
        models.putAll(given);
        for (StateModel model : new ArrayList<>(given.values())) {
            model.onBind(this);
        }
    }

    public Context getContext() {
        return context;
    }

    private final String id = java.util.UUID.randomUUID().toString();

    /** The id an export service is handed to find this handler again. */
    public String getId() {
        return id;
    }

    /** Binds the handler to the (new) editor activity, e.g. after a configuration change kept it. */
    public void setContext(Context context) {
        this.context = context;
    }

    /** Lets go of the activity while the handler is kept over a configuration change. */
    public void clearContext() {
        this.context = null;
    }

    /** The handler of the editor whose context (or a wrapper of it) is given. */
    public static StateHandler findInViewContext(Context context) throws StateHandlerNotFoundException {
        Context current = context;
        while (current != null) {
            if (current instanceof StateHandlerProvider) {
                return ((StateHandlerProvider) current).getStateHandler();
            }
            // the editor's activity gives its handler through the activity package's provider
            if (current instanceof ly.img.android.pesdk.ui.activity.StateHandlerProvider) {
                return ((ly.img.android.pesdk.ui.activity.StateHandlerProvider) current).getStateHandler();
            }
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        throw new StateHandlerNotFoundException();
    }

    /** The class made for a model asked for: the product's save settings for the abstract ones. */
    public static <T extends StateModel> Class<? extends StateModel> translateClass(IMGLYProduct product, Class<T> stateClass) {
        if (stateClass == ly.img.android.pesdk.backend.model.state.SaveSettings.class) {
            return product == IMGLYProduct.VESDK ? ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings.class
                    : ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings.class;
        }
        return stateClass;
    }

    /** The key a model is kept under: a product's save settings under the abstract ones. */
    @SuppressWarnings("unchecked")
    public static <T extends StateModel> Class<T> translateToClassKey(Class<T> stateClass) {
        if (ly.img.android.pesdk.backend.model.state.SaveSettings.class.isAssignableFrom(stateClass)) {
            return (Class<T>) ly.img.android.pesdk.backend.model.state.SaveSettings.class;
        }
        return stateClass;
    }

    @SuppressWarnings("unchecked")
    public <StateClass extends StateModel> StateClass getStateModel(Class<StateClass> stateClass) {
        Class<StateClass> key = translateToClassKey(stateClass);
        StateClass model = (StateClass) models.get(key);
        if (model != null) {
            return model;
        }
        synchronized (models) {
            model = (StateClass) models.get(key);
            if (model != null) {
                return model;
            }
            Class<? extends StateModel> translated = translateClass(product, stateClass);
            Constructor<? extends StateModel> constructor;
            try {
                constructor = translated.getConstructor();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("StateClass: \"" + translated + "\" has no default constructor", e);
            }
            try {
                model = (StateClass) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Error while instance settings class", e);
            }
            models.put(key, model);
            model.onBind(this);
            if (model instanceof Settings) {
                ((Settings<?>) model).saveInitState();
            }
            return model;
        }
    }

    public <StateClass extends StateModel> StateClass getStateModel(KClass<StateClass> stateClass) {
        return getStateModel(JvmClassMappingKt.getJavaClass(stateClass));
    }

    @SuppressWarnings("unchecked")
    public StateModel getStateModel(String className) {
        try {
            return getStateModel((Class<? extends StateModel>) Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <StateClass extends StateModel> StateClass get(Class<StateClass> stateClass) {
        return getStateModel(stateClass);
    }

    @Override
    public <StateClass extends StateModel> StateClass get(KClass<StateClass> stateClass) {
        return getStateModel(stateClass);
    }

    @Override
    public <StateClass extends Settings<?>> StateClass getSettingsModel(Class<StateClass> stateClass) {
        return getStateModel(stateClass);
    }

    @Override
    public <StateClass extends Settings<?>> StateClass getSettingsModel(KClass<StateClass> stateClass) {
        return getStateModel(stateClass);
    }

    /** A layer's settings: a new model per call, made with the constructor that takes the arguments. */
    public <T extends StateModel> T createLayerSettingsModel(Class<T> layerClass, Object... args) {
        T model = createLayerSettingsModel(getProduct(), layerClass, args);
        model.onBind(this);
        return model;
    }

    /** A layer's settings for a product, made with the constructor that takes the arguments, not yet bound. */
    @SuppressWarnings("unchecked")
    public static <T extends StateModel> T createLayerSettingsModel(IMGLYProduct product, Class<T> layerClass, Object[] args) {
        for (Constructor<?> constructor : layerClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                fits = args[i] == null ? !types[i].isPrimitive() : wrap(types[i]).isInstance(args[i]);
            }
            if (fits) {
                try {
                    return (T) constructor.newInstance(args);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Error while instance layer settings class", e);
                }
            }
        }
        throw new RuntimeException("LayerClass: \"" + layerClass + "\" has no fitting constructor");
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        return Character.class;
    }

    /** A list of this handler's settings, for the editor's result or a saved instance. */
    public SettingsList createSettingsListDump() {
        Map<Class<? extends StateModel>, StateModel> dump = new HashMap<>();
        for (Map.Entry<Class<? extends StateModel>, StateModel> entry : models.entrySet()) {
            if (entry.getValue() instanceof Settings) {
                dump.put(entry.getKey(), entry.getValue());
            }
        }
        return new SettingsList(product, dump);
    }

    public boolean hasModelNonDefaultValues(Class<? extends Settings<?>> stateClass) {
        StateModel model = stateClass != null ? models.get(stateClass) : null;
        return model instanceof Settings && ((Settings<?>) model).hasNonDefaults();
    }

    /** Whether the history of the given level holds an edit that can be undone (the editor asks before it closes). */
    public boolean hasChanges(int historyLevel) {
        return getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class).hasUndoState(historyLevel);
    }

    public boolean hasModelNonDefaultValues(String className) {
        for (Map.Entry<Class<? extends StateModel>, StateModel> entry : models.entrySet()) {
            if (entry.getKey().getName().equals(className)) {
                StateModel model = entry.getValue();
                return model instanceof Settings && ((Settings<?>) model).hasNonDefaults();
            }
        }
        return false;
    }

    /**
     * Also binds the listener to the tree's event dispatch: its class's call table (from the dispatcher's
     * accessor map) gets a StateEventManager, which runs the init call and joins the handlers of each event
     * the table names.
     */
    public void registerSettingsEventListener(Object listener) {
        listeners.add(listener);
        EventCallTable table = new EventCallTable(listener.getClass());
        HashSet<String> initStates;
        synchronized (eventDispatcher.getChangedEvents()) {
            initStates = new HashSet<>(eventDispatcher.getChangedEvents());
        }
        StateEventManager manager = new StateEventManager(listener, table, initStates, this);
        synchronized (eventDispatcher.getWeakListeners()) {
            eventDispatcher.getWeakListeners().put(listener, manager);
        }
        for (Object name : table.synchronyCallMap.keySet()) {
            eventDispatcher.getEvent((String) name).synchronyCalls.addOrQueue(manager, false);
        }
        for (Object name : table.mainThreadCallMap.keySet()) {
            eventDispatcher.getEvent((String) name).mainThreadCalls.addOrQueue(manager, false);
        }
        for (Object name : table.workerThreadCallMap.keySet()) {
            eventDispatcher.getEvent((String) name).workerThreadCalls.addOrQueue(manager, false);
        }
    }

    private final Map<Object, EventNameListener> eventCallbacks = new HashMap<>();

    /** Calls back (with the event's name, not async) on the main thread for each of the events named. */
    public void registerEventCallback(kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> callback,
                                      String... events) {
        Set<String> names = new HashSet<>(java.util.Arrays.asList(events));
        EventNameListener listener = event -> {
            if (names.contains(event)) {
                callback.invoke(event, false);
            }
        };
        synchronized (eventCallbacks) {
            eventCallbacks.put(callback, listener);
        }
        listeners.add(listener);
    }

    public void unregisterEventCallback(kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> callback) {
        EventNameListener listener;
        synchronized (eventCallbacks) {
            listener = eventCallbacks.remove(callback);
        }
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void unregisterSettingsEventListener(Object listener) {
        listeners.remove(listener);
        Object manager;
        synchronized (eventDispatcher.getWeakListeners()) {
            manager = eventDispatcher.getWeakListeners().remove(listener);
        }
        if (manager instanceof StateEventManager) {
            StateEventManager eventManager = (StateEventManager) manager;
            for (Object name : eventManager.synchronyEventCalls.keySet()) {
                eventDispatcher.getEvent((String) name).synchronyCalls.removeOrQueue(manager, false);
            }
            for (Object name : eventManager.mainThreadEventCalls.keySet()) {
                eventDispatcher.getEvent((String) name).mainThreadCalls.removeOrQueue(manager, false);
            }
            for (Object name : eventManager.workerThreadEventCalls.keySet()) {
                eventDispatcher.getEvent((String) name).workerThreadCalls.removeOrQueue(manager, false);
            }
        }
    }

    /**
     * Hands the event to the tree's dispatcher (the call tables of the registered listeners) and to each
     * listener that takes events by name, on the main thread.
     */
    public void dispatchEvent(String event, boolean async) {
        synchronized (eventDispatcher.getChangedEvents()) {
            eventDispatcher.dispatchEvent(event, async);
        }
        List<Object> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (Object listener : current) {
            if (listener instanceof EventNameListener) {
                EventNameListener eventListener = (EventNameListener) listener;
                if (ThreadUtils.isMainThread()) {
                    eventListener.onEvent(event);
                } else {
                    ThreadUtils.runOnMainThread(() -> eventListener.onEvent(event));
                }
            }
        }
    }

    @Override
    public void reset(Class<? extends Settings<?>> settingsClass) {
        StateModel model = models.get(settingsClass);
        if (model instanceof Settings) {
            ((Settings<?>) model).reset();
        }
    }

    @Override
    public IMGLYProduct getProduct() {
        return product;
    }

    @Override
    public boolean hasFeature(Feature feature) {
        return product.hasFeature(feature);
    }

    @Override
    public SettingsHolderInterface acquireReference() {
        return this;
    }

    @Override
    public Map<Class<? extends StateModel>, StateModel> getAsMap() {
        return models;
    }

    @Override
    public void release() {
        listeners.clear();
    }

    @Override
    public void setSaveUriPermissions(boolean saveUriPermissions) {
        this.saveUriPermissions = saveUriPermissions;
    }

    @Override
    public boolean getSaveUriPermissions() {
        return saveUriPermissions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(product);
        dest.writeParcelable(createSettingsListDump(), flags);
    }

    /** No editor's handler is reachable from the context. */
    public static class StateHandlerNotFoundException extends Exception {
        public StateHandlerNotFoundException() {
            super("No StateHandler found in the view's context");
        }
    }
}
