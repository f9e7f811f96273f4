/*
 * Stand-in for com.picker.features.camera.DefaultCameraModule, the image picker's camera module (not served, in no
 * file), that DatabaseHelper makes on first use; no member called.
 */
package com.picker.features.camera;

public class DefaultCameraModule {
}
