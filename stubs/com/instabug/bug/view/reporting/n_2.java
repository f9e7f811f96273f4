/*
 * Stand-in for com.instabug.bug.view.reporting.n_2 (in no file), R8's merged name of a text watcher of the
 * bug-report SDK: only the kind called, 1, the feature request comment screen's e-mail field
 * (featurerequest.comments.AddCommentFragment): each edit clears a fixed e-mail's error, and the comment can be
 * posted once it has text and the e-mail, where it must be valid, is.
 */
package com.instabug.bug.view.reporting;

import android.text.Editable;
import android.util.Patterns;

import com.instabug.library.util.x_2;

import featurerequest.comments.AddCommentFragment;

public final class n_2 extends x_2 {
    private final Object target;
    private final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind != 1) {
            return;
        }
        AddCommentFragment fragment = (AddCommentFragment) target;
        if (fragment.commentEdit == null) {
            return;
        }
        boolean emailValid = s != null && Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches();
        if (emailValid && fragment.emailLayout != null && fragment.emailLayout.isErrorEnabled()) {
            fragment.setFieldError(false, fragment.emailLayout, fragment.emailUnderline, null);
        }
        Editable comment = fragment.commentEdit.getText();
        boolean commentGiven = comment != null && !comment.toString().trim().isEmpty();
        fragment.setSubmitEnabled(commentGiven && (emailValid || !fragment.presenter.shouldValidateEmail()));
    }
}
