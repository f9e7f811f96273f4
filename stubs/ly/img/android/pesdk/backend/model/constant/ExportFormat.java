/*
 * Stand-in for the photo editor SDK's export format (not served, not in the tree): AUTO (decided from the
 * source at export), JPEG, PNG or MP4 video, with each file's extension and its type (a video's: its
 * encoder's, H.264).
 */
package ly.img.android.pesdk.backend.model.constant;

public enum ExportFormat {
    AUTO("", ""), IMAGE_JPEG(".jpg", "image/jpeg"), IMAGE_PNG(".png", "image/png"), VIDEO_MP4(".mp4", "video/avc");

    private final String fileExtension;
    private final String mimeType;

    ExportFormat(String fileExtension, String mimeType) {
        this.fileExtension = fileExtension;
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
