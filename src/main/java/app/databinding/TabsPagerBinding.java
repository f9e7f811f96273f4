/*
 * Holds a tabbed screen's views: a frame root, a back image button, three Material buttons, a tab
 * strip, a ViewPager2 pager and three text views. All are supplied by the caller and kept as
 * given, with no lookup or null check.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class TabsPagerBinding implements j5.a {
    /**
     * The back button comes second in the argument list, between buttonFirst and buttonSecond, so
     * positional callers must keep that order.
     */
    public TabsPagerBinding(FrameLayout root, MaterialButton buttonFirst,
            AppCompatImageButton imageButtonBack, MaterialButton buttonSecond,
            MaterialButton buttonThird, TabLayout tabs,
            MaterialTextView textTitle, MaterialTextView textSubtitle,
            MaterialTextView textCount, ViewPager2 pager) {
        this.root = root;
        this.buttonFirst = buttonFirst;
        this.imageButtonBack = imageButtonBack;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.tabs = tabs;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.pager = pager;
    }

    public final FrameLayout root;

    public final MaterialButton buttonFirst;

    public final AppCompatImageButton imageButtonBack;

    public final MaterialButton buttonSecond;

    public final MaterialButton buttonThird;

    /**
     * tabs and pager are separate fields, and nothing here links them to each other.
     */
    public final TabLayout tabs;

    public final MaterialTextView textTitle;

    public final MaterialTextView textSubtitle;

    public final MaterialTextView textCount;

    public final ViewPager2 pager;
}
