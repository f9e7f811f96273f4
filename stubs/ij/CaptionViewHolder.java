/*
 * Stand-in for ij.CaptionViewHolder, the bug-report SDK's chat texts under a relocated name (outside): the
 * title a chat without its own shows, the SDK's string in the SDK's locale; none before the SDK has its context.
 */
package ij;

import android.content.Context;
import com.instabug.bug.R;
import com.instabug.library.InstabugContext;
import com.instabug.library.util.h_2;

public final class CaptionViewHolder {
    public static final CaptionViewHolder INSTANCE = new CaptionViewHolder();

    private CaptionViewHolder() {
    }

    public String getDefaultTitle() {
        Context context = InstabugContext.getApplicationContext();
        if (context == null) {
            return null;
        }
        return h_2.C(R.string.instabug_str_chat_default_title, context, com.instabug.library.core.g_2.j(context), null);
    }
}
