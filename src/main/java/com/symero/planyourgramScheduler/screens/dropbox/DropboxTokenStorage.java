/*
 * Reads and writes one access token string under the key "access-token" in a SharedPreferences
 * file. The constructors differ only in where that file comes from: a named private file from a
 * given context, a passed-in instance, or a fixed file from the Facebook SDK's application
 * context. getInstance lazily builds one shared object over a file looked up through Instabug's
 * ServiceLocator.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

import android.content.Context;
import android.content.SharedPreferences;

import logging.PlaybackLogger;
import kotlin.jvm.internal.Intrinsics;

public final class DropboxTokenStorage {
    public final SharedPreferences preferences;

    public DropboxTokenStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        preferences = context.getSharedPreferences("dropbox-token_storage", Context.MODE_PRIVATE);
    }

    public DropboxTokenStorage(SharedPreferences sharedPreferences, int mode) {
        // Mode 1 skips the null check, so a null instance is kept and only fails on the first
        // token read or write; any other mode rejects null at once.
        switch (mode) {
            default:{
                        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                        preferences = sharedPreferences;
                        break;
                  }
            case 1:{
                    preferences = sharedPreferences;
                    break;
                  }
        }
    }

    public DropboxTokenStorage() {
        SharedPreferences sharedPreferences = com.facebook.FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences",
                        Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "FacebookSdk.getApplicationContext()\n              .getSharedPreferences(\n                  AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)");
        // held back until tokens.TagHandleSize is in the build
        // TagHandleSize tagHandleSize = new TagHandleSize(8);
        preferences = sharedPreferences;
    }

    public static DropboxTokenStorage instance = null;
    public static DropboxTokenStorage getInstance() {
        // Stays null, and is retried on each call, until that lookup yields non-null; after the
        // first build the same object is returned every time.
        if(instance == null && com.instabug.library.f_2.b() != null) {
            SharedPreferences sharedPreferences = com.instabug.library.internal.servicelocator.ServiceLocator.getSharedPreferences(com.instabug.library.f_2.b(), "instabug_chat");
            instance = new DropboxTokenStorage(sharedPreferences, 1);
        }
        return instance;
    }

    public String getAccessToken() {
        return preferences.getString("access-token", null);
    }

    public void setAccessToken(String accessToken) {
        PlaybackLogger.trace();
        // apply writes to disk in the background, while a read right after already sees the new
        // value.
        preferences.edit().putString("access-token", accessToken).apply();
    }
}
