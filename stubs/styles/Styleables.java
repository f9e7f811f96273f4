/*
 * Stand-in for the photo editor SDK's styleable table under its relocated name (not served, in no file):
 * the title bar's attributes, declared in res/values/attrs_photo_editor.xml.
 */
package styles;

import com.symero.planyourgramScheduler.R;

public final class Styleables {
    public static final int[] titleBar = R.styleable.ImgLyTitleBar;

    private Styleables() {
    }
}
