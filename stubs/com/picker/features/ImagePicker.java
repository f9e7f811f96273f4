/*
 * Stand-in for the image picker library's builder (renamed package, no registry has it): made for
 * the fragment that launches the picker, it holds the configuration the caller fills in.
 */
package com.picker.features;

import androidx.fragment.app.Fragment;

public class ImagePicker {
    public final Fragment fragment;
    public final ImagePickerConfig config = new ImagePickerConfig();

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }
}
