/*
 * Base activity for Dropbox screens that manages the session token. onResume looks for a token in
 * stored preferences first, then in the credential from the Dropbox Auth flow, and asks the user
 * to log in when neither exists. A token that is found is passed to loginWithToken, which sets it
 * in DropboxSessionStore, saves the session and calls the subclass hook onTokenSaved.
 * startDownload repeats the session setup and then runs a search task behind a non-cancelable
 * progress dialog. Each resume also stores the Dropbox user id when it has changed.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dropbox.core.android.AuthActivity;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper;

import base.BaseActivity;
import dropboxclient.CollectionUtils;
import dropboxclient.DropboxSessionStore;
import app.dropbox.DropboxFileSearchTask;
import com.dropbox.core.android.Auth;
import com.dropbox.core.oauth.DbxCredential;
import com.dropbox.core.v2.DbxClientV2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DropboxActivityBase extends BaseActivity {

    /**
     * Called last by loginWithToken, after the session has been saved for the application context.
     */
    public abstract void onTokenSaved();

    /**
     * setToken runs before getSession, and the hook runs only after saveDropboxSession has
     * returned.
     */
    public final void loginWithToken(String token) {
        DropboxSessionStore.setToken(token);
        DbxClientV2 session = DropboxSessionStore.getSession();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        CollectionUtils.saveDropboxSession(applicationContext, session);
        onTokenSaved();
    }

    public final void startDownload(String token, String query) {
        DropboxSessionStore.setToken(token);
        DbxClientV2 session = DropboxSessionStore.getSession();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        CollectionUtils.saveDropboxSession(applicationContext, session);
        // The cast means only a DropboxFilesActivity can call this; any other subclass throws
        // ClassCastException.
        DropboxFilesActivity activityBase = (DropboxFilesActivity) this;
        ProgressDialog dialog = new ProgressDialog(activityBase);
        dialog.setMessage(activityBase.getString(R.string.dropbox_file_activity_loading));
        // The dialog cannot be dismissed by the user, and the spinner style (0) shows no
        // percentage.
        dialog.setCancelable(false);
        dialog.setProgressStyle(0);
        dialog.show();
        ActivityDialogHolder dialogHolder = new ActivityDialogHolder(activityBase, dialog);
        // Searches on the thread pool so it does not queue behind other AsyncTasks on the serial
        // executor.
        new DropboxFileSearchTask(DropboxSessionStore.getSession(), dialogHolder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activityBase.remotePath, query);
    }

    @Override
    public void onResume() {
        super.onResume();
        DropboxTokenStorage dropboxTokenStorage = new DropboxTokenStorage(this);
        // The stored token takes priority; the Auth credential is consulted only when preferences
        // hold none.
        String token = dropboxTokenStorage.getAccessToken();
        if (token == null) {
            DbxCredential credential = Auth.getDbxCredential();
            token = credential == null ? null : credential.getAccessToken();
            if (token != null) {
                DropboxTokenStorage tokenStorage = new DropboxTokenStorage(this);
                // A token obtained from the Auth flow is persisted before logging in, so later
                // resumes find it in storage.
                tokenStorage.setAccessToken(token);
                loginWithToken(token);
            } else {
                try {
                    TroubleshootingHelper factory = DropboxDialog.Companion.getFACTORY();
                    String loginMessage = getString(R.string.dropbox_file_activity_login_dialog);
                    Intrinsics.checkNotNullExpressionValue(loginMessage, "getString(...)");
                    String loginLabel = getString(R.string.dropbox_file_activity_login);
                    Intrinsics.checkNotNullExpressionValue(loginLabel, "getString(...)");
                    String cancelLabel = getString(R.string.dropbox_file_activity_cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(...)");
                    DropboxActivityOnResume1 onAccept = new DropboxActivityOnResume1(this);
                    DropboxActivityOnResume2 onDecline = new DropboxActivityOnResume2(this);
                    factory.getClass();
                    TroubleshootingHelper.createDialog(loginMessage, loginLabel, cancelLabel, onAccept, onDecline)
                            .show(getSupportFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            loginWithToken(token);
        }
        // The UID extra is read from AuthActivity.result only when Auth reports a credential;
        // otherwise uid stays null.
        String uid = Auth.getDbxCredential() == null ? null : AuthActivity.result.getStringExtra("UID");
        String oldUid = new DropboxTokenStorage(this).preferences.getString("user-id", null);
        // Writes only a non-null uid that differs from the stored one: a stored "a" with a new "b"
        // writes "b", while a null uid writes nothing.
        if (uid != null && !Intrinsics.areEqual(uid, oldUid)) {
            SharedPreferences.Editor edit = new DropboxTokenStorage(this).preferences.edit();
            edit.putString("user-id", uid).apply();
        }
    }
}
