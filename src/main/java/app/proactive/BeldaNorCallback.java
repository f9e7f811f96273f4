/*
 * On a failure or on receiving a URI, queues a type-2 BeldaNorTask for the presenter, which opens
 * the reporting screen from the dialog view and then calls c0 on it.
 */
package app.proactive;

import android.net.Uri;

import com.instabug.bug.o_2;

public final class BeldaNorCallback extends com.instabug.library.core.c_2 implements com.instabug.library.core.b_2 {
    public final BeldaNorPresenter getPresenter;

    public BeldaNorCallback(BeldaNorPresenter beldaNorPresenter) {
        this.getPresenter = beldaNorPresenter;
    }

    @Override
    public final void x(Throwable th) {
        BeldaNorPresenter beldaNorPresenter = this.getPresenter;
        com.instabug.library.util.threading.d_2.o(new BeldaNorTask(beldaNorPresenter, 2));
    }

    @Override
    public final void r(Uri uri) {
        // The URI's path, or null for a null URI, is passed on only when a_3 is set; the task is
        // queued either way.
        com.instabug.bug.model.a aVar = o_2.e().a_3;
        if (aVar != null) {
            aVar.e(uri != null ? uri.getPath() : null);
        }
        BeldaNorPresenter beldaNorPresenter = this.getPresenter;
        com.instabug.library.util.threading.d_2.o(new BeldaNorTask(beldaNorPresenter, 2));
    }
}
