/*
 * Empty interface in the upload package with no declared methods.
 */
package com.symero.planyourgramScheduler.services.upload;

public interface UploadObserver {
}
