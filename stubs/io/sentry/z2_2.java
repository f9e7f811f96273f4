/*
 * Stand-in for io.sentry.z2_2, R8's merged name (no real library has it) of one of the bug-report SDK's merged
 * classes: only the kind called, 10, the suggest-an-improvement option's invocation: a suggestion (a "feedback"
 * report) is started and its screen opened; and the early crashes' directory factory (the tree's EarlyCrashDi
 * builds it from the application context and its attachments directory; EarlyCrashCache calls it).
 */
package io.sentry;

import android.content.Context;
import android.net.Uri;
import com.instabug.bug.o_2;
import com.instabug.early_crash.caching.EarlyCrashDirectory;
import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.core.plugin.PluginPromptOption;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class z2_2 implements PluginPromptOption.OnInvocationListener {
    private final Object context;
    private final int kind;
    private final Function1<Object, File> attachmentDirectory;

    public z2_2(Object option, Object context, int kind) {
        this.context = context;
        this.kind = kind;
        this.attachmentDirectory = null;
    }

    /** The error reporter's kind that app/telemetry/ErrorReporting makes from nothing: no invocation of its own. */
    public z2_2(Object option) {
        this(option, null, -1);
    }

    public z2_2(Function0<? extends Context> context, Function1<? super Context, ? extends File> attachmentDirectory) {
        this.context = context;
        this.kind = 0;
        this.attachmentDirectory = (Function1) attachmentDirectory;
    }

    /** The early crashes' directory under the attachments directory of the context the factory gives now. */
    public EarlyCrashDirectory invoke() {
        File attachments = attachmentDirectory.invoke(((Function0) context).invoke());
        return new EarlyCrashDirectory(new Directory(attachments.getParentFile(), attachments.getName()));
    }

    @Override
    public void onInvoke(Uri screenshot) {
        if (kind == 10) {
            o_2.e().startReport((Context) context, "feedback");
        }
    }
}
