/*
 * Shows the same two rating prompts as PromptFragment, but through EmojiFontRequest with custom
 * store-rating and app-rating-feedback layouts. Each prompt gets its own listener object instead
 * of a ChoiceClickListener.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;

import app.handlers.DispatchHandler;
import chat.ui.DynamicTask;
import com.instabug.survey.R;
import ratingdialog.EmojiFontRequest;

public class RatingDialogFragment extends AbstractSurveyFragment {

    @Override
    public final void showStoreRating(String title, String content, String actionTitle) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        EmojiFontRequest request = new EmojiFontRequest(activity);
        request.layoutRes = R.layout.instabug_custom_store_rating;
        request.title = title;
        request.positiveText = content;
        request.negativeText = actionTitle;
        // The listener gets this fragment and the code 23; the feedback prompt below uses a
        // different listener type with the code 11.
        request.listener = new DispatchHandler(this, 23);
        request.show();
    }

    @Override
    public final void showAppRatingFeedback(String positiveContent, String actionTitle, String negativeContent) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        EmojiFontRequest request = new EmojiFontRequest(activity);
        request.layoutRes = R.layout.instabug_custom_app_rating_feedback;
        request.title = positiveContent;
        request.positiveText = actionTitle;
        request.negativeText = negativeContent;
        request.listener = new DynamicTask(this, 11);
        request.show();
    }

}
