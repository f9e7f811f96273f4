/*
 * Stand-in for the image picker library's return mode (renamed package, no registry has it): which
 * picks close the picker at once.
 */
package com.picker.features;

public enum ReturnMode {
    NONE,
    ALL,
    CAMERA_ONLY,
    GALLERY_ONLY
}
