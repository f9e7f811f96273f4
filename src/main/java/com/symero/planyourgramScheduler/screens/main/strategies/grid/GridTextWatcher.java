/*
 * Calls updateNotesButtons on the fragment after every edit, whatever the kind, since all three
 * branches are the same; the other two TextWatcher callbacks do nothing.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.text.Editable;
import android.text.TextWatcher;

public final class GridTextWatcher implements TextWatcher {
    /**
     * The kind is stored, but every value leads to the same call, so one watcher can be shared by
     * several fields.
     */
    public final int kind;
    public final StrategiesGridFragment fragment;

    public GridTextWatcher(StrategiesGridFragment strategiesGridFragment, int i) {
        this.kind = i;
        this.fragment = strategiesGridFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int i = this.kind;
        StrategiesGridFragment strategiesGridFragment = this.fragment;
        switch (i) {
            case 0:
                strategiesGridFragment.updateNotesButtons();
                return;
            case 1:
                strategiesGridFragment.updateNotesButtons();
                return;
            default:
                strategiesGridFragment.updateNotesButtons();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
