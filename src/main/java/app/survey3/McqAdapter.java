/*
 * Feeds a multiple-choice question's answer strings to an adapter view and tracks one selected row
 * in selectedIndex. getView styles each row as selected or unselected. It also wires the layout,
 * text and icon to an ItemClickListener in mode 0. That listener sets selectedIndex, calls
 * notifyDataSetChanged and forwards the answer to listener. McqItemAccessibilityDelegate reads
 * getItem and getCount to build its spoken row description.
 */
package app.survey3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.g_2;
import com.instabug.library.util.h_2;
import com.instabug.survey.R;
import com.instabug.survey.models.b_2;

import v1.ColorHelper;

public abstract class McqAdapter extends BaseAdapter {
    public final Activity activity;
    public final LayoutInflater inflater;
    public final b_2 question;
    public final AnswerListener listener;
    /**
     * -1 means no row is selected. getView compares each position against it, and
     * McqSurveyFragment reads it to find the answer.
     */
    public int selectedIndex = -1;

    public McqAdapter(FragmentActivity activity, b_2 q, AnswerListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.question = q;
        // Picks the first entry of d() equal to a(). A null d() or a() leaves -1. With entries [A,
        // B, C] and a() equal to B, selectedIndex becomes 1.
        if (q.d() != null) {
            for (int i = 0; i < q.d().size(); i++) {
                if (q.a() != null && q.a().equals(q.d().get(i))) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        this.listener = listener;
    }

    @Override // android.widget.Adapter
    public final String getItem(int position) {
        // A null d() gives the literal text "null" instead of failing. Otherwise position must lie
        // within the list.
        return this.question.d() == null ? "null" : this.question.d().get(position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // Reports no rows when there is no question or no d() list, so the view requests no items.
        if (this.question == null || this.question.d() == null) {
            return 0;
        }
        return this.question.d().size();
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder;
        View convertView = view;
        // A new row is inflated and its holder is stored in the view's tag. A recycled row gets
        // its holder back from that tag, which saves the findViewById lookups.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = this.inflater.inflate(R.layout.instabug_survey_mcq_item, (ViewGroup) null);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.mcq_item);
            holder.answerText = (TextView) convertView.findViewById(R.id.survey_optional_answer_textview);
            holder.selectorIcon = (ImageView) convertView.findViewById(R.id.selector_img);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        if (this.question.d() != null) {
            TextView answerTextView = holder.answerText;
            if (answerTextView != null) {
                answerTextView.setText((CharSequence) this.question.d().get(position));
            }
        }
        // Computed on every bind, so rows pick up a new selection once the adapter is refreshed.
        boolean selected = position == this.selectedIndex;
        if (selected) {
            // The light theme passes alpha 25 to ColorHelper.withAlpha for the selected
            // background. Any other theme passes 50.
            if (g_2.q() == InstabugColorTheme.InstabugColorThemeLight) {
                if (holder.itemLayout != null) {
                    h_2.i0(ColorHelper.withAlpha(g_2.l(), 25), holder.itemLayout);
                }
            } else if (holder.itemLayout != null) {
                h_2.i0(ColorHelper.withAlpha(g_2.l(), 50), holder.itemLayout);
            }
            TextView selectedAnswerView = holder.answerText;
            if (selectedAnswerView != null) {
                selectedAnswerView.setTextColor(com.instabug.library.util.a.b(R.attr.instabug_survey_mcq_text_color_selected, this.activity));
            }
            ImageView selectedIcon = holder.selectorIcon;
            if (selectedIcon != null) {
                selectedIcon.setColorFilter(g_2.l());
                holder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
            }
        } else {
            // A recycled view may still carry the selected look, so unselected rows reset the
            // background, text color and icon.
            LinearLayout linearLayout = holder.itemLayout;
            if (linearLayout != null) {
                h_2.i0(com.instabug.library.util.a.b(R.attr.instabug_survey_mcq_unselected_bg, this.activity), linearLayout);
            }
            TextView unselectedAnswerView = holder.answerText;
            if (!(unselectedAnswerView == null || this.activity == null)) {
                unselectedAnswerView.setTextColor(com.instabug.library.util.a.b(R.attr.instabug_survey_mcq_text_color, this.activity));
            }
            ImageView unselectedIcon = holder.selectorIcon;
            if (unselectedIcon != null) {
                unselectedIcon.setColorFilter(com.instabug.library.util.a.b(R.attr.instabug_survey_mcq_radio_icon_color, this.activity));
                holder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
            }
        }
        // Click handlers are set only when there is a listener and a d() list. All three views get
        // their own ItemClickListener, so tapping any part of the row selects it.
        if (!(this.listener == null || this.question.d() == null)) {
            View rowLayout = holder.itemLayout;
            if (rowLayout != null) {
                String answer = this.question.d().get(position);
                rowLayout.setOnClickListener(new ItemClickListener(this, position, answer, 0));
                // The delegate keeps the selected flag from this bind, so its description changes
                // only when the row is bound again.
                ViewCompat.setAccessibilityDelegate(holder.itemLayout, new McqItemAccessibilityDelegate(this, position, selected));
            }
            TextView clickableAnswerView = holder.answerText;
            if (clickableAnswerView != null) {
                String textAnswer = this.question.d().get(position);
                clickableAnswerView.setOnClickListener(new ItemClickListener(this, position, textAnswer, 0));
                // The text and icon are hidden from accessibility so the row layout, with its
                // delegate, is announced as a single item.
                holder.answerText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            ImageView clickableIcon = holder.selectorIcon;
            if (clickableIcon != null) {
                String iconAnswer = this.question.d().get(position);
                clickableIcon.setOnClickListener(new ItemClickListener(this, position, iconAnswer, 0));
                holder.selectorIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
        return convertView;
    }
}
