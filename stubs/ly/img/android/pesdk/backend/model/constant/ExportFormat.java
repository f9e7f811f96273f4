/*
 * Stand-in for the photo editor SDK's export format (not served, not in the tree): AUTO (decided from the
 * source at export), JPEG, PNG or MP4 video, with each file's extension.
 */
package ly.img.android.pesdk.backend.model.constant;

public enum ExportFormat {
    AUTO(""), IMAGE_JPEG(".jpg"), IMAGE_PNG(".png"), VIDEO_MP4(".mp4");

    private final String fileExtension;

    ExportFormat(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
