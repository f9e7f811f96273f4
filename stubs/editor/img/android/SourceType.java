/*
 * Stand-in for the photo editor SDK's source type (not served, not in the tree): the kind of media a uri points
 * at, found from its content type (a content uri's, else its file extension's); an unreadable uri is UNKNOWN.
 */
package editor.img.android;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public enum SourceType {
    IMAGE, VIDEO, UNKNOWN;

    public static SourceType detectTypeSafe(Uri uri) {
        if (uri == null) {
            return UNKNOWN;
        }
        try {
            String mime = null;
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                mime = SdkContext.getContext().getContentResolver().getType(uri);
            }
            if (mime == null) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                if (extension != null) {
                    mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                }
            }
            if (mime == null) {
                return UNKNOWN;
            }
            return mime.startsWith("image/") ? IMAGE : mime.startsWith("video/") ? VIDEO : UNKNOWN;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
