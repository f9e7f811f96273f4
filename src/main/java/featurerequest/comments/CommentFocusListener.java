/*
 * Restyles a comment form field when it gains or loses focus, with type choosing the field: 0 the
 * comment, 1 the name, anything else the email. A focused field gets a 2dp underline, in the error
 * color when the comment or email layout has an error enabled and in the settings accent q()
 * otherwise. A blurred field gets a 1dp underline in the theme's underline color. Each change ends
 * with requestLayout so the new height is measured.
 */
package featurerequest.comments;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import androidx.core.content.ContextCompat;
import util.BasePromptOption;
import textinput.TextInputLayoutColors;

public final class CommentFocusListener implements View.OnFocusChangeListener {
    /**
     * Fixed per instance; AddCommentFragment.l0 creates one listener per field with 0, 1 and 2.
     */
    public final int type;
    public final AddCommentFragment fragment;

    public CommentFocusListener(AddCommentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Every branch returns without changes when the fragment has no context, since dpToPx and
        // the color lookups need one.
        int type = this.type;
        AddCommentFragment fragment = this.fragment;
        switch (type) {
            case 0:
                View commentUnderline = fragment.commentUnderline;
                TextInputLayout commentLayout = fragment.commentLayout;
                if (fragment.getContext() != null) {
                    if (commentUnderline != null) {
                        if (hasFocus) {
                            View underline = commentUnderline;
                            // dpToPx turns 2dp into pixels for the device density, e.g. 4 pixels
                            // at a density of 2; the height takes effect only after the
                            // requestLayout below.
                            underline.getLayoutParams().height = BasePromptOption.dpToPx(2.0F, fragment.getContext());
                            // Keeping the error color on focus stops a field flagged by
                            // setFieldError from turning back to the accent color just because the
                            // user tapped into it.
                            if (commentLayout != null && commentLayout.isErrorEnabled()) {
                                TextInputLayoutColors.setAccentColor(commentLayout, ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                                underline.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                            } else {
                                com.instabug.library.settings.a.m().getClass();
                                TextInputLayoutColors.setAccentColor(commentLayout, com.instabug.library.settings.a.q());
                                com.instabug.library.settings.a.m().getClass();
                                underline.setBackgroundColor(com.instabug.library.settings.a.q());
                            }
                        } else {
                            // On blur, the accent goes back to q(), and the underline drops to 1dp
                            // in the theme attribute color.
                            com.instabug.library.settings.a.m().getClass();
                            TextInputLayoutColors.setAccentColor(commentLayout, com.instabug.library.settings.a.q());
                            commentUnderline.setBackgroundColor(com.instabug.library.util.a.a(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            commentUnderline.getLayoutParams().height = BasePromptOption.dpToPx(1.0F, fragment.getContext());
                        }

                        // Changing the LayoutParams height alone does not trigger a new measure,
                        // so requestLayout is needed for the thickness change to show.
                        commentUnderline.requestLayout();
                        fragment.commentUnderline = commentUnderline;
                        fragment.commentLayout = commentLayout;
                    }
                }
                break;
            case 1:
                View nameUnderline = fragment.nameUnderline;
                if (fragment.getContext() != null && nameUnderline != null) {
                    // The name branch checks no error state: focus always gives a 2dp underline in
                    // q().
                    if (hasFocus) {
                        nameUnderline.getLayoutParams().height = BasePromptOption.dpToPx(2.0F, fragment.getContext());
                        com.instabug.library.settings.a.m().getClass();
                        nameUnderline.setBackgroundColor(com.instabug.library.settings.a.q());
                    } else {
                        nameUnderline.setBackgroundColor(com.instabug.library.util.a.a(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                        nameUnderline.getLayoutParams().height = BasePromptOption.dpToPx(1.0F, fragment.getContext());
                    }

                    nameUnderline.requestLayout();
                    fragment.nameUnderline = nameUnderline;
                }
                break;
            default:
                View emailUnderline = fragment.emailUnderline;
                if (fragment.getContext() != null && emailUnderline != null) {
                    TextInputLayout emailLayout = fragment.emailLayout;
                    // The email branch does nothing unless both the email and the name layouts
                    // exist.
                    if (emailLayout != null && fragment.nameLayout != null) {
                        if (hasFocus) {
                            emailUnderline.getLayoutParams().height = BasePromptOption.dpToPx(2.0F, fragment.getContext());
                            if (fragment.emailLayout.isErrorEnabled()) {
                                fragment.nameLayout.setErrorEnabled(true);
                                TextInputLayoutColors.setAccentColor(fragment.emailLayout, ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                                emailUnderline.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.ib_fr_add_comment_error));
                            } else {
                                fragment.nameLayout.setErrorEnabled(false);
                                TextInputLayoutColors.setAccentColor(fragment.emailLayout, com.instabug.library.settings.a.m().q());
                                emailUnderline.setBackgroundColor(com.instabug.library.settings.a.m().q());
                            }
                        } else {
                            TextInputLayoutColors.setAccentColor(emailLayout, com.instabug.library.settings.a.m().q());
                            emailUnderline.setBackgroundColor(com.instabug.library.util.a.a(fragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            emailUnderline.getLayoutParams().height = BasePromptOption.dpToPx(1.0F, fragment.getContext());
                        }

                        emailUnderline.requestLayout();
                        fragment.emailUnderline = emailUnderline;
                    }
                }
        }

    }
}
