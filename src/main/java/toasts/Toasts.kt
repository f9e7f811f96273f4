package toasts

import android.content.Context
import android.widget.Toast

/** A short toast of [text], as the dialogs call it on their context. */
fun Context.toast(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/** A short toast of this string resource. */
fun Int.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
