/*
 * Observes a stream of Boolean values for the Pixabay photos fragment and does one of two things,
 * chosen by kind. Kind 0 ignores the value and starts a coroutine in the fragment's lifecycle
 * scope that runs PixabayPhotosCollectLauncher, so the job ends when that lifecycle is destroyed.
 * Any other kind copies the value into the adapter's selectable flag.
 */
package com.symero.planyourgramScheduler.screens.freeContent.grid.pixabay;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.screens.freeContent.grid.FreeContentImageAdapter;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

public final class PixabayPhotosObserver implements Observer {
    public final int kind;
    public final PixabayPhotosFragment owner;

    public PixabayPhotosObserver(PixabayPhotosFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                // Both branches cast to Boolean, so a non-Boolean value throws here even for kind
                // 0.
                updateState((Boolean) value);
                return;
            default:
                updateState((Boolean) value);
                return;
        }
    }

    public final void updateState(Boolean selected) {
        int kind = this.kind;
        PixabayPhotosFragment fragment = this.owner;
        switch (kind) {
            case 0:
                {
                    // Launch in the fragment's lifecycle scope
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PixabayPhotosCollectLauncher(fragment).run(continuation));
                    return;
                }
            default:
                {
                    int defaultPosition = PixabayPhotosFragment.defaultPosition;
                    FreeContentImageAdapter adapter = fragment.getAdapter();
                    // A null value throws here and never reaches setSelectable.
                    Intrinsics.checkNotNull(selected);
                    adapter.setSelectable(selected);
                    return;
                }
        }
    }
}
