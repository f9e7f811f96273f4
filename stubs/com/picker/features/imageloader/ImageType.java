/*
 * Stand-in for the image picker library's image kind (renamed package, no registry has it): what a
 * loaded thumbnail shows, a folder's cover or an item of the gallery.
 */
package com.picker.features.imageloader;

public enum ImageType {
    FOLDER,
    GALLERY
}
