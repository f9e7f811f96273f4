package toast

import android.content.Context
import android.widget.Toast

/** Short toasts of a message the screens have as text. */
object ToastUtils {
    fun show(context: Context, text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, text: String?) = show(context, text)

    /** An empty or absent message (a view model's "nothing to tell") shows no toast. */
    fun safeShow(context: Context, text: String?) {
        if (!text.isNullOrEmpty()) show(context, text)
    }
}
