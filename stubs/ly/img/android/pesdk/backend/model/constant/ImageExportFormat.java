/*
 * Stand-in for the photo editor SDK's image export format (not served, not in the tree): the image
 * formats a photo export offers, each naming its export format.
 */
package ly.img.android.pesdk.backend.model.constant;

public enum ImageExportFormat {
    AUTO(ExportFormat.AUTO), JPEG(ExportFormat.IMAGE_JPEG), PNG(ExportFormat.IMAGE_PNG);

    private final ExportFormat exportFormat;

    ImageExportFormat(ExportFormat exportFormat) {
        this.exportFormat = exportFormat;
    }

    public ExportFormat getExportFormat() {
        return exportFormat;
    }
}
