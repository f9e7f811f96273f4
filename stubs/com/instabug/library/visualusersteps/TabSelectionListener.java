/*
 * Stand-in for com.instabug.library.visualusersteps.TabSelectionListener (the bug-report SDK's wait for a tab
 * of a touched tab layout, in no file): the first tab selected names the described view (its text, else its
 * content description, else its icon through the transformer) and completes the future; the listener then
 * leaves the layout.
 */
package com.instabug.library.visualusersteps;

import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.instabug.library.util.threading.SettableFuture;

public class TabSelectionListener implements TabSelectedListener {
    private final TabLayout tabLayout;
    private final SettableFuture future;
    private final CreatePageViewModel model;
    private final TransformerFactory transformerFactory;

    public TabSelectionListener(TabLayout tabLayout, SettableFuture future, CreatePageViewModel model,
                                TransformerFactory transformerFactory) {
        this.tabLayout = tabLayout;
        this.future = future;
        this.model = model;
        this.transformerFactory = transformerFactory;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabLayout.removeOnTabSelectedListener(this);
        if (!TextUtils.isEmpty(tab.getText())) {
            model.label = String.format("the tab \"%s\"", tab.getText());
        } else if (!TextUtils.isEmpty(tab.getContentDescription())) {
            model.label = String.format("the tab \"%s\"", tab.getContentDescription());
        } else if (tab.getIcon() == null || transformerFactory.transform(model, tab.view, tab.getIcon()) == null) {
            model.label = "a tab";
        }
        future.set(model);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
