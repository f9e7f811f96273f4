/*
 * Stand-in for io.sentry.z2_2, R8's merged name (no real library has it) of one of the bug-report SDK's merged
 * classes: only the kind called, 10, the suggest-an-improvement option's invocation: a suggestion (a "feedback"
 * report) is started and its screen opened.
 */
package io.sentry;

import android.content.Context;
import android.net.Uri;
import com.instabug.bug.o_2;
import com.instabug.library.core.plugin.PluginPromptOption;

public final class z2_2 implements PluginPromptOption.OnInvocationListener {
    private final Object context;
    private final int kind;

    public z2_2(Object option, Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onInvoke(Uri screenshot) {
        if (kind == 10) {
            o_2.e().startReport((Context) context, "feedback");
        }
    }
}
