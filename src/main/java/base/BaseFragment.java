package base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.injection.HasAndroidInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Base of the app's dialogs, and of fragments added to a container (a DialogFragment added to a
 * container shows no dialog). Its fields are injected when it attaches, before onCreate, by the
 * nearest parent fragment, activity or application that has an injector.
 */
public abstract class BaseFragment extends DialogFragment implements HasAndroidInjector {

    public DispatchingAndroidInjector androidInjector;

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
