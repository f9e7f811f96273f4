/*
 * Stand-in for com.instabug.library.visualusersteps.GroupLabelBuilder (the bug-report SDK's label of a touched
 * view group, in no file): the texts of the group's visible, non-private text views in order (`children`),
 * a buffer to join them into (`text`, null when the group shows no text) and the label's format (a button
 * when the group takes taps, else a container).
 */
package com.instabug.library.visualusersteps;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import privacy.PrivateViewsKt;

public class GroupLabelBuilder {
    public final List<Part> children = new ArrayList<>();
    public final StringBuilder text;
    public final String template;

    public GroupLabelBuilder(ViewGroup group) {
        collect(group);
        text = children.isEmpty() ? null : new StringBuilder();
        template = group.isClickable() || group.isLongClickable() ? "the button \"%s\"" : "the container \"%s\"";
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE || PrivateViewsKt.isPrivateView(child)) {
                continue;
            }
            if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            } else if (child instanceof TextView && !TextUtils.isEmpty(((TextView) child).getText())) {
                children.add(new Part(((TextView) child).getText().toString()));
            }
        }
    }

    public static class Part {
        public final String text;

        public Part(String text) {
            this.text = text;
        }
    }
}
