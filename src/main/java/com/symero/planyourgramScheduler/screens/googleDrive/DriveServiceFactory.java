package com.symero.planyourgramScheduler.screens.googleDrive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.symero.planyourgramScheduler.data.source.ServerSetting;

import java.util.Collection;

import collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class DriveServiceFactory {
   public static Drive createDriveService(Context context, GoogleSignInAccount account) {
      Intrinsics.checkNotNullParameter(account, "account");
      // Uses the full Drive scope, so the listing and the search can cover all of the user's
      // files.
      GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, (Collection) CollectionUtils.listOf(new String[]{"https://www.googleapis.com/auth/drive"}));
      credential.setSelectedAccount(account.getAccount());
      // The application name is only a client label on requests. It plays no part in
      // authorisation. Requests go to Drive's own host, or to the server that ServerSetting names.
      Drive drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential).setApplicationName("Postgrid test Android")
            .setRootUrl(ServerSetting.url(Drive.DEFAULT_ROOT_URL)).build();
      Intrinsics.checkNotNullExpressionValue(drive, "build(...)");
      return drive;
   }
}
