/*
 * abstract base passing the root view and binding component to q_2 and keeping a content layout,
 * close icon, TabLayout and ViewPager2 that subclasses supply
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends androidx.databinding.q_2 {
    /**
     * assigned in the static block rather than inline, so it is not a compile-time constant and
     * reads of it are not inlined into other classes
     */
    public static final int DEFAULT_STATE;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView closeIcon;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    static {
        DEFAULT_STATE = 0;
    }

    public TabPagerBaseBinding(final Object bindingComponent, final View view, final ConstraintLayout contentLayout, final AppCompatImageView closeIcon, final TabLayout tabLayout, final ViewPager2 pager) {
        super(view, 0, bindingComponent);
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
