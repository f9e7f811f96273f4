/*
 * Base for global state models that can snapshot and restore themselves. Reflection collects the
 * fields marked with RevertibleField, and SaveState copies each one by its annotation's strategy.
 * For ImglySettings it also keeps the value dump and change markers. saveState and revertState
 * manage one pending snapshot. saveInitState records a baseline that hasChanges compares against
 * and that HistoryState receives. dispatchEvent remembers this class's own events, so that after a
 * revert that changed something they are sent again, followed by "<class>.STATE_REVERTED".
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NotImplementedError;

import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings is a smarter {@link StateModel} class it is meant for global state models.
 * Settings extends {@link StateModel} to save and revert state.
 */
public abstract class Settings<EventEnum extends Enum<?>> extends StateModel implements Cloneable,
  Parcelable {
  private static final boolean DEBUG_HAS_CHANGES = false;
  public static final String STATE_REVERTED = "STATE_REVERTED";
  private SaveState saveState;
  /**
   * For a class named Foo the prefix is "Foo" and the revert event is "Foo.STATE_REVERTED".
   */
  private String eventPrefix = getClass().getSimpleName();
  private String revertEvent = new StringBuilder().append(eventPrefix).append(".").append(STATE_REVERTED)
    .toString();
  /**
   * Filled by searchRevertibleFields and read by SaveState to dump and restore. Rescanning puts
   * the same Field keys again, so entries never duplicate.
   */
  protected Map<Field, RevertibleField> revertibleFields = new ConcurrentHashMap<>();
  /**
   * Stays null until saveInitState runs, and hasChanges reports false while it is null.
   */
  SaveState initState = null;
  /**
   * Set only on copies made by getFrozenSettings. A frozen object ignores saveState and both
   * revertState methods.
   */
  private boolean isFrozen = false;
  /**
   * A fair lock. It is held only around single set operations and the copy in
   * dispatchRevertEvents.
   */
  private Lock saveStateRelevantEventsLock = new ReentrantLock(true);
  /**
   * Event names recorded by dispatchEvent. They are written to and read from the Parcel and
   * replayed after a revert.
   */
  private HashSet<String> saveStateRelevantEvents = new HashSet<>();
  /**
   * Recomputed in every constructor and again in onBind.
   */
  private boolean isRevertible;

  public Settings() {
    this.isRevertible = searchRevertibleFields();
  }

  @Deprecated
  public Settings(Class<? extends Enum> eventClass) {
    super();
    this.isRevertible = searchRevertibleFields();
  }

  /**
   * Field initializers run after super(in) returns, so the set already exists here. The count
   * followed by that many strings mirrors writeToParcel.
   */
  public Settings(Parcel in) {
    super(in);

    if (in != null) {
      int size = in.readInt();
      for (int i = 0; i < size; i++) {
        saveStateRelevantEvents.add(in.readString());
      }
    }

    isRevertible = searchRevertibleFields();
  }

  /**
   * The copy lets events be dispatched without holding the lock. Each replay goes back through
   * dispatchEvent, which locks again and re-adds the same name.
   */
  private void dispatchRevertEvents() {
    saveStateRelevantEventsLock.lock();
    HashSet<String> saveStateRelevantEventsCloned = new HashSet<>(saveStateRelevantEvents);
    saveStateRelevantEventsLock.unlock();


    for (String event : saveStateRelevantEventsCloned) {
      dispatchEvent(event, true);
    }

    dispatchEvent(revertEvent);
  }

  /**
   * Only getDeclaredFields of the runtime class is scanned, so marked fields declared in a
   * superclass are not collected. A field that throws is logged and skipped. The result is true if
   * any field was found or an ImglySettings reports revertible values.
   */
  private boolean searchRevertibleFields() {
    boolean isRevertible = false;

    for (Field field : getClass().getDeclaredFields()) {
      try {
        RevertibleField settingsSaveAnnotation = null;

        Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
        boolean isSettingsSave = false;
        for (Annotation annotation : declaredAnnotations) {
          if (annotation.annotationType() == RevertibleField.class) {
            isSettingsSave = true;
            settingsSaveAnnotation = (RevertibleField) annotation;
            break;
          }
        }

        if (isSettingsSave) {
          // Lets SaveState read and write private fields through reflection.
          field.setAccessible(true);
          revertibleFields.put(field, settingsSaveAnnotation);
        }

      } catch (Exception e) {
        Log.w("Settings", "ValueField \"" + field.getName() + "\" is not revertible.", e);
      }
    }

    isRevertible = revertibleFields.size() > 0;
    isRevertible = isRevertible || (this instanceof ImglySettings
      && ((ImglySettings) this).getHasRevertibleValues());
    return isRevertible;
  }

  public SaveState createSaveState() {
    // Returns null when nothing is revertible, so saveState() then holds no snapshot.
    return isRevertible ? new SaveState(this) : null;
  }

  /**
   * Records the events of this class, so they can be dispatched again after a revert.
   */
  @Override
  public void dispatchEvent(String event, boolean isEventAlreadyCloned) {
    // With prefix "Foo": "Foo.PREVIEW_DIRTY" and "Foo_X" are recorded. "FooBar.X" is not, because
    // its next char is 'B'. "Foo" alone fails the length check, and "Foo.STATE_REVERTED" is
    // excluded.
    if (event.startsWith(eventPrefix)
      && event.length() > eventPrefix.length()
      && !event.equals(revertEvent)) {
      switch (event.charAt(eventPrefix.length())) {
        case '.':
        case '_':
          saveStateRelevantEventsLock.lock();
          saveStateRelevantEvents.add(event);
          saveStateRelevantEventsLock.unlock();
      }
    }
    super.dispatchEvent(event, isEventAlreadyCloned);
  }

  public void dispatchEvent(String event) {
    dispatchEvent(event, false);
  }

  /** Asks the preview to draw again (the "<class>.PREVIEW_DIRTY" event). */
  public void callPreviewDirty() {
    // Sent through dispatchEvent, so this event is also recorded and replayed after a revert.
    dispatchEvent(eventPrefix + ".PREVIEW_DIRTY");
  }

  @Override
  public boolean isFrozen() {
    return isFrozen;
  }

  /**
   * Returns a copy made by clone() and marked frozen. If cloning is unsupported, it returns this
   * object unfrozen.
   */
  public <StateClass extends Settings<?>> StateClass getFrozenSettings() {
    try {
      //noinspection unchecked
      Settings<EventEnum> settings = (Settings) this.clone();
      settings.isFrozen = true;
      //noinspection unchecked
      return (StateClass) settings;
    } catch (CloneNotSupportedException e) {
      return (StateClass) this;
    }
  }

  public <StateClass extends Settings> StateClass getSettingsModel(
    Class<StateClass> stateClassClass) {
    return super.getStateModel(stateClassClass);
  }

  /**
   * Checks if any values differ from their default values.
   *
   * @return true, if there any values in the class that not equal to the default values
   */
  public abstract boolean hasNonDefaults();

  /**
   * Checks if the current state differs from the initial state saved by {@link #saveInitState()}.
   *
   * @return true if there are changes since the initial state
   */
  public boolean hasChanges() {
    SaveState state = initState;
    // Builds a fresh snapshot on each call and compares it with the baseline. Config objects,
    // non-revertible classes and a missing baseline all give false.
    return !isConfigObject && isRevertible && state != null && state.nonEquals(new SaveState(this));
  }

  /**
   * To know if a Settings class is revertible or not check this
   *
   * @return true if there are {@link RevertibleField} marked fields or revertible values in this
   * class that can be reverted through {@link #revertState()}
   */
  public boolean isRevertible() {
    return isRevertible;
  }

  @Override
  public void onBind(StateHandler stateHandler) {
    super.onBind(stateHandler);
    isRevertible = searchRevertibleFields();
  }

  /**
   * Saves the initial settings state, used by {@link #hasChanges()} and the {@link HistoryState}.
   */
  public void saveInitState() {
    // Skipped for config objects and non-revertible classes, so initState then stays as it was.
    if (!isConfigObject && isRevertible) {
      initState = new SaveState(this);
      getStateModel(HistoryState.class).saveInitialState(getClass(), initState);
    }
  }

  /**
   * Saves the actual settings state to restore it with the {@link #revertState()} command.
   */
  public void saveState() {
    if (isFrozen) {
      return;
    }

    // Each call replaces the pending snapshot.
    saveState = createSaveState();
  }

  /**
   * Revert the settings state to a state that was save trough the
   * {@link Settings#saveState()}.
   */
  public void revertState() {
    if (isFrozen) {
      return;
    }

    if (!isRevertible) {
      throw new RuntimeException(
        "\n This Settings class is not revertible please check #isRevertible()");
    }

    // A snapshot is used at most once: it is cleared below whether or not the revert changed
    // anything. Revert events fire only if revertTo reports a change.
    if (saveState == null) {
      Log.w("Settings", "A revert without a saveState are ignored. Please check #hasRevertableState()");
    } else if (saveState.revertTo(this)) {
      dispatchRevertEvents();
    }

    saveState = null;
  }

  /**
   * Unlike the no-argument form, this does not consume the snapshot, so the same state can be
   * applied again.
   */
  public void revertState(SaveState state) {
    if (isFrozen) {
      return;
    }

    if (!isRevertible) {
      throw new RuntimeException(
        "\n The Settings class \"" + getClass() + "\" is not revertible please check #isRevertible()");
    }

    if (state == null) {
      Log.w("Settings", "A revert without a saveState are ignored.");
    } else if (state.revertTo(this)) {
      dispatchRevertEvents();
    }
  }

  public void reset() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    // Count first, then the names, in the order the Parcel constructor reads them.
    dest.writeInt(saveStateRelevantEvents.size());
    for (String s : saveStateRelevantEvents) {
      dest.writeString(s);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This dumps all defined {@link RevertibleField}
   */
  public static class SaveState extends HashMap<String, Object> {
    /**
     * Set only for ImglySettings. It sits beside the map of field dumps, which is keyed by field
     * name.
     */
    private Object[] valueDump = null;
    private Boolean[] isChangeMarker = null;
    private String type;
    /**
     * Field names that nonEquals skips. They are still restored by revertTo.
     */
    private HashSet<String> compareIgnore = new HashSet<>();

    @SuppressWarnings("unchecked")
    public SaveState(Settings<?> settings) {
      type = settings.getClass().toString();
      readFields(settings);
      if (settings instanceof ImglySettings) {
        valueDump = ((ImglySettings) settings).createValueDump();
        isChangeMarker = ((ImglySettings) settings).getChangeMarkerList();
      }
    }

    /**
     * Reads in the exact order writeToParcel writes. Type, ignore set, change markers, the map
     * count and entries, then the dump length, where -1 means no dump.
     */
    public SaveState(Parcel parcel) {
      type = parcel.readString();
      compareIgnore = (HashSet) parcel.readSerializable();
      isChangeMarker = (Boolean[]) parcel.readSerializable();

      int hashMapSize = parcel.readInt();
      for (int i = 0; i < hashMapSize; i++) {
        String key = parcel.readString();
        put(key, readObject(parcel));
      }

      int valueDumpSize = parcel.readInt();

      if (valueDumpSize != -1) {
        valueDump = new Object[valueDumpSize];
        for (int i = 0; i < valueDump.length; i++) {
          valueDump[i] = readObject(parcel);
        }
      }
    }

    /**
     * Deep-copies through a Parcel round trip: write the value, rewind to 0, then read it back
     * with the value's class loader. It works only for types Parcel.writeValue supports.
     */
    public static Object clone(Object value) {
      if (value == null) {
        return null;
      }

      Parcel parcel = Parcel.obtain();
      parcel.writeValue(value);
      parcel.setDataPosition(0);
      Object cloned = parcel.readValue(value.getClass().getClassLoader());
      parcel.recycle();

      return cloned;
    }

    /**
     * Every item must be an AbsLayerSettings. Items with canDumpValue false are dropped, so three
     * layers with one not dumpable give two history items. Anything that is not a List throws.
     */
    public static Object cloneSettingsList(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof List) {
        List dump = (List) value;
        ArrayList<SettingsHistoryItem> objects = new ArrayList<>(dump.size());

        for (Object item : dump) {
          AbsLayerSettings layerSettings = (AbsLayerSettings) item;
          if (layerSettings.canDumpValue()) {
            objects.add(new SettingsHistoryItem(layerSettings));
          }
        }

        return objects;
      } else {
        throw new RuntimeException("SETTINGS_LIST_REVERT Strategy for type "
          + value.getClass() + " is not possible");
      }
    }

    /**
     * A null value or the NONE strategy gives null, so readFields stores no key for that field.
     * PRIMITIVE keeps the same reference.
     */
    public static Object createDumpByStrategy(Object value, RevertStrategy strategy) {
      if (value == null) {
        return null;
      }

      switch (strategy) {
        case NONE:
          return null;
        case PRIMITIVE:
          return value;
        case CLONE_REVERT:
          return clone(value);
        case REVERTIBLE_INTERFACE:
          return ((Revertible) value).createSaveState();
        case SETTINGS_LIST_REVERT:
          return cloneSettingsList(value);
      }
      throw new NotImplementedError("Strategy: " + strategy.name());
    }

    public static Object unwrapDumpByStrategy(Object value, RevertStrategy strategy) {
      // Cloning on the way out keeps the snapshot's copy apart from the live field, so the
      // snapshot can be applied again.
      if (strategy == RevertStrategy.CLONE_REVERT) {
        return clone(value);
      }
      return value;
    }

    /**
     * Mirrors writeObject and must test types in the same order. A byte 0 means null. Otherwise
     * the class is read first: StateValue becomes NullStateValue.INSTANCE, and a List is rebuilt
     * through its no-argument constructor from a count and recursive items. Then come
     * SettingsHistoryItem, Parcelable, and last Serializable.
     */
    private Object readObject(Parcel parcel) {
      byte isObjectNull = parcel.readByte();
      if (isObjectNull == 0) {
        return null;
      }

      Class mClass = (Class) parcel.readSerializable();

      if (StateValue.class.isAssignableFrom(mClass)) {
        return NullStateValue.INSTANCE;
      }

      if (List.class.isAssignableFrom(mClass)) {
        try {
          int size = parcel.readInt();
          List list = (List) mClass.newInstance();
          for (int i = 0; i < size; i++) {
            list.add(readObject(parcel));
          }

          return list;
        } catch (IllegalAccessException | InstantiationException e) {
          throw new IllegalStateException(
            "List implementation must have a default constructor!", e);
        }
      }

      if (SettingsHistoryItem.class.isAssignableFrom(mClass)) {
        return new SettingsHistoryItem(parcel);
      }

      if (Parcelable.class.isAssignableFrom(mClass)) {
        return parcel.readParcelable(mClass.getClassLoader());
      }

      return parcel.readSerializable();
    }

    @SuppressWarnings("unchecked")
    private boolean isLayersValueDump(Object value) {
      return (value instanceof List
        && !((List) value).isEmpty()
        && ((List) value).get(0) instanceof SettingsHistoryItem);
    }

    /**
     * Lists are compared by index, and Maps by the first map's keys, so a key missing from the
     * second gives a value-versus-null mismatch. Sets are compared by containment. Layers are
     * compared only by class, and Settings by class plus fresh snapshots. Two nulls reach the
     * identity check and count as equal.
     */
    private boolean valuesNonEquals(Object v1, Object v2, String key) {
      if (v1 == null && v2 != null || v1 != null && v2 == null) {
        return true;
      }
      if (v1 instanceof List && v2 instanceof List) {
        List l1 = (List) v1;
        List l2 = (List) v2;
        if (l1.size() != l2.size()) {
          return true;
        }
        for (int i = 0, l1Size = l1.size(); i < l1Size; i++) {
          Object o1 = l1.get(i);
          Object o2 = l2.get(i);
          if (valuesNonEquals(o1, o2, key)) {
            return true;
          }
        }
        return false;
      } else if (v1 instanceof Map && v2 instanceof Map) {
        Map m1 = (Map) v1;
        Map m2 = (Map) v2;
        if (m1.size() != m2.size()) {
          return true;
        }
        Set keySet = m1.keySet();
        for (Object innerKey : keySet) {
          Object o1 = m1.get(innerKey);
          Object o2 = m2.get(innerKey);
          if (valuesNonEquals(o1, o2, key)) {
            return true;
          }
        }
        return false;
      } else if (v1 instanceof Set && v2 instanceof Set) {
        Set s1 = (Set) v1;
        Set s2 = (Set) v2;
        if (s1.size() != s2.size()) {
          return true;
        }
        Iterator it = s1.iterator();
        while (it.hasNext()) {
          Object o1 = it.next();
          if (!s2.contains(o1)) {
            return true;
          }
        }
        return false;
      } else if (v1 instanceof AbsLayerSettings && v2 instanceof AbsLayerSettings) {
        return v1.getClass() != v2.getClass();
      } else if (v1 instanceof Settings && v2 instanceof Settings) {
        Settings state1 = ((Settings) v1);
        Settings state2 = ((Settings) v2);
        return v1.getClass() != v2.getClass()
          || new SaveState(state1).nonEquals(new SaveState(state2));
      } else if (v1 instanceof StateValue && v2 instanceof StateValue) {
        // Only ValueWrapper pairs are compared through equals. Any other pair of StateValues
        // counts as equal.
        if (v1 instanceof ValueWrapper && v2 instanceof ValueWrapper) {
          return !v1.equals(v2);
        } else {
          return false;
        }
      } else if (v1 == v2) {
        return false;
      } else if (v1.equals(v2)) {
        return false;
      } else {
        // Numeric fallback: both values become doubles, from a Number or by parsing their string.
        // They count as equal within 0.0001, so Integer 1 and Double 1.00005 match, and so do
        // "2.5" and 2.5f.
        boolean equals;
        if (!Intrinsics.areEqual(v1, v2)) {
          Double sv1;
          Double sv2;
          sv1 = v1 instanceof Number ? ((Number) v1).doubleValue() :
            kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(v1));
          sv2 = v2 instanceof Number ? ((Number) v2).doubleValue() :
            kotlin.text.StringsKt.toDoubleOrNull(String.valueOf(v2));
          equals = sv1 != null && sv2 != null && Math.abs(sv1 - sv2) <= 0.0001;
        } else {
          equals = true;
        }
        if (equals) {
          return false;
        }
        // Rectangles that differ by equals still match if similar() says so.
        if (v1 instanceof RelativeRectFast && v2 instanceof RelativeRectFast) {
          return !((RelativeRectFast) v1).similar(v2);
        }
        return true;
      }
    }

    /**
     * Writes a presence byte and the value's class, then a body chosen by type. A
     * SettingsHistoryItem writes its layer class, then its layer or null if the layer is excluded
     * or a singleton, then a flag byte and its nested snapshot. A type that is not handled throws.
     */
    private void writeObject(Parcel parcel, int flags, Object value) {
      if (value == null) {
        parcel.writeByte((byte) 0);
      } else {
        parcel.writeByte((byte) 1);

        parcel.writeSerializable(value.getClass());

        if (value instanceof StateValue) {
          // only the class is written
        } else if (value instanceof List) {
          List list = (List) value;
          parcel.writeInt(list.size());
          for (Object item : list) {
            writeObject(parcel, flags, item);
          }
        } else if (value instanceof SettingsHistoryItem) {
          SettingsHistoryItem tmpHistoryItem = (SettingsHistoryItem) value;
          parcel.writeSerializable(tmpHistoryItem.layerClass);
          if (tmpHistoryItem.layerSettings != null &&
            (tmpHistoryItem.layerSettings.excludeInParcel() ||
              tmpHistoryItem.layerSettings.isSingleton())) {
            parcel.writeParcelable(null, flags);
          } else {
            parcel.writeParcelable(tmpHistoryItem.layerSettings, flags);
          }
          if (tmpHistoryItem.saveState != null) {
            parcel.writeByte((byte) 1);
            tmpHistoryItem.saveState.writeToParcel(parcel, flags);
          } else {
            parcel.writeByte((byte) 0);
          }

        } else if (value instanceof Parcelable) {
          parcel.writeParcelable((Parcelable) value, flags);
        } else if (value instanceof Serializable) {
          parcel.writeSerializable((Serializable) value);
        } else {
          throw new IllegalStateException(
            "Unsupported type in parcel. Value dump item should be either serializable, parcelable or persistent = false: type = "
              + value.getClass());
        }
      }
    }

    /**
     * Keeps only non-null dumps. A field that cannot be read is logged and left out.
     */
    private void readFields(Settings<?> settings) {
      for (Map.Entry<Field, RevertibleField> fieldSet : settings.revertibleFields.entrySet()) {
        Field field = fieldSet.getKey();
        RevertibleField annotation = fieldSet.getValue();
        try {
          Object value = field.get(settings);
          Object save = createDumpByStrategy(value, annotation.strategy());

          if (save != null) {
            // Such fields are restored but never make nonEquals report a difference.
            if (annotation.isNonHasChangesMarker()) {
              compareIgnore.add(field.getName());
            }

            put(field.getName(), save);
          }

        } catch (IllegalAccessException e) {
          Log.w("Settings", "Value \"" + field.getName() + "\" is not readable.", e);
        }

      }
    }

    /**
     * Items whose layerSettings is null get the model for their layerClass from the handler. Items
     * that already have a layer rebind it.
     */
    public void initLayerSettings(StateHandler stateHandler) {
      for (Object value : values()) {
        if (isLayersValueDump(value)) {
          List<SettingsHistoryItem> valueList = (List<SettingsHistoryItem>) value;
          for (SettingsHistoryItem SettingsHistoryItem : valueList) {
            AbsLayerSettings layer = SettingsHistoryItem.layerSettings;
            if (layer == null) {
              layer = (AbsLayerSettings) stateHandler.getSettingsModel(SettingsHistoryItem.layerClass);
              SettingsHistoryItem.layerSettings = layer;
            } else {
              layer.onBind(stateHandler);
            }
          }
        }
      }
    }

    public boolean nonEquals(SaveState otherSaveState) {
      if (otherSaveState == null) {
        return true;
      }
      // entrySet().size() counts map entries, because size() is overridden to return the dump
      // length.
      if (entrySet().size() != otherSaveState.entrySet().size()) {
        return true;
      }
      for (Entry<String, Object> entry : entrySet()) {
        String key = entry.getKey();
        // Only this snapshot's ignore set applies.
        if (compareIgnore.contains(key)) {
          continue;
        }

        Object v1 = entry.getValue();

        Object v2 = otherSaveState.get(key);

        if (valuesNonEquals(v1, v2, entry.getKey())) {
          return true;
        }
      }

      // Skipped without a value dump; otherwise assumes both snapshots have one of the same length;
      // only entries flagged in the change markers are compared.
      for (int i = 0; valueDump != null && i < valueDump.length; i++) {
        if (isChangeMarker[i]) {
          Object v1 = valueDump[i];
          Object v2 = otherSaveState.valueDump[i];
          if (valuesNonEquals(v1, v2, "Value at index:" + i)) {
            return true;
          }
        }
      }
      return false;
    }

    public boolean revertTo(Settings<?> ses) {
      boolean changed = false;
      // With |= the right side always runs, so the value dump is restored even after a field
      // changed.
      changed |= (revertFieldTo(ses));
      if (ses instanceof ImglySettings) {
        changed |= (((ImglySettings) ses).restoreValueDump(valueDump));
      }
      return changed;
    }

    /**
     * Walks the target's fields and skips those marked isOnlyHasChangesMarker. A key missing from
     * the map gives a null backup. A field is written only when its live value differs from the
     * backup.
     */
    private boolean revertFieldTo(Settings<?> ses) {
      RevertibleField annotation = null;

      boolean changed = false;
      for (Entry<Field, RevertibleField> fieldSet : ses.revertibleFields.entrySet()) {
        Field field = fieldSet.getKey();
        annotation = fieldSet.getValue();

        if (!annotation.isOnlyHasChangesMarker()) {
          try {
            String key = field.getName();
            Object backupValue = get(key);

            Object value = field.get(ses);

            if (valuesNonEquals(value, backupValue, key)) {
              changed = true;
              if (annotation.strategy() == RevertStrategy.CLONE_REVERT) {
                // A fresh clone is set so the snapshot is never shared with the live object.
                field.set(ses, Settings.SaveState.clone(backupValue));
              } else if (annotation.strategy() == RevertStrategy.REVERTIBLE_INTERFACE) {
                Revertible revertValue = (Revertible) value;
                if (value != null) {
                  revertValue.revertState(backupValue);
                }
              } else if (annotation.strategy() == RevertStrategy.SETTINGS_LIST_REVERT) {
                if (backupValue instanceof List) {
                  @SuppressWarnings("unchecked")
                  List<AbsLayerSettings> layerList = ((List<AbsLayerSettings>) field.get(ses));
                  if (layerList != null) {
                    // Rebuilds the live list in saved order. Each layer is reverted to its own
                    // snapshot first, and a layer without one is re-added unchanged. Items that
                    // are not history items are skipped.
                    layerList.clear();
                    //noinspection unchecked
                    for (Object saveStateItem : ((List<Object>) backupValue)) {
                      if (saveStateItem instanceof SettingsHistoryItem) {
                        SettingsHistoryItem savedItem = ((SettingsHistoryItem) saveStateItem);
                        //noinspection unchecked
                        SaveState layerSaveState = savedItem.saveState;
                        if (layerSaveState != null) {
                          savedItem.layerSettings.revertState(layerSaveState);
                        }
                        layerList.add(savedItem.layerSettings);
                      }
                    }
                  }
                }
              } else {
                // Field.set with null on a primitive field throws, so a missing backup leaves such
                // a field as it is.
                if (!field.getType().isPrimitive() || backupValue != null) {
                  field.set(ses, backupValue);
                }
              }
            }
          } catch (IllegalAccessException e) {
            Log.w("Settings", "Value \"" + field.getName() + "\" is not revertible.", e);
          }
        }
      }

      return changed;
    }

    @Override
    public int size() {
      // With a value dump, size() reports the dump length, not the number of map entries.
      if (valueDump != null) {
        return valueDump.length;
      }
      return super.size();
    }

    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(type);
      dest.writeSerializable(compareIgnore);
      dest.writeSerializable(isChangeMarker);

      // super.size() gives the true entry count, since size() is overridden.
      int mapLength = super.size();
      dest.writeInt(mapLength);
      for (Entry<String, Object> objectEntry : entrySet()) {
        dest.writeString(objectEntry.getKey());
        writeObject(dest, flags, objectEntry.getValue());
      }

      if (valueDump != null) {
        dest.writeInt(valueDump.length);
        for (Object o : valueDump) {
          writeObject(dest, flags, o);
        }
      } else {
        dest.writeInt(-1);
      }
    }
  }
}
