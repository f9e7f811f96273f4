/*
 * Recomputes the comment field's error state and whether submit is enabled after each edit of the
 * comment text. A blank comment shows the empty-comment error and disables submit; otherwise the
 * error is cleared, and submit is enabled unless the presenter asks for email validation and the
 * email fails it.
 */
package featurerequest.comments;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.library.util.x_2;

public final class CommentTextWatcher extends x_2 {
    public final AddCommentFragment fragment;
    public final TextInputEditText commentEdit;

    public CommentTextWatcher(AddCommentFragment fragment, TextInputEditText commentEdit) {
        super();
        this.fragment = fragment;
        this.commentEdit = commentEdit;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AddCommentFragment fragment = this.fragment;
        View commentUnderline = fragment.commentUnderline;
        TextInputEditText emailEdit = fragment.emailEdit;
        TextInputLayout commentLayout = fragment.commentLayout;
        // Without the comment underline nothing is done, since setFieldError would draw on it.
        if (commentUnderline == null) {
            return;
        }

        Boolean isEmailValid;
        AppCompatEditText commentEdit = this.commentEdit;
        // trim() makes a comment of only spaces count as empty; a null text skips this branch and
        // counts as not empty.
        if (commentEdit.getText() != null && commentEdit.getText().toString().trim().isEmpty()) {
            fragment.setFieldError(
                    true,
                    commentLayout,
                    commentUnderline,
                    fragment.e0(R.string.feature_request_str_add_comment_comment_empty)
            );
            isEmailValid = false;
        } else {
            fragment.setFieldError(
                    false,
                    commentLayout,
                    commentUnderline,
                    fragment.e0(R.string.feature_request_str_add_comment_comment_empty)
            );

            if (emailEdit != null && fragment.presenter.shouldValidateEmail()) {
                Editable emailText = emailEdit.getText();
                isEmailValid = !(emailText == null
                        || emailText.toString().trim().isEmpty()
                        || !Patterns.EMAIL_ADDRESS.matcher(emailText.toString()).matches()) ? true : false;
            } else {
                isEmailValid = true;
            }
        }

        // The email is checked only when the comment changes, so editing only the email does not
        // pass through here.
        fragment.setSubmitEnabled(isEmailValid);
        fragment.emailEdit = emailEdit;
        fragment.commentLayout = commentLayout;
    }
}
