package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import android.widget.EditText

/** The field's text as a string, empty when it has none. */
fun EditText.textString(): String = text?.toString().orEmpty()

/** The length of the text without its leading and trailing blanks; none counts 0. */
val CharSequence?.trimmedLength: Int get() = this?.trim()?.length ?: 0
