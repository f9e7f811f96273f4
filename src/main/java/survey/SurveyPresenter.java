/*
 * Finishes a shown survey and sizes its container. showSurvey marks the survey dismissed, adjusts
 * its show-again state, notifies SurveyPolicy, attaches a session id, hands the survey to an
 * executor, records the time and closes the survey UI. updateHeight moves the container to a
 * height resolved by ThemeDimensions, either animated or at once. Both reach the UI through the
 * WeakReference in the inherited b_4 field and skip UI work unless it still holds a view with a
 * host activity.
 */
package survey;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.h0_2;
import androidx.appcompat.app.AppCompatActivity;

import appstate.AppStateManager;
import base.BaseView;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.g_2;
import java.lang.ref.WeakReference;
import java.util.List;
import state.SurveyTracker;
import surveys.SurveyPolicy;
import ui.theme.ThemeDimensions;
import w8.CollectionUtils;

public final class SurveyPresenter extends h0_2 {
    public g_2 surveyView;

    public SurveyPresenter(UiInterface uiInterface) {
        super(uiInterface);
    }

    /**
     * A null survey returns at once, so no state, session or timestamp is touched.
     */
    public final void showSurvey(Survey survey) {
        if (survey == null) {
            return;
        }
        survey.setDismissed();
        if (survey.isCancelled()) {
            int sessionCounter = survey.getSessionCounter();
            int sessionLimit = SurveyPolicy.sessionLimit;
            // A cancelled survey seen in at least 4 sessions is reset: with a counter of 5, an
            // opt-in survey is set to show again and its counter cleared, while any other survey
            // is set not to show again.
            if (sessionCounter >= 4) {
                if (survey.isOptInSurvey()) {
                    survey.setShouldShowAgain(true);
                    survey.resetSessionsCounter();
                } else if (survey.getSessionCounter() != 0) {
                    survey.setShouldShowAgain(false);
                }
            }
        }
        if (survey.getType() != 0 && survey.getType() != 1) {
            List questions = survey.getQuestions();
            for (int i = 0; i < questions.size(); i++) {
                String answer = ((com.instabug.survey.models.b_2) questions.get(i)).a();
                if (answer == null || answer.equals("")) {
                    break;
                }
            }
        }
        SurveyPolicy.onSurveyDismissed();
        com.instabug.library.sessionV3.manager.b_2 sessionManager = com.instabug.library.sessionV3.manager.b_2.a_3;
        com.instabug.library.model.v3Session.a runningSession = com.instabug.library.sessionV3.manager.b_2.b_4;
        // The session stays null only when there is no running session and the configuration check
        // returns false; otherwise the manager's stored session is used.
        com.instabug.library.model.v3Session.a currentSession = runningSession == null
                && !((com.instabug.library.sessionV3.configurations.c_2) com.instabug.library.sessionV3.manager.b_2.g()).c()
                ? null : com.instabug.library.sessionV3.manager.b_2.c_3;
        // The survey gets a null id when either the session or the settings value is missing;
        // otherwise CollectionUtils builds one from both.
        String sessionId = (currentSession == null || com.instabug.library.settings.a.m().e() == null)
                ? null : CollectionUtils.buildSessionId(currentSession, com.instabug.library.settings.a.m().e());
        survey.setSessionID(sessionId);
        com.instabug.library.util.threading.d_2.k().execute(new ak.b_2(1, survey));
        if (AppStateManager.getInstance() != null) {
            AppStateManager.getInstance().setLastSurveyTime(TimeUtils.currentTimeMillis());
        }
        // The tracker is cleared before closeSurvey(false), and both happen only while the view is
        // alive and attached to an activity.
        if (((WeakReference) this.b_4).get() != null) {
            UiInterface uiInterface = (UiInterface) ((WeakReference) this.b_4).get();
            if (uiInterface != null && ((BaseView) uiInterface).getHostActivity() != null) {
                SurveyTracker.getInstance().clear();
                ((BaseFragment) uiInterface).closeSurvey(false);
            }
        }
    }

    public final void updateHeight(g_2 surveyView, boolean updateWithAnimation) {
        this.surveyView = surveyView;
        WeakReference weakReference = (WeakReference) this.b_4;
        if (weakReference != null) {
            UiInterface uiInterface = (UiInterface) weakReference.get();
            if (uiInterface != null) {
                BaseView baseView = (BaseView) uiInterface;
                if (baseView.getHostActivity() != null) {
                    AppCompatActivity hostActivity = baseView.getHostActivity();
                    if (hostActivity != null) {
                        int c = ThemeDimensions.resolveHeight(hostActivity, surveyView);
                        BaseFragment baseFragment = (BaseFragment) uiInterface;
                        if (updateWithAnimation) {
                            // Animates from the container's current measured height to the
                            // resolved height over 300 ms, then returns so the layout params are
                            // not also set directly.
                            ValueAnimator ofInt = ValueAnimator.ofInt(baseFragment.container.getMeasuredHeight(), c);
                            ofInt.addUpdateListener(new i9.e_2(baseFragment, 4));
                            ofInt.setDuration(300L);
                            ofInt.start();
                            return;
                        }
                        // Without animation the height is applied at once; the cast requires the
                        // container to sit in a RelativeLayout.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseFragment.container.getLayoutParams();
                        layoutParams.height = c;
                        baseFragment.container.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }
}
