/*
 * A RelativeLayout that serves as a holder's container, keeping an inflater in b and, in c, the
 * child views already inflated, keyed by layout id.
 */
package ly.img.android.pesdk.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.ui.activity.ThemedEditorHost;

public final class g_2 extends RelativeLayout {
    public final LayoutInflater b;
    public final SparseArray<View> c;

    public g_2(Context context) {
        super(context);

        Context ctx = getContext();
        int ignored = ImgLyActivity.DEFAULT_REQUEST_CODE;
        // The host's base inflater is used when the context is a ThemedEditorHost, otherwise the
        // ordinary inflater for that context.
        this.b = ctx instanceof ThemedEditorHost ? ((ThemedEditorHost) ctx).getBaseInflater() : LayoutInflater.from(ctx);
        this.c = new SparseArray<>();
    }
}
