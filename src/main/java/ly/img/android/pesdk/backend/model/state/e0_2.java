package ly.img.android.pesdk.backend.model.state;

import android.util.SparseArray;

// Creates and stores an empty save state list on first access of an index.
public final class e0_2 extends SparseArray<HistoryState.SaveStateList> {
   /**
    * The history state that owns the lists created on demand.
    */
   public final HistoryState b;

    public e0_2(HistoryState historyState) {
        super();
        this.b = historyState;
    }

    /**
     * Never returns null: a missing key gets a new list, which is stored so later calls return the
     * same instance.
     */
    @Override
    public final HistoryState.SaveStateList get(int key) {
        HistoryState.SaveStateList saveStateList = super.get(key);
        Object result = saveStateList;
        if (saveStateList == null) {
            result = this.b.new SaveStateList(key);
            this.put(key, (HistoryState.SaveStateList)result);
        }

        return (HistoryState.SaveStateList)result;
    }
}
