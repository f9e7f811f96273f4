/*
 * Stand-in for the photo editor SDK's video export formats (not served, not in the tree): a video
 * container and the export format it is written as.
 */
package ly.img.android.pesdk.backend.model.constant;

public enum VideoExportFormat {
    VIDEO_MP4(ExportFormat.VIDEO_MP4);

    private final ExportFormat exportFormat;

    VideoExportFormat(ExportFormat exportFormat) {
        this.exportFormat = exportFormat;
    }

    public ExportFormat getExportFormat() {
        return exportFormat;
    }
}
