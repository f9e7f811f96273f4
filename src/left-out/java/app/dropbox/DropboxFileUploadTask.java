/*
 * Uploads a local file to Dropbox in the background and reports the outcome on the UI thread.
 * doInBackground turns the uri string in params[0] into a filesystem path, opens that file and
 * sends it under the folder in params[1], returning the resulting v_2 or null. A DbxException or
 * IOException is kept in error instead of thrown. onPostExecute reads error and the result to
 * choose between calling onLoadComplete and showing a toast before reloading the activity's file
 * list.
 */
package app.dropbox;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.camera.camera2.internal.n2_2;
import androidx.work.z_2;

import com.dropbox.core.DbxException;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxFilesActivity;
import com.symero.planyourgramScheduler.screens.dropbox.DropboxLoadFinisher;

import app.dropbox.files.e3_2;
import app.dropbox.files.v_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;

import kotlin.text.s_2;
import kotlin.text.t_2;

import utils.ToastUtils;

public final class DropboxFileUploadTask extends AsyncTask<String, Void, v_2> {
   public final Context context;
   public final v7.b_2 dropboxHolder;
   public final DropboxLoadFinisher callback;
   /**
    * Written by doInBackground and read by onPostExecute; it stays null when path resolution
    * fails, so a null result with a null error still means no upload happened.
    */
   public Exception error;

   public DropboxFileUploadTask(Context context, v7.b_2 dropboxHolder, DropboxLoadFinisher callback) {
      this.context = context;
      this.dropboxHolder = dropboxHolder;
      this.callback = callback;
   }

   @Override
   public final v_2 doInBackground(String... params) {
      Uri uri = Uri.parse(params[0]);
      // resolve the local file path behind the picked uri
      String realPath = null;
      // Document uris are resolved by authority, and plain content and file uris by scheme below;
      // any other uri leaves realPath null, so nothing is uploaded and null is returned.
      if (DocumentsContract.isDocumentUri(this.context, uri)) {
         if (io.sentry.util.a.j("com.android.externalstorage.documents", uri.getAuthority())) {
            String documentId = DocumentsContract.getDocumentId(uri);
            io.sentry.util.a.m(documentId);
            String[] split = (String[])((Collection)t_2.c1(documentId, new String[]{":"}, 0, 6)).toArray(new String[0]);
            // Only when s_2.w0 accepts "primary" and the first piece of the document id is a path
            // built, by appending the second piece after a slash to the external storage
            // directory; any other case leaves realPath null.
            if (s_2.w0("primary", split[0])) {
               realPath = Environment.getExternalStorageDirectory().toString() + "/" + split[1];
            }
         } else if (io.sentry.util.a.j("com.android.providers.downloads.documents", uri.getAuthority())) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // A document id that is not a decimal number leaves realPath null.
            try {
               Long downloadId = Long.valueOf(documentId);
               Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), downloadId.longValue());
               realPath = ToastUtils.getDataColumn(this.context, contentUri, null, null);
            } catch (NumberFormatException e) {
               realPath = null;
            }
         } else if (io.sentry.util.a.j("com.android.providers.media.documents", uri.getAuthority())) {
            String docId = DocumentsContract.getDocumentId(uri);
            io.sentry.util.a.m(docId);
            String[] split = (String[])((Collection)t_2.c1(docId, new String[]{":"}, 0, 6)).toArray(new String[0]);
            String type = split[0];
            Uri contentUri = null;
            // The hashCode cases only narrow the choice; the equals check inside each case
            // decides, and a type other than audio, image or video leaves contentUri null.
            switch(type.hashCode()) {
               case 93166550:
                  if (type.equals("audio")) {
                     contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                  }
                  break;
               case 100313435:
                  if (type.equals("image")) {
                     contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                  }
                  break;
               case 112202875:
                  if (type.equals("video")) {
                     contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                  }
                  break;
            }

            // The piece after the type is bound to the _id=? selection, so the row is looked up by
            // its id within the chosen media collection.
            realPath = ToastUtils.getDataColumn(this.context, contentUri, "_id=?", new String[]{split[1]});
         }
      } else if (s_2.w0("content", uri.getScheme())) {
         realPath = ToastUtils.getDataColumn(this.context, uri, null, null);
      } else if (s_2.w0("file", uri.getScheme())) {
         realPath = uri.getPath();
      }

      // The resolved path is not checked here; a missing file makes the FileInputStream
      // constructor throw FileNotFoundException, an IOException that ends up in error.
      File finalRealPathFile = realPath == null ? null : new File(realPath);
      if (finalRealPathFile != null) {
         String folderPath = params[1];
         // Only the last name component is kept, so the string passed to n2_2 is params[1] + '/' +
         // name, e.g. "/Photos" and "/storage/emulated/0/DCIM/a.jpg" give "/Photos/a.jpg".
         String dropboxPath = finalRealPathFile.getName();

         try {
            FileInputStream in = new FileInputStream(finalRealPathFile);
            v_2 metaData = null;

            try {
               y7.a client = null;
               if (this.dropboxHolder != null) {
                  client = this.dropboxHolder.a;
               }

               // Without a holder or client, no request is made and metaData stays null, which
               // onPostExecute handles the same way as a failure.
               if (client != null) {
                  t5.e_2 uploadRequest = new t5.e_2(client, new n2_2(folderPath + '/' + dropboxPath));
                  e3_2 mode = e3_2.d;
                  n2_2 commitInfo = (n2_2)uploadRequest.d;
                  if (mode != null) {
                     commitInfo.e = mode;
                  } else {
                     commitInfo.e = e3_2.c;
                  }

                  metaData = (v_2)uploadRequest.H(in);
               }
            } catch (Throwable uploadError) {
               z_2.e(in, uploadError);
               throw uploadError;
            }

            z_2.e(in, null);
            return metaData;
         } catch (DbxException e) {
            this.error = e;
         } catch (IOException e) {
            this.error = e;
         }
      }

      return null;
   }

   @Override
   public final void onPostExecute(v_2 result) {
      super.onPostExecute(result);
      if (this.error != null) {
         this.callback.onLoadComplete();
      } else if (result == null) {
         this.callback.onLoadComplete();
      } else {
         DropboxLoadFinisher loadFinisher = this.callback;
         DropboxFilesActivity activity = loadFinisher.activity;
         // Unlike the failure branches, the success path does nothing once the activity is
         // finishing or destroyed, because the task can outlive it.
         if (activity.isFinishing() || activity.isDestroyed()) {
            return;
         }

         loadFinisher.progressDialog.dismiss();
         Date modified = result.f;
         // The message joins result.a, " size ", result.i and " modified " with result.f in the
         // default date-time style, using the current time when result.f is null.
         String string = (new StringBuilder()).append(result.a).append(" size ").append(result.i).append(" modified ").append(DateFormat.getDateTimeInstance().format(modified == null ? new Date() : modified)).toString();
         Context appContext = activity.getApplicationContext();
         ToastUtils.showToast(appContext, string);
         activity.reloadFiles();
      }
   }
}
