package attachments;

/**
 * The columns of the SDK's attachments table a report's attachments are read with.
 */
public final class AttachmentsProjection {
    public static final String[] columns = {"_id", "name", "local_path", "url", "duration", "type",
            "attachment_state", "video_encoded", "encrypted", "report_id"};

    private AttachmentsProjection() {
    }
}
