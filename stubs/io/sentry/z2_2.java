/*
 * Stand-in for io.sentry.z2_2, R8's merged name (no real library has it) of one of the bug-report SDK's merged
 * classes: only the kind called, 10, the suggest-an-improvement option's invocation: a suggestion (a "feedback"
 * report) is started and its screen opened; and the early crashes' directory factory (the tree's EarlyCrashDi
 * builds it from the application context and its attachments directory; EarlyCrashCache calls it); kind 13, the
 * answer to a feature request's comment posted from its screen (featurerequest.comments.AddCommentFragment): sent,
 * the screen closes; failed, it says so and lets the comment be posted again.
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

    /** The comment was posted (kind 13): its screen closes. */
    public void g(Object response) {
        if (kind == 13) {
            android.app.Activity activity = ((androidx.fragment.app.Fragment) context).getActivity();
            if (activity != null) {
                activity.runOnUiThread(activity::onBackPressed);
            }
        }
    }

    /** The comment could not be posted (kind 13): the screen says so and its submit is enabled again. */
    public void h(Throwable error) {
        com.instabug.library.util.h_2.h("IBG-FR", "Adding comment failed", error);
        if (kind == 13) {
            featurerequest.comments.AddCommentFragment fragment = (featurerequest.comments.AddCommentFragment) context;
            android.app.Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    fragment.setSubmitEnabled(true);
                    android.widget.Toast.makeText(activity, fragment.e0(com.instabug.featuresrequest.R.string.feature_request_str_add_comment_failed),
                            android.widget.Toast.LENGTH_SHORT).show();
                });
            }
        }
    }
}
