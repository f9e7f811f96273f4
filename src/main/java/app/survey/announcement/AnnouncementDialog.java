package app.survey.announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.survey.R;
import com.instabug.survey.announcements.models.a;
import com.instabug.survey.announcements.models.c_2;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.announcement.ui.AnnouncementFragment;
import app.survey5.AnnouncementLayoutHelper;
import base.PresenterContainer;

/**
 * The announcement's dialog: its title, its item's features and the submit button; submitting closes the
 * announcement through its presenter.
 */
public class AnnouncementDialog extends AnnouncementFragment implements AnnouncementView {
    /** The host activity's presenter, the layout helper the close step runs on. */
    public PresenterContainer presenterContainer;
    /** The announcement answered when the dialog closes. */
    public a session;
    public View headerView;
    public View footerView;
    /** The features list, kept above the submit button once header and footer are pinned. */
    public View submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.instabug_announcement_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            announcementItem = (c_2) getArguments().getSerializable("announcement_item");
        }
        session = INSTANCE;
        presenter = new AnnouncementPresenter(this);
        if (getActivity() instanceof AnnouncementActivity) {
            presenterContainer = new PresenterContainer(new AnnouncementLayoutHelper((AnnouncementActivity) getActivity()));
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        rootLayout = (RelativeLayout) findRootViewById(R.id.instabug_announcement_dialog);
        headerView = findRootViewById(R.id.instabug_announcement_title);
        footerView = findRootViewById(R.id.instabug_btn_submit);
        RecyclerView features = (RecyclerView) findRootViewById(R.id.instabug_announcement_features);
        features.setLayoutManager(new LinearLayoutManager(getActivity()));
        features.setAdapter(new AnnouncementAdapter(getActivity(), announcementItem));
        submitButton = features;
        footerView.setOnClickListener(v -> ((AnnouncementPresenter) presenter).onHide());
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DynamicLayoutListener(this));
    }
}
