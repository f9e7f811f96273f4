/*
 * Stand-in for the photo editor SDK's image file formats (not served, not in the tree): the kind of image a
 * source holds, from the MIME type its decoder reads.
 */
package ly.img.android.pesdk.backend.decoder;

public enum ImageFileFormat {
    JPEG,
    PNG,
    GIF,
    WEBP,
    UNSUPPORTED;

    public static ImageFileFormat fromMimeType(String mimeType) {
        if (mimeType == null) {
            return UNSUPPORTED;
        }
        switch (mimeType) {
            case "image/jpeg":
            case "image/jpg":
                return JPEG;
            case "image/png":
                return PNG;
            case "image/gif":
                return GIF;
            case "image/webp":
                return WEBP;
            default:
                return UNSUPPORTED;
        }
    }
}
