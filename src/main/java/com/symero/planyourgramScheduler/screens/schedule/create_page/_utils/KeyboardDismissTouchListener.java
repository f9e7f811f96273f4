/*
 * Touch listener that, when editing is not allowed, consumes every touch on the view and shows the
 * invalid-role toast once per press; when editing is allowed it passes every event through.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page._utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.symero.planyourgramScheduler.utils.MediaUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consumes touches on a view that may not be edited and shows a toast when it is pressed.
 */
public final class KeyboardDismissTouchListener implements View.OnTouchListener {
    public final View editor;
    public final boolean editable;

    public KeyboardDismissTouchListener(boolean editable, View editor) {
        this.editable = editable;
        this.editor = editor;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(editor, "$this_onTouchIfEditor");

        // Only ACTION_DOWN shows the toast, so the moves and the lift of the same press add none.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !editable) {
            Context context = editor.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            MediaUtils.showInvalidRoleToast(context);
        }
        return !editable;
    }
}
