package featurerequest.comments;

import android.content.SharedPreferences;

import com.instabug.library.settings.SettingsPreferences;

/**
 * The comment screen's background task, by kind. Kind 1: the name and e-mail entered last (kept in the SDK's
 * settings) filled into the screen's empty fields.
 */
public final class CommentSubmitTask implements Runnable {
    public final CommentPresenter presenter;
    public final int kind;

    public CommentSubmitTask(CommentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        SettingsPreferences settings = SettingsPreferences.getInstance();
        SharedPreferences preferences = settings == null ? null : settings.preferences;
        AddCommentFragment fragment = (AddCommentFragment) presenter.view;
        if (preferences == null || fragment == null || fragment.getActivity() == null) {
            return;
        }
        String name = preferences.getString("entered_name", null);
        String email = preferences.getString("entered_email", null);
        fragment.getActivity().runOnUiThread(() -> {
            if (fragment.nameEdit != null && name != null && fragment.nameEdit.length() == 0) {
                fragment.nameEdit.setText(name);
            }
            if (fragment.emailEdit != null && email != null && fragment.emailEdit.length() == 0) {
                fragment.emailEdit.setText(email);
            }
        });
    }
}
