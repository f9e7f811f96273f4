package ly.img.android.camera;

/**
 * Preview size that defaults to 1024x1024.
 */
public final class CameraPreviewSize {
    public int height = 1024;
    public int width = 1024;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CameraPreviewSize) || this.width != ((CameraPreviewSize) other).width || this.height != ((CameraPreviewSize) other).height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, 2x3 hashes to 65429.
        return (this.width * 32713) + this.height;
    }
}
