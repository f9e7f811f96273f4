/*
 * Click listener for the invocation dialog fragment, whose behaviour depends on kind. Kind 0 acts
 * only when the fragment has both a chats item and callbacks. It walks from the callbacks activity
 * through its presenter to the weakly held view. When that view is present and the item check
 * fails, it forwards an item click. It then hands the chats item and two container views to the
 * activity. Any other kind closes the activity.
 */
package app.bug.prompt;

import android.view.View;

import androidx.appcompat.app.h0_2;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.invocation.invocationdialog.i_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final InvocationDialogFragment fragment;

    public DialogClickHandler(InvocationDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        InvocationDialogFragment invocationDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                // Without a chats item the click is ignored entirely.
                i_2 clickedItem = invocationDialogFragment.chatsItem;
                if (clickedItem != null) {
                    InvocationDialogCallbacks callbacks = invocationDialogFragment.callbacks;
                    if (callbacks != null) {
                        h0_2 presenter = ((InstabugDialogActivity) callbacks).c;
                        if (presenter != null) {
                            // The view is held weakly and may already be cleared; a null at any
                            // link in this chain skips only the forwarded click, not the hand-off
                            // below.
                            Reference viewReference = (WeakReference) ((InvocationDialogPresenter) presenter).viewReference;
                            if (viewReference != null) {
                                ListItemMarker marker = (ListItemMarker) viewReference.get();
                                // The marker is cast to InstabugDialogActivity next, so the weakly
                                // held view must be that activity.
                                if (marker != null && !clickedItem.i()) {
                                    InstabugDialogActivity instabugDialogActivity = (InstabugDialogActivity) marker;
                                    h0_2 activityPresenter = instabugDialogActivity.c;
                                    if (activityPresenter != null) {
                                        InvocationDialogPresenter dialogPresenter = (InvocationDialogPresenter) activityPresenter;
                                        InvocationDialogPresenter.onItemClicked(instabugDialogActivity.f);
                                    }
                                }
                            }
                        }
                        ((InstabugDialogActivity) invocationDialogFragment.callbacks).n0(invocationDialogFragment.chatsItem, new View[]{invocationDialogFragment.findRootViewById(R.id.instabug_main_prompt_container), invocationDialogFragment.findRootViewById(R.id.instabug_pbi_container)});
                        return;
                    }
                    return;
                }
                return;
            default:
                int defaultIndex = InvocationDialogFragment.DEFAULT_INDEX;
                invocationDialogFragment.closeActivity();
                return;
        }
    }
}
