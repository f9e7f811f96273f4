/*
 * Inflates one row layout per ReproStep and binds the step's number, title and screenshot to a
 * ReproStepViewHolder. The items list is public and filled from outside. The adapter only reads
 * it, and its size is the item count. Each bound holder is its own click listener, so row and
 * delete clicks go to ReproStepViewHolder.onClick.
 */
package bug.ixredex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.h_2;

import bug.ixredex.model.ReproStep;

import java.util.ArrayList;

public class ReproStepsAdapter extends RecyclerView.Adapter {
    public final ReproStepsView presenter;
    public final ArrayList<ReproStep> items = new ArrayList<>();

    public ReproStepsAdapter(ReproStepsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int vt) {
        View view = LayoutInflater.from(p.getContext()).inflate(R.layout.ibg_bug_repro_steps_item,
                p, false);

        return new ReproStepViewHolder(view, presenter);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ReproStepViewHolder viewHolder = (ReproStepViewHolder) holder;
        ReproStep step = items.get(pos);
        viewHolder.step = step;


        String stepNumberingTitleTxt = h_2.F(viewHolder.itemView.getContext(), InstabugCustomTextPlaceHolder.Key.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE, R.string.IBGReproStepsListItemName);
        // The label is the numbering text joined to the step index with nothing between them; a
        // prefix "Step " and index 2 give "Step 2".
        String title = viewHolder.stepTitle = String.format("%s%s", stepNumberingTitleTxt
                , step.index);

        String subTitle = step.title;
        // A null title becomes "", so neither the subtitle nor the delete button's description
        // shows the word "null".
        if (subTitle == null) {
            subTitle = "";
        }

        if (viewHolder.titleView != null) {
            viewHolder.titleView.setText(title);
        }
        if (viewHolder.subtitleView != null) {
            viewHolder.subtitleView.setText(subTitle);
        }
        if (viewHolder.screenshotView != null) {
            viewHolder.screenshotView.setImageBitmap(step.screenshot);
        }
        viewHolder.itemView.setOnClickListener(viewHolder);
        if (viewHolder.deleteButton != null) {
            // The delete button's accessibility text is filled with the numbered label and the
            // subtitle, so screen readers can tell each row's delete button apart.
            String contentDescription =
                    viewHolder.deleteButton.getContext().getString(R.string.ibg_bug_visited_screen_delete_btn_content_description, viewHolder.stepTitle, subTitle);
            viewHolder.deleteButton.setContentDescription(contentDescription);
            viewHolder.deleteButton.setOnClickListener(viewHolder);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // An item's id is its position, so after a removal the ids shift with the rows.
        return position;
    }

}
