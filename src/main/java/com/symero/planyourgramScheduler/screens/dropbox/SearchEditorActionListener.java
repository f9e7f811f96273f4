/*
 * Editor-action listener shared by several screens, with kind deciding how target is cast and what
 * happens. Kind 0 drives the Dropbox browser: an empty field reloads with the stored token and
 * text runs a search. Kind 1 forwards to the Google Drive screen's search handler. Kinds 2 and 3
 * turn the keyboard's Send action into a click on a send view. Any other kind throws
 * IllegalArgumentException.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.symero.planyourgramScheduler.screens.googleDrive.GoogleDriveFilesActivity;
import com.symero.planyourgramScheduler.widgets.comment.CommentView;
import com.symero.planyourgramScheduler.widgets.comment.EditorViewHolder;

import app.databinding.StoryCountBinding;
// held back until the bug-report SDK's article search (the default kind) is in the build
import kotlin.jvm.internal.Intrinsics;
/*
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
*/

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Chooses both the type that target must be cast to and the action taken; a wrong pairing
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * Is a DropboxFilesActivity, GoogleDriveFilesActivity, CommentView or StoryCountBinding,
     * depending on kind.
     */
    public final Object target;

    public SearchEditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                DropboxFilesActivity activity = (DropboxFilesActivity) this.target;
                DropboxFilesCompanion companion = DropboxFilesActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clearing the field and submitting reloads through loginWithToken, which calls
                // onTokenSaved; without a stored token nothing happens.
                if (TextUtils.isEmpty(view.getText().toString())) {
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext,"getApplicationContext(...)");
                    DropboxTokenStorage dropboxTokenStorage = new DropboxTokenStorage(
                            applicationContext);
                    String token = dropboxTokenStorage.getAccessToken();
                    if (token != null) {
                        activity.loginWithToken(token);
                    }
                } else {
                    // Each submission reads the token from storage again, so a token saved by
                    // onResume is picked up here.
                    try {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext,"getApplicationContext(...)");
                        DropboxTokenStorage dropboxTokenStorage = new DropboxTokenStorage(
                                applicationContext);
                        String token = dropboxTokenStorage.getAccessToken();
                        if (token != null) {
                            // The text becomes the search query that startDownload hands to the
                            // search task.
                            activity.startDownload(token, view.getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Kind 0 reports the action as handled even when no token was found or the search
                // failed.
                return true;
            case 1:
                GoogleDriveFilesActivity.handleSearchAction((GoogleDriveFilesActivity) this.target, view);
                // Kind 1 reports every action as handled, whatever the action id.
                return true;
            case 2:
                CommentView commentView = (CommentView) this.target;
                Intrinsics.checkNotNullParameter(commentView, "this$0");
                // Other actions return false so the system handles them.
                if (EditorInfo.IME_ACTION_SEND == actionId) {
                    // Only IME_ACTION_SEND triggers the send view's click handler.
                    commentView.textViewSend.callOnClick();
                    handled = true;
                }
                return handled;
            case 3:
                StoryCountBinding binding = (StoryCountBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                if (EditorInfo.IME_ACTION_SEND == actionId) {
                    // Uses the same Send-only rule as kind 2, with tvEvriNia as the view that is
                    // clicked.
                    binding.tvEvriNia.callOnClick();
                    handled = true;
                }
                return handled;
            default:
                // held back until the bug-report SDK's article search is in the build
                // return IntercomArticleSearchActivity.k0((IntercomActivityArticleSearchBinding) this.target, view, actionId, event);
                throw new IllegalArgumentException("no editor action in the build for kind " + this.kind);
        }
    }
}
