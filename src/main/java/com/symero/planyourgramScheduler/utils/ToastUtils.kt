package com.symero.planyourgramScheduler.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /** Shows the string [text] in a short toast. */
    fun show(text: Int, context: Context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
