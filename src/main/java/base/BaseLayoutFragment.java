package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.bug.R;

import java.util.Locale;

import ui.base.BaseCallbacks;
import ui.base.BaseListener;

/**
 * Base of the SDK's screens drawn from a layout with a toolbar: the layout inflated, its title shown in the
 * toolbar, then the subclass's own set-up; its views released as they go.
 */
public abstract class BaseLayoutFragment extends Fragment implements BaseListener {

    public BaseCallbacks presenter;

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void onViewCreated(View view);

    public abstract void releaseViews();

    public String getLocalizedString(int resId) {
        // Strings resolve in the SDK's locale rather than always in the device locale.
        Locale targetLocale = com.instabug.library.core.g_2.j(getContext());
        return com.instabug.library.util.h_2.C(resId, getContext(), targetLocale, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.instabug_fragment_title);
        if (title != null) {
            title.setText(getTitle());
        }
        onViewCreated(view);
    }

    @Override
    public void onDestroyView() {
        releaseViews();
        super.onDestroyView();
    }
}
