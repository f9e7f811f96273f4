package app.bugreport;

/**
 * Whether the bug reports' attachments upload is under way; an upload failing on its connection ends it
 * (UploadCallback kind 0).
 */
public final class BrandFormState {
    public static volatile boolean isActive;

    private BrandFormState() {
    }
}
