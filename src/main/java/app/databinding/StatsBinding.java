/*
 * keeps a ScrollView root and four text views as final fields, each set once by the constructor
 */
package app.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

public final class StatsBinding implements j5.a {
    public final ScrollView scrollRoot;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView footerView;

    /**
     * the four TextView parameters share a type, so a swapped argument order compiles and binds
     * the wrong field
     */
    public StatsBinding(final ScrollView scrollRoot, final TextView titleView, final TextView subtitleView, final TextView valueView, final TextView footerView, final int i) {
        this.scrollRoot = scrollRoot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }
}
