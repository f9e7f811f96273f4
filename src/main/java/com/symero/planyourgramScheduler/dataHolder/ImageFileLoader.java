package com.symero.planyourgramScheduler.dataHolder;

/** The gallery's loader of image files; the gallery screen declares one and calls none of it. */
public class ImageFileLoader {
}
