package handlers;

import results.UploadResult;

/**
 * Takes the result of an upload once its response is mapped (the early crashes' uploader hands each sent crash's
 * metadata to it).
 */
public interface UploadResultHandler {
    void handle(UploadResult result);
}
