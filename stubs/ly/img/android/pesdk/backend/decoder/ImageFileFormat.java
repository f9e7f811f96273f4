/*
 * Stand-in for the photo editor SDK's image file formats (not served, not in the tree): the kind of image a
 * source holds, from the MIME type its decoder reads.
 */
package ly.img.android.pesdk.backend.decoder;

public enum ImageFileFormat {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    WEBP("image/webp"),
    UNSUPPORTED("image/*");

    /** The format's MIME type (an unsupported one's the wildcard). */
    public final String mimeType;

    ImageFileFormat(String mimeType) {
        this.mimeType = mimeType;
    }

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
