package survey;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import base.BaseView;

/**
 * A survey's host view: the container the survey shows in, whose height its presenter sets, and the closing of
 * the survey.
 */
public abstract class BaseFragment extends Fragment implements UiInterface, BaseView {
    public View container;

    /** Closes the survey; with true its thank-you screen shows first. */
    public abstract void closeSurvey(boolean showThankYou);

    @Override
    public AppCompatActivity getHostActivity() {
        return (AppCompatActivity) getActivity();
    }
}
