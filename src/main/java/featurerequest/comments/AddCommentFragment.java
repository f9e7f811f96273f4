/*
 * Builds and checks the form for commenting on a feature request whose id comes from the
 * "featureId" argument. onCreate creates the CommentPresenter, and l0 reads that presenter while
 * binding the comment, name and email fields, so onCreate must have run first.
 * CommentFocusListener instances, an n_2 watcher on email and a CommentTextWatcher on the comment
 * restyle fields through setFieldError and switch the submit item through setSubmitEnabled. The
 * name and email fields show only when a configuration flag is set.
 */
package featurerequest.comments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.bug.view.reporting.n_2;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.e$b;
import com.instabug.featuresrequest.ui.custom.p_2;
import com.instabug.library.util.h_2;
import app.instabug.tasks.MultiModeTask;
import tasks.MultiTaskHandler;
import com.instabug.library.util.threading.d_2;
import androidx.core.content.ContextCompat;
import textinput.TextInputLayoutColors;

/**
 * Fragment for adding a comment to a feature request.
 */
public class AddCommentFragment extends com.instabug.featuresrequest.ui.custom.g_2 implements CommentView {
    /**
     * Created in onCreate with this fragment as its view; l0 dereferences it.
     */
    public CommentPresenter presenter;
    public TextInputEditText nameEdit;
    public TextInputEditText emailEdit;
    public TextInputEditText commentEdit;
    public TextInputLayout commentLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public TextView disclaimer;
    public long featureId;
    public View emailUnderline;
    public View commentUnderline;
    public View nameUnderline;
    public TextView submitButton;
    public com.instabug.library.view.b_2 loadingView;

    @Override
    public final void h0() {
        // l0 later looks up this text item through m0 by the same string id to obtain
        // submitButton.
        e_3.add(new p_2(
                -1, // no icon
                R.string.feature_request_str_post_comment,
                new MultiTaskHandler(this, 3),
                e$b.TEXT
        ));
    }

    @Override
    public final int i0() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public final String j0() {
        return e0(R.string.feature_request_comments);
    }

    @Override
    public final p_2 k0() {
        // The close item pairs the close icon with MultiModeTask(this, 6) and is shown as an icon
        // rather than as text.
        return new p_2(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                new MultiModeTask(this, 6),
                e$b.ICON
        );
    }

    @Override
    public final void l0(View view, Bundle savedInstanceState) {
        commentLayout = view.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = view.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = view.findViewById(R.id.feature_request_email_text_input_layout);
        commentEdit = view.findViewById(R.id.feature_request_comment_edittext_layout);
        // The trailing "*" marks the comment as required, matching CommentTextWatcher, which
        // disables submit while the comment is blank.
        if (commentLayout != null) commentLayout.setHint(e0(R.string.add_feature) + "*");
        nameEdit = view.findViewById(R.id.feature_request_name_edittext_layout);
        emailEdit = view.findViewById(R.id.feature_request_email_edittext_layout);
        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline);
        disclaimer = view.findViewById(R.id.feature_request_email_disclaimer);

        // All three layouts start with the accent color q() from the settings, and setFieldError
        // and CommentFocusListener return to this color when a field has no error.
        TextInputLayoutColors.setAccentColor(commentLayout, com.instabug.library.settings.a.m().q());
        TextInputLayoutColors.setAccentColor(nameLayout, com.instabug.library.settings.a.m().q());
        TextInputLayoutColors.setAccentColor(emailLayout, com.instabug.library.settings.a.m().q());

        // The type given to each CommentFocusListener selects its branch: 0 for comment, 1 for
        // name, 2 for email. The email watcher and the comment watcher are attached only when all
        // three edits exist.
        if (commentEdit != null) {
            commentEdit.setOnFocusChangeListener(new CommentFocusListener(this, 0));

            if (nameEdit != null) {
                nameEdit.setOnFocusChangeListener(new CommentFocusListener(this, 1));

                if (emailEdit != null) {
                    emailEdit.setOnFocusChangeListener(new CommentFocusListener(this, 2));
                    emailEdit.addTextChangedListener(new n_2(this, 1));
                    commentEdit.addTextChangedListener(new CommentTextWatcher(this, commentEdit));
                }
            }
        }

        // When w() on that configuration is true, a CommentSubmitTask for the presenter with 1 is
        // handed to d_2.m and the name and email fields stay visible; otherwise those fields,
        // their underlines and the disclaimer are hidden.
        if (com.instabug.fatalhangs.configuration.a.c().w()) {
            CommentPresenter presenter = this.presenter;
            // getClass() on presenter throws at once if it is null, before the task is built.
            presenter.getClass();
            d_2.m(new CommentSubmitTask(presenter, 1));
        } else {
            if (emailLayout != null) emailLayout.setVisibility(View.GONE);
            if (emailUnderline != null) emailUnderline.setVisibility(View.GONE);
            if (disclaimer != null) disclaimer.setVisibility(View.GONE);
            if (nameLayout != null) nameLayout.setVisibility(View.GONE);
            if (nameUnderline != null) nameUnderline.setVisibility(View.GONE);
        }

        // The presenter's view is cast back to AddCommentFragment, so this block assumes that view
        // is this fragment; the email hint gets a "*" when v() reports email as required.
        if (presenter.view != null) {
            boolean isEmailRequired = com.instabug.fatalhangs.configuration.a.c().v();
            CommentView listener = presenter.view;
            AddCommentFragment fragment = (AddCommentFragment) listener;
            String hint;
            if (fragment.emailLayout != null) {
                TextInputLayout emailLayout = fragment.emailLayout;
                if (isEmailRequired) {
                    hint = fragment.e0(R.string.ib_email_label) + "*";
                } else {
                    hint = fragment.e0(R.string.ib_email_label);
                }
                emailLayout.setHint(hint);
            }
        }

        // Looks up the toolbar item added in h0 by its string id; it starts disabled until
        // CommentTextWatcher enables it.
        submitButton = (TextView) m0(R.string.feature_request_str_post_comment);
        setSubmitEnabled(false);
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CommentPresenter(this);
        if (getArguments() != null) {
            // Without arguments, featureId keeps its default of 0.
            featureId = getArguments().getLong("featureId");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() != null) {
            h_2.R(getActivity());
        }
    }

    /**
     * Returns early with no context or no layout. With an error, the layout shows the text, and
     * both the accent and the underline take the error color. Without one, the error is cleared,
     * the accent returns to q(), and the underline takes q() if the field's own edit text has
     * focus or the theme attribute color otherwise; e.g. an email fixed while still typing keeps a
     * q() underline.
     */
    public final void setFieldError(boolean hasError, TextInputLayout layout, View underline, String error) {
        if (getContext() == null) return;
        if (layout == null) return;
        // hasError determines which color will be shown on the TextInputEditText.
        if (hasError) {
            layout.setErrorEnabled(true);
            layout.setError(error);
            TextInputLayoutColors.setAccentColor(layout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
        } else {
            // without an error the field returns to the primary color
            // and the error is cleared.
            TextInputLayoutColors.setAccentColor(layout, com.instabug.library.settings.a.m().q());
            layout.setError(null);

            // a focused field keeps the primary color,
            // otherwise the default underline color is used.
            boolean isEditingotherField = layout.getEditText() != null && layout.getEditText().isFocused();

            underline.setBackgroundColor(isEditingotherField ?
                    com.instabug.library.settings.a.m().q()
                    : com.instabug.library.util.a.a(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));

            layout.setErrorEnabled(false);
        }

    }

    public final boolean isEmailValid() {
        if (emailLayout == null || emailUnderline == null || emailEdit == null || emailEdit.getText() == null) {
            return false;
        }
        if (TextUtils.isEmpty(emailEdit.getText().toString()) ||
                !Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches()) {

            setFieldError(
                    true,
                    emailLayout,
                    emailUnderline,
                    e0(R.string.feature_request_str_add_comment_valid_email)
            );
            emailEdit.requestFocus();
            return false;
        }
        setFieldError(
                false,
                emailLayout,
                emailUnderline,
                null
        );

        return true;
    }

    /**
     * The darker gray text shows the disabled state alongside setEnabled(false); the call does
     * nothing before l0 has found submitButton.
     */
    public final void setSubmitEnabled(Boolean isEnabled) {
        if (submitButton == null) return;
        if (isEnabled) {
            submitButton.setEnabled(true);
            submitButton.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }
}
