/*
 * Stand-in for com.instabug.commons.a, R8's name (in no file, not served) of the bug-report SDK's attachments of an
 * incident's report, which the tree's incident/HangReport makes empty for each report: the attachments added
 * (a file's Uri, its kind, whether it is encrypted).
 */
package com.instabug.commons;

import android.net.Uri;

import com.instabug.library.model.Attachment;

import java.util.ArrayList;

public final class a {
    public final ArrayList<Attachment> attachments = new ArrayList<>();

    public void addAttachment(Uri uri, Attachment.Type type, boolean encrypted) {
        Attachment attachment = new Attachment();
        attachment.setName(uri.getLastPathSegment());
        attachment.setLocalPath(uri.getPath());
        attachment.setType(type);
        attachment.setEncrypted(encrypted);
        attachments.add(attachment);
    }
}
