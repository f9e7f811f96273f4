/*
 * Stand-in for com.instabug.library.visualusersteps.CreatePageViewModel (the bug-report SDK's description of
 * a touched view for its visual user steps, in no file): the screen step it goes under, its label, and the
 * image of its icon when it has no text.
 */
package com.instabug.library.visualusersteps;

import android.graphics.Bitmap;

public class CreatePageViewModel {
    public Object parent;
    public String label;
    public Bitmap icon;
}
