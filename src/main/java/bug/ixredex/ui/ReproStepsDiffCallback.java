package bug.ixredex.ui;

import androidx.recyclerview.widget.DiffUtil;

import bug.ixredex.model.ReproStep;

import java.util.ArrayList;
import java.util.List;

public class ReproStepsDiffCallback extends DiffUtil.Callback {

    private final List<ReproStep> oldList;
    private final List<ReproStep> newList;

    public ReproStepsDiffCallback(ArrayList<ReproStep> oldList, List<ReproStep> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * Items are matched by their step index, not their list position.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //have items at older and new position the same id
        return oldList.get(oldItemPosition).index
                == newList.get(newItemPosition).index;
    }


    /**
     * Called only if {@link #areItemsTheSame(int, int)} is true, this method determines whether the items contents are the same.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
    }
}
