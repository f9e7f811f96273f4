/*
 * Shared base for the survey fragments that opens a follow-up survey question as its own
 * SurveyFragment. The survey and the question travel in that fragment's arguments.
 */
package app.survey.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.survey4.SurveyFragment;
import com.instabug.survey.models.Survey;
import com.instabug.survey.models.b_2;
import survey.BrandFormState;

public abstract class AbstractSurveyFragment extends SurveyBaseFragment {

    /**
     * Final, so both dialog fragments open follow-up questions the same way;
     * showSecondaryNegativeQuestion checks for a fragment manager before calling this.
     */
    @Override
    public final void showQuestion(Survey survey, b_2 questionToAppear) {
        FragmentManager fm = getFragmentManager();
        Bundle bundle = new Bundle();
        // Both values go in as Serializable under the keys "survey" and "question".
        bundle.putSerializable("survey", survey);
        bundle.putSerializable("question", questionToAppear);

        SurveyFragment surveyFragment = new SurveyFragment();
        surveyFragment.setArguments(bundle);

        BrandFormState.showFragment(
                fm,
                surveyFragment,
                0,
                0
        );

    }

}
