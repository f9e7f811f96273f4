package com.symero.planyourgramScheduler.utils;

import androidx.appcompat.widget.h3_2;

public final class TextChangeListener implements h3_2 {
    public final cr.j_2 callback;

    public TextChangeListener(cr.j_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(String str) {
        // A null is replaced with "", so the callback never receives null.
        if (str == null) {
            str = "";
        }
        this.callback.invoke(str);
    }

    @Override
    public void b(String str) {
    }
}
