package com.symero.planyourgramScheduler.views.custom_tooltips;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.symero.planyourgramScheduler.R;

public class AmarProgressBar extends PopupWindow {

    Context ctx;

    View root;

    PopupWindow popupWindow;

    ImageView imageLoader;

    public static AmarProgressBar amarProgressBar;

    /**
     * Returns one shared instance; a new instance is created whenever a different context is
     * passed, so the shared instance always belongs to the latest caller's context.
     */
    public static AmarProgressBar getInstance(Context context) {
        if (amarProgressBar == null || amarProgressBar.ctx != context) {
            amarProgressBar = new AmarProgressBar(context);
        }
        return amarProgressBar;
    }

    public AmarProgressBar(final Context ctx) {
        super(ctx);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View root = inflater.inflate(R.layout.progressbar_layout, null);

        this.ctx = ctx;
        this.root = root;

        // The inner full-screen, focusable window is what gets shown and dismissed; the
        // PopupWindow this class extends is never shown.
        popupWindow =
                new PopupWindow(root, MATCH_PARENT, MATCH_PARENT, true);

        imageLoader = (ImageView) root.findViewById(R.id.amarProgressbar);

    }

    public void showProgressBar() {
        // Dismisses and clears any running animation first, so calling show twice does not stack a
        // second window or animation.
        hideProgressBar();

        Animation anc = AnimationUtils.loadAnimation(ctx, R.anim.progressbar);
        imageLoader.startAnimation(anc);
        // The window is anchored to the caller's window decor view, so it gets a valid window token.
        View anchor = ctx instanceof Activity ? ((Activity) ctx).getWindow().getDecorView() : root;
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }


    public void hideProgressBar() {
        imageLoader.clearAnimation();
        popupWindow.dismiss();
    }
}
