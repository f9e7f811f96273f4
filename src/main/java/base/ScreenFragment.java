package base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.injection.HasAndroidInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Base of the app's full-screen fragments, optionally inflating the given layout. Its fields are
 * injected when it attaches, as in BaseFragment.
 */
public abstract class ScreenFragment extends Fragment implements HasAndroidInjector {

    public DispatchingAndroidInjector androidInjector;

    public ScreenFragment() {
        super();
    }

    public ScreenFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public DispatchingAndroidInjector androidInjector() {
        return androidInjector;
    }
}
