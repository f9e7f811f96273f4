/*
 * Keeps one Settings.SaveState, possibly null, per settings class for a HistoryState, and moves
 * these states through a Parcel. The static a writes them, and the Parcel constructor reads them
 * back in the same layout. The static b passes every non-null state to initLayerSettings, and c
 * fetches each settings model from the HistoryState and reverts the revertible ones.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Holds an optional save state per {@link Settings} class of a {@link HistoryState}.
 *
 * The map can be written to and read from a {@link Parcel}, and all revertible
 * {@link Settings} can be reverted with one call.
 */
public final class g0_2 {

    public final HistoryState b;
    /**
     * Keys are settings classes, written to the parcel as Serializable. A null value is allowed
     * and survives the parcel round trip as a 0 flag byte.
     */
    public final HashMap<Class<? extends Settings>, Settings.SaveState> a;

    public g0_2(HistoryState player) {
        this.b = player;
        HashMap map = new HashMap();
        a = map;

    }

    /**
     * The layout is an int count, then for each entry the class, followed by a byte 1 and the
     * state's own parcel data, or by a byte 0 for null. For example, two entries with the second
     * one null give: 2, class, 1, state, class, 0.
     */
    public static void a(g0_2 snapshot, Parcel dest, int flag) {
        HashMap saveStates = snapshot.a;
        dest.writeInt(saveStates.size());
        Iterator iterator = saveStates.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            dest.writeSerializable((Serializable)entry.getKey());
            if (entry.getValue() != null) {
                dest.writeByte((byte)1);
                ((Settings.SaveState)entry.getValue()).writeToParcel(dest, flag);
            } else {
                dest.writeByte((byte)0);
            }
        }

    }

    public static void b(g0_2 snapshot, StateHandler stateHandler) {
        Iterator iterator = snapshot.a.values().iterator();

        while(iterator.hasNext()) {
            Settings.SaveState saveState = (Settings.SaveState)iterator.next();
            if (saveState != null) {
                saveState.initLayerSettings(stateHandler);
            }
        }

    }

    /**
     * Models that are not revertible are skipped. A revertible model receives its saved state even
     * when that state is null.
     */
    public final void c() {
        Iterator iterator = this.a.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Settings settings = (Settings)b.getStateModel((Class)entry.getKey());
            if (settings.isRevertible()) {
                settings.revertState((Settings.SaveState)entry.getValue());
            }
        }

    }

    /**
     * Reads the entries in the order a wrote them. Any flag byte other than 1 stores null, and a
     * count of 0 leaves the map empty.
     */
    public g0_2(HistoryState player, Parcel parcel) {
        this.b = player;
        this.a = new HashMap<>();
        int size = parcel.readInt();
        for (int index = 0; index < size; index++) {
            Class settingsClass = (Class)parcel.readSerializable();
            if (parcel.readByte() == 1) {
                a.put(settingsClass, new Settings.SaveState(parcel));
            } else {
                a.put(settingsClass, null);
            }
        }
    }
}
