package featurerequest.comments;

import android.text.Editable;

import com.instabug.featuresrequest.models.d_2;
import com.instabug.library.core.InstabugCore;

import featurerequest.FeatureRequestService;
import io.sentry.z2_2;

/**
 * The comment screen's presenter: whether the e-mail must be valid, and the comment posted to its feature request.
 */
public final class CommentPresenter {
    public CommentView view;

    public CommentPresenter(CommentView view) {
        this.view = view;
    }

    /** The e-mail is checked only while its field shows and the settings require it. */
    public boolean shouldValidateEmail() {
        com.instabug.fatalhangs.configuration.a settings = com.instabug.fatalhangs.configuration.a.c();
        return settings.w() && settings.v();
    }

    /**
     * Posts the comment on the screen to the screen's feature request; the name and e-mail entered are kept for the
     * next time. A blank comment or an e-mail that must be valid and is not posts nothing.
     */
    public void submitComment() {
        AddCommentFragment fragment = (AddCommentFragment) view;
        if (fragment == null || fragment.commentEdit == null) {
            return;
        }
        String body = text(fragment.commentEdit.getText());
        if (body.trim().isEmpty() || shouldValidateEmail() && !fragment.isEmailValid()) {
            return;
        }
        String name = fragment.nameEdit == null ? null : text(fragment.nameEdit.getText());
        String email = fragment.emailEdit == null ? null : text(fragment.emailEdit.getText());
        if (com.instabug.fatalhangs.configuration.a.c().w()) {
            InstabugCore.setEnteredUsername(name);
            InstabugCore.setEnteredEmail(email);
        }
        fragment.setSubmitEnabled(false);
        FeatureRequestService.getInstance().addComment(new d_2(fragment.featureId, body, name, email),
                new z2_2(this, fragment, 13));
    }

    private static String text(Editable editable) {
        return editable == null ? "" : editable.toString();
    }
}
