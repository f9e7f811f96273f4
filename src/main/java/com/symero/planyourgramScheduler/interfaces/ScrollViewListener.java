package com.symero.planyourgramScheduler.interfaces;

import com.symero.planyourgramScheduler.views.ScrollViewExt;

/**
 * Receives scroll changes from a ScrollViewExt as new and previous x, y offsets.
 */
public interface ScrollViewListener {

    void onScrollChanged(ScrollViewExt scrollView,
                         int x, int y, int oldx, int oldy);

}
