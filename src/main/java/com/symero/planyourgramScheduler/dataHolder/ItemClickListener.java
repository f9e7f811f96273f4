/*
 * Callback that reports a clicked view together with its position index.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
