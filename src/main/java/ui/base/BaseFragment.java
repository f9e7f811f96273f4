/*
 * Base fragment whose subclasses supply a layout id and set up their views in initViews.
 * onCreateView inflates that layout, keeps it as rootView and then calls initViews, so
 * findRootViewById works from then until onDestroyView clears the reference, and returns null
 * outside that span. The two string helpers pass the context and the locale from g_2.j to the same
 * library call, one without format arguments and one with them.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.h0_2;
import androidx.fragment.app.Fragment;

/* held back until common.PresenterHelper and its presenter's c_3 (in no file) are written:
import common.PresenterHelper;
*/

import java.util.Locale;

public abstract class BaseFragment<P extends BaseCallbacks> extends Fragment implements BaseListener {

    public BaseCallbacks presenter;
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initViews(View rootView, Bundle savedInstanceState);

    /**
     * getActivity is null once the fragment is detached, so nothing is finished then.
     */
    public final void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public String getLocalizedString(int resId) {
        Locale targetLocale = com.instabug.library.core.g_2.j(getContext());
        return com.instabug.library.util.h_2.C(resId, getContext(), targetLocale, null);
    }

    public String getFormattedString(int resId, Object... args) {
        Locale targetLocale = com.instabug.library.core.g_2.j(getContext());
        return com.instabug.library.util.h_2.C(resId, getContext(), targetLocale, args);
    }

    public final View findRootViewById(int id) {
        View rootView = this.rootView;
        return rootView == null ? null : rootView.findViewById(id);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);

        /* held back until common.PresenterHelper and its presenter's c_3 (in no file) are written:
        if (presenter != null) {
            h0_2 baseUiPresenter = (h0_2) presenter;
            PresenterHelper.attach(baseUiPresenter.c_3);
        }
        */
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference lets the destroyed view tree be collected while the fragment
        // itself lives on.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
