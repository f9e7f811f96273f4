package surveys;

import androidx.fragment.app.Fragment;

import com.instabug.survey.announcements.models.a;

import settings.CollectionClickListener;

/**
 * An announcement's screen: the announcement shown, the listener that submits it, and its closing.
 */
public class CaptionViewHolder extends Fragment {
    public a announcement;
    public CollectionClickListener clickListener;

    /** Closes the announcement's screen. */
    public void closeAnnouncement() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
