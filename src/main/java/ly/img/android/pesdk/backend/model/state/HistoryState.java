package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.manager.ImglyPersistableState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class HistoryState extends ImglyPersistableState {
    public static final Parcelable.Creator<HistoryState> CREATOR = new HistoryStateCreator();

    private static final String HISTORY_CREATED = "HistoryState.HISTORY_CREATED";
    private static final String HISTORY_LEVEL_LIST_CREATED = "HistoryState.HISTORY_LEVEL_LIST_CREATED";
    private static final String UNDO = "HistoryState.UNDO";
    private static final String REDO = "HistoryState.REDO";
    private static final boolean DEBUG = false;


    private final SparseIntArray positions = new SparseIntArray();
    private final e0_2 saveStates = new e0_2(this);
    private final SparseArray<Class<? extends Settings>[]> historyClassLevelMapping = new SparseArray<>();

    private final g0_2 initialSaveState;

    private Class<? extends Settings>[] changedSettingsList = null;
    private boolean hasInitialState;

    /**
     * Create an HistoryState with the default history level 0, so you can
     * easily use it for only undo redo. And you can add additional history states
     * later on.
     */
    public HistoryState() {
        // The base snapshot of level 0, returned by SaveStateList.get for public index 0.
        initialSaveState = new g0_2(this);
        hasInitialState = false;


        // Level 0 is registered with no classes, so it is always present in the history class
        // mapping.
        registerHistoryClasses(0);
    }

    public HistoryState(Parcel parcel) {
        super(parcel);
        initialSaveState = new g0_2(this, parcel);
        hasInitialState = true;

        registerHistoryClasses(0);

        // Only level 0 is restored from the parcel. The flag byte written in writeToParcel tells
        // whether a position and list follow, and the reads must keep the same order as the
        // writes.
        if (parcel.readByte() == 1) {
            positions.append(0, parcel.readInt());
            saveStates.append(0, new SaveStateList(parcel));
        }

        // This is the union of registered history classes that was written last. It is held until
        // addPersistedEditStepToHistory records it as one edit step.
        changedSettingsList = new Class[parcel.readInt()];

        for (int count = 0; count < changedSettingsList.length; ++count) {
            changedSettingsList[count] = (Class<? extends Settings>) parcel.readSerializable();
        }
    }

    @Deprecated
    private HistoryManager createHistoryManager(int level) {
        throw new RuntimeException("You do not need an HistoryManager without historySettings");
    }

    /**
     * Adds the settings classes restored from the parcel as a new edit step
     * to the history list of level 0.
     */
    public void addPersistedEditStepToHistory() {

        if (changedSettingsList != null && changedSettingsList.length > 0 ) {
            int id = saveStates.get(0).save(changedSettingsList);
            if (id >= 0) positions.append(0, id);
            changedSettingsList = null;
        }
    }

    /**
     * Returns the current state of the history level
     *
     * @param level The history level
     * @return The current save state
     */
    public g0_2 getCurrentState(final int level) {
        return getStateAt(level, 0);
    }

    /**
     * Returns the next redo state if there is one or null
     *
     * @return A save state or null
     */
    public g0_2 getNextSate(final int level) {
        return getStateAt(level, 1);
    }

    /**
     * Get the current history position
     *
     * @param level The history level
     * @return The position
     */
    public int getPosition(final int level) {
        int size = saveStates.get(level).size() - 1;
        // The stored position is clamped to [0, size() - 1], so a missing level (default 0) or an
        // out-of-range position never indexes outside the list.
        int pos = Math.max(positions.get(level, 0), 0);
        return Math.min(pos, size);
    }

    /**
     * Returns the next undo state if there is one or null
     *
     * @return A save state or null
     */
    public g0_2 getPrevSate(final int level) {
        return getStateAt(level, -1);
    }

    /**
     * Get the state at the given offset from the current position.
     *
     * @param index The offset from the current position
     */
    public g0_2 getStateAt(final int level, final int index) {
        return saveStates.get(level).get(getPosition(level) + index);
    }

    /**
     * Returns true if the initial state was restored from a parcel
     *
     * @return True if there is an initial state
     */
    public boolean hasInitialState() {
        return hasInitialState;
    }

    /**
     * Returns true if there are more redo states
     *
     * @param level The history level
     * @return True if there are saved redo states
     */
    public boolean hasRedoState(final int level) {
        return saveStates.get(level).size() - 1 > getPosition(level);
    }

    /**
     * Returns true if there are more undo states
     *
     * @param level The history level
     * @return True if there are saved undo states
     */
    public boolean hasUndoState(final int level) {
        return getPosition(level) > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final StateHandler settingsHandler = getSettingsHandler();
        if (settingsHandler != null) {
            // Every stored snapshot and the initial snapshot get their layers attached to the
            // settings handler. Snapshots read from a parcel need this before they can be used.
            for (int count = 0; count < saveStates.size(); ++count) {
                final SaveStateList list = saveStates.get(count);
                final Iterator<g0_2> saveStateIterator = list.iterator();

                while (saveStateIterator.hasNext()) {
                    final g0_2 saveState = saveStateIterator.next();
                    g0_2.b(saveState, settingsHandler);
                }
            }

            g0_2.b(initialSaveState, settingsHandler);
        }
    }

    /**
     * Clears the history of level 0 and the initial state.
     */
    public void onSourceInfoChanged() {
        // Resetting level 0 also empties the initial snapshot, so a new source starts with no base
        // state until saveInitialState fills it again.
        saveStates.get(0).clear();
        positions.put(0, 0);

        initialSaveState.a.clear();
        hasInitialState = false;

        dispatchEvent(HISTORY_CREATED);
    }

    /**
     * Increase the position index and restore the associated save state.
     *
     * @param level The history level
     */
    public void redo(final int level) {
        g0_2 saveState = getNextSate(level);
        // The position is advanced even when there is no next state. Clamping in getPosition keeps
        // it in range, and the revert and event happen only for a real snapshot.
        positions.append(level, getPosition(level) + 1);

        if (saveState != null) {
            saveState.c();
            // Redo sends the UNDO event and undo sends the REDO event. Listeners depend on these
            // exact names, so they must not be swapped on their own.
            dispatchEvent(UNDO);
        }
    }

    /**
     * With this method you choose the classes that will survive the history
     *
     * @param level                  The history level
     * @param historyClasses The {@link Settings}-classes for this level
     *
     */
    @SuppressWarnings("WeakerAccess")
    @SafeVarargs
    public final void registerHistoryClasses(
            final int level,
            final Class<? extends Settings>... historyClasses) {
        historyClassLevelMapping.append(level, historyClasses);
    }

    /**
     * Remove all previous SaveStates o a level
     *
     * @param level The history level
     */
    @SuppressWarnings("WeakerAccess")
    public void removeAll(final int level) {
        saveStates.get(level).clear();
        dispatchEvent(HISTORY_LEVEL_LIST_CREATED);
    }

    /**
     * Revert to initial state
     *
     * @param level The history level
     */
    @SuppressWarnings("WeakerAccess")
    public void revertToInitial(final int level) {
        // Public index 0 is the base state, either the initial snapshot or the current state of
        // the parent level.
        g0_2 saveState = saveStates.get(level).get(0);
        positions.append(level, 0);

        if (saveState != null) {
            saveState.c();
            // Reverting to the initial state sends the same event as undo.
            dispatchEvent(REDO);
        }
    }

    /**
     * Creates a new {@link g0_2} from the classes and adds it to the history
     * Drops the redo states after the current position
     *
     * @param level   The history level
     * @param classes The {@link Settings}-classes to save for this level or all
     */
    @SafeVarargs
    public final void save(final int level, final Class<? extends Settings>... classes) {
        int index = saveStates.get(level).save(classes);
        if (index >= 0) {
            positions.append(level, index);
            dispatchEvent(HISTORY_CREATED);
        }
    }

    /**
     * Puts a save state into the initial state, unless the initial state was restored from a parcel.
     *
     * @param saveState The save state to add save to the initial SaveState
     */
    public void saveInitialState(final Class<? extends Settings> widgetSettingsClass, final Settings.SaveState saveState) {
        // A base state restored from a parcel is never overwritten by live settings.
        if (!hasInitialState) {
            initialSaveState.a.put(widgetSettingsClass, saveState);
        }
    }

    /**
     * Decrease the position index and restore the associated save state.
     *
     * @param level The history level
     */
    public void undo(final int level) {
        g0_2 saveState = getPrevSate(level);
        // This mirrors redo: a position below 0 is clamped back to 0 on the next read.
        positions.append(level, getPosition(level) - 1);

        if (saveState != null) {
            saveState.c();
            dispatchEvent(REDO);
        }
    }

    /**
     * Remove the history classes
     *
     * @param level The history level
     */
    public void unregisterHistoryClasses(final int level) {
        historyClassLevelMapping.remove(level);
    }

    /**
     * Update the last added save state on specific level. This will save all states on the level
     * {@link #save(int, Class[])} should be your preferred method.
     *
     * @param level   The history level
     * @param classes The list of classes which should be saved
     */
    @SafeVarargs
    public final void update(final int level, final Class<? extends Settings>... classes) {
        // This overwrites the given classes in the current snapshot without creating a new history
        // step. On a list with no stored entries, that current snapshot is the base state.
        saveStates.get(level).update(classes);
        dispatchEvent(HISTORY_CREATED);
    }

    /**
     * Update the last added save state on specific level with the missing classes.
     *
     * @param level   The history level
     * @param classes The list of classes which should be saved
     */
    @SafeVarargs
    public final void updateMissingStates(final int level,
                                          final Class<? extends Settings>... classes) {
        saveStates.get(level).updateMissingStates(classes);
        dispatchEvent(HISTORY_CREATED);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        g0_2.a(initialSaveState, dest, flags);

        // The first stored position key is written as level 0. Other levels are not persisted.
        if (positions.size() != 0) {
            dest.writeByte((byte) 1);
            dest.writeInt(positions.valueAt(0));
            saveStates.valueAt(0).writeToParcel(dest, flags);
        } else {
            dest.writeByte((byte) 0);
        }

        // Classes registered on several levels are written once. The set gives no fixed order, and
        // the reader does not depend on one.
        HashSet<Class<? extends Settings>> writeList = new HashSet<>();

        for (int index = 0; index < historyClassLevelMapping.size(); ++index) {
            writeList.addAll(Arrays.asList(historyClassLevelMapping.valueAt(index)));
        }

        dest.writeInt(writeList.size());

        for (Class clazz : writeList) {
            dest.writeSerializable(clazz);
        }
    }

    @SafeVarargs
    public final HistoryManager createHistoryManager(final int level, final Class<? extends Settings>... classes) {
        return new HistoryManager();
    }

    /**
     * A helper which is taking to manage the states for one level.
     */
    public class SaveStateList extends ArrayList<g0_2> {
        private final int level;

        SaveStateList(final int level) {
            this.level = level;
        }

        /**
         * The read order (count, snapshots, level) must match the private writeToParcel below.
         */
        private SaveStateList(final Parcel parcel) {
            int size = parcel.readInt();

            for (int count = 0; count < size; ++count) {
                add(new g0_2(HistoryState.this, parcel));
            }

            this.level = parcel.readInt();
        }

        public void deleteAfter(int index) {
            int length = size();

            // Keeps the entries up to and including public index `index` and drops the redo tail.
            // With size() 4 and index 1, public entries 2 and 3 are removed.
            if (length > 0 && length >= index + 1) {
                removeRange(index + 1, length);
            }
        }

        public g0_2 getCurrentState() {
            return get(getPosition(this.level));
        }

        /**
         * The most current state
         */
        public g0_2 getLatestState() {
            return get(size() - 1);
        }

        /**
         * Warning: Index 0 is the initial state (or the current state of the
         * previous level), which is not stored in this list.
         *
         * @see #getCurrentState()
         */
        @Override
        public g0_2 get(int index) {
            // We have to decrement the index because the creation of that state is kinda funky.
            index -= 1;

            if (index >= 0) {
                return index < super.size() ? super.get(index) : null;
            } else {
                // Level 0 falls back to the initial snapshot. A higher level uses the current
                // state of the level below it, so each level's history starts from wherever its
                // parent level is now.
                if (level <= 0) {
                    return initialSaveState;
                } else {
                    SaveStateList list = saveStates.get(level - 1);
                    return list.getCurrentState();
                }
            }
        }

        /**
         * Warning: Always use positive indexes with this method!!
         */
        @Override
        public void removeRange(int start, int end) {
            // Public indexes are shifted by one to match get(), so removing public range [2, 5)
            // drops stored elements 1 through 3. A start of 0 would become -1 and throw.
            super.removeRange(start - 1, end - 1);
        }

        /**
         * Creates a new {@link g0_2} from the classes and adds it to the history
         * Drops the redo states after the current position
         *
         * @param classes The {@link Settings}-classes to save for this level
         * @return The position of the saved state or -1 if no changes
         */
        @SafeVarargs
        public final int save(final Class<? extends Settings>... classes) {
            g0_2 saveState = new g0_2(HistoryState.this);
            boolean changed = false;

            for (Class<? extends Settings> clazz : classes) {
                final Settings.SaveState previous = getStateModel(clazz).createSaveState();
                saveState.a.put(clazz, previous);
            }

            g0_2 currentState = getCurrentState();


            // A snapshot is kept only if at least one class differs from the current state, or is
            // absent from it. Saving unchanged settings returns -1 and leaves the history
            // untouched.
            for (Map.Entry<Class<? extends Settings>, Settings.SaveState> states : saveState.a.entrySet()) {
                Class<? extends Settings> stateHandler = states.getKey();
                Settings.SaveState state = currentState.a.get(stateHandler);

                if (state == null || state.nonEquals(states.getValue())) {
                    changed = true;
                    break;
                }
            }

            if (changed) {
                // Saving after an undo throws away every redo state beyond the current position
                // before the new snapshot is appended.
                deleteAfter(getPosition(level));
                add(saveState);
                // The new snapshot is the last element, and size() - 1 is its public index.
                // Because size() counts the base entry, it returns one past that index: after the
                // first save on an empty list it returns 2, not 1.
                return size();
            }
            return -1;
        }

        private void writeToParcel(Parcel dest, int flags) {
            // The stored count is written without the virtual base entry, so the reader gets back
            // exactly the same elements.
            dest.writeInt(super.size());

            for (int count = 0; count < super.size(); ++count) {
                g0_2 saveState = super.get(count);
                g0_2.a(saveState, dest, flags);
            }

            dest.writeInt(this.level);
        }

        @Override
        public int size() {
            // We have to increment the size because the creation of that state is kinda funky.
            // (One "lost" state)
            return super.size() + 1;
        }

        /**
         * Only update the current {@link g0_2}, which is most recent
         *
         * @param classes The classes to save
         */
        @SafeVarargs
        public final void update(final Class<? extends Settings>... classes) {
            g0_2 saveState = getCurrentState();
            for (Class<? extends Settings> clazz : classes) {
                final Settings.SaveState previous = getStateModel(clazz).createSaveState();
                saveState.a.put(clazz, previous);
            }
        }

        /**
         * Only update the current {@link g0_2}, which is most recent
         * If the list does not have a save state of this class, we will create it
         * However it will not replace the state if it's already in this list.
         *
         * @param classes The classes to save
         */
        @SafeVarargs
        public final void updateMissingStates(final Class<? extends Settings>... classes) {
            // Existing entries are never replaced, and a null save state is skipped.
            g0_2 saveState = getCurrentState();
            for (Class<? extends Settings> clazz : classes) {
                if (!saveState.a.containsKey(clazz)) {
                    Settings.SaveState previous = getStateModel(clazz).createSaveState();
                    if (previous != null) {
                        saveState.a.put(clazz, previous);
                    }
                }
            }
        }
    }
}
