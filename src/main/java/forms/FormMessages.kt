package forms

import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.FormMessage
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.IntResMessage
import com.symero.planyourgramScheduler.screens.main.dialogs.addpasswordemail.StringResMessage
import com.symero.planyourgramScheduler.widgets.InputWithTitleView

/** Shows [message] on the field's error line; an empty message hides it. */
fun InputWithTitleView.showFormMessage(message: FormMessage) = when (message) {
    is IntResMessage -> setError(message.resId)
    is StringResMessage -> setError(message.stringRes)
    else -> setError(null as String?)
}
