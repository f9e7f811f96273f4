package toasts

import android.content.Context
import com.symero.planyourgramScheduler.utils.ToastUtils

/** A short toast of [text], as the dialogs call it on their context. */
fun Context.toast(text: String?) = toast.ToastUtils.show(this, text)

/** A short toast of this string resource. */
fun Int.showToast(context: Context) = ToastUtils.show(this, context)
