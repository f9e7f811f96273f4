package ly.img.android.pesdk.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

// held back until ui/activity/ImgLyActivity (p_2) and ThemedEditorHost (q_2) are in the build
// import ly.img.android.pesdk.ui.activity.p_2;
// import ly.img.android.pesdk.ui.activity.q_2;

/**
 * Item container that keeps one inflated child per layout id, keyed in c.
 */
public final class g_2 extends RelativeLayout {
    public final LayoutInflater b;
    public final SparseArray<View> c;

    public g_2(Context context) {
        super(context);

        Context ctx = getContext();
        /* held back until ui/activity/ImgLyActivity (p_2) and ThemedEditorHost (q_2) are in the build
        int ignored = p_2.m;
        // Uses the activity's own inflater when it provides one, so inflated views match that
        // activity.
        this.b = ctx instanceof q_2 ? ((q_2) ctx).z() : LayoutInflater.from(ctx);
        */
        this.b = LayoutInflater.from(ctx);
        this.c = new SparseArray<>();
    }
}
