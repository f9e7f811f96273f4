package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.view.View;
import com.symero.planyourgramScheduler.screens.dialogs.migration.DelayedUpdate;

import kotlin.reflect.KProperty;

import com.symero.planyourgramScheduler.databinding.FragmentStrategiesGridBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One runnable class serves two actions, chosen by kind: 0 shows the content view, any other value
 * runs a delayed update.
 */
public final class GridRunnable implements Runnable {
    public final int kind;
    public final FragmentStrategiesGridBinding binding;

    public GridRunnable(FragmentStrategiesGridBinding strategiesGridBinding, int i) {
        this.kind = i;
        this.binding = strategiesGridBinding;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FragmentStrategiesGridBinding binding = this.binding;
        switch (i) {
            case 0: {
                // held back: the compiled fragment's table of delegated properties, which Java source cannot name
                // KProperty[] properties = StrategiesGridFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                binding.layoutEmpty.textViewClick.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // held back: the compiled fragment's table of delegated properties, which Java source cannot name
                // KProperty[] properties = StrategiesGridFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Any kind other than 0 lands here, not only 1.
                new DelayedUpdate(binding, 1).execute();
                return;
            }
        }
    }
}
