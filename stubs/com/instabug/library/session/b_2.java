/*
 * Stand-in for R8's merged name com.instabug.library.session.b_2 (P19; in no file): only the kind called, 10, the
 * ask-a-question option's invocation, which opens the SDK's chats; those are not in the build (P20's chat screens
 * wait), so it is logged and nothing opens.
 */
package com.instabug.library.session;

import android.net.Uri;
import android.util.Log;
import com.instabug.library.core.plugin.PluginPromptOption;

public final class b_2 implements PluginPromptOption.OnInvocationListener {
    private final int kind;

    public b_2(int kind, Object option, Object context) {
        this.kind = kind;
    }

    @Override
    public void onInvoke(Uri screenshot) {
        if (kind == 10) {
            Log.w("IBG-Core", "The SDK's chats are not in the build: a question opens nothing");
        }
    }
}
