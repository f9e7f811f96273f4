/*
 * Stand-in for com.instabug.library.visualusersteps.TabSelectedListener, the bug-report SDK's listener of a
 * tab layout's selections (for its user steps): a material TabLayout listener.
 */
package com.instabug.library.visualusersteps;

import com.google.android.material.tabs.TabLayout;

public interface TabSelectedListener extends TabLayout.OnTabSelectedListener {
}
