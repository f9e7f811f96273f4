/*
 * Wraps an AbstractToolPanel in a RelativeLayout. The constructor builds an inflate request for
 * the given layout resource from the host's theme wrapper and queues it. onInflateFinished adds
 * the resulting view and runs the panel's attach steps. Detaching from the window detaches the
 * panel and clears its view references.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Delegation view that wraps an AbstractToolPanel and inflates its layout asynchronously
 */
public final class z_2 extends RelativeLayout implements l.e_2 {

  public final AbstractToolPanel b;

  public z_2(final AbstractToolPanel panel, final Context context, final int resource) {
    super(context);
    this.b = panel;

    final Context localContext = getContext();
    int ignored = ly.img.android.pesdk.ui.activity.ImgLyActivity.DEFAULT_REQUEST_CODE;
    // Any other context fails here, before anything is inflated.
    if (!(localContext instanceof ly.img.android.pesdk.ui.activity.ThemedEditorHost)) {
      throw new IllegalArgumentException("Context needs to be an ImgLyContext");
    }
    final ly.img.android.pesdk.ui.activity.WeakActivityContext wrapped =
        ((ly.img.android.pesdk.ui.activity.ThemedEditorHost) localContext).getThemeWrapper();
    final t5.o_2 asyncInflater = new t5.o_2(wrapped);

    // reuse a pooled inflate request if one is available
    l.c_2 request = ((l.d_2) asyncInflater.e).c.acquire();
    // When the pool has no free request a new one is created, then filled with the inflater,
    // layout resource and this view.
    if (request == null) {
      request = new l.c_2();
    }
    request.a = asyncInflater;
    request.c = resource;
    request.b = this;
    request.e = this;

    final l.d_2 inflateThread = (l.d_2) asyncInflater.e;
    try {
      inflateThread.b.put(request);
    } catch (InterruptedException e) {
      throw new RuntimeException("Failed to enqueue async inflate request", e);
    }
  }

  @Override
  public final void onInflateFinished(View view, int resid, ViewGroup parent) {
    addView(view);
    b.preAttach(getContext(), this);
    // The inflated view is added first so the panel's preAttach and callAttached see it inside
    // this parent.
    b.callAttached(getContext(), this);
  }

  public AbstractToolPanel getPanel() {
    return b;
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    b.onDetached();
    b.toolView = null;
    b.parentView = null;
  }

}
