package base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.bug.R;

import ui.base.BaseFragment;

/**
 * Base of the SDK's screens drawn from a layout with a toolbar: the layout inflated (by {@link BaseFragment}), its
 * title shown in the toolbar, then the subclass's own set-up; its views released as they go.
 */
public abstract class BaseLayoutFragment extends BaseFragment {
    public abstract String getTitle();

    public abstract void onViewCreated(View view);

    public abstract void releaseViews();

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        TextView title = rootView.findViewById(R.id.instabug_fragment_title);
        if (title != null) {
            title.setText(getTitle());
        }
        onViewCreated(rootView);
    }

    @Override
    public void onDestroyView() {
        releaseViews();
        super.onDestroyView();
    }
}
