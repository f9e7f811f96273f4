package app.upload;

/**
 * What the media store's observer serves: the upload sheet, whose media loader it tells of changes.
 */
public interface UploadCallback {
}
