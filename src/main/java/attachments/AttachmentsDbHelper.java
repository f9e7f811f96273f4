package attachments;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase;
import com.instabug.library.model.Attachment;

/**
 * Writes a report's attachments to the SDK's attachments table, the columns {@link AttachmentsProjection} reads them
 * back with.
 */
public final class AttachmentsDbHelper {
    private AttachmentsDbHelper() {
    }

    /** Inserts the attachment as one of the report's; its row id, or -1 when the insert failed. */
    public static long insert(Attachment attachment, String reportId) {
        ContentValues values = new ContentValues();
        values.put("name", attachment.getName());
        values.put("local_path", attachment.getLocalPath());
        values.put("url", attachment.getUrl());
        values.put("duration", attachment.getDuration());
        values.put("type", attachment.getType() != null ? attachment.getType().name() : null);
        values.put("attachment_state",
                attachment.getAttachmentState() != null ? attachment.getAttachmentState().name() : null);
        values.put("video_encoded", attachment.isVideoEncoded() ? 1 : 0);
        values.put("encrypted", attachment.isEncrypted() ? 1 : 0);
        values.put("report_id", reportId);
        return CacheDatabase.getInstance().insert("attachments", values);
    }
}
