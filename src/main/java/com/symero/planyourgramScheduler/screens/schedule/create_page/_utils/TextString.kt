package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import android.widget.EditText

/** The field's text as a string, empty when it has none. */
fun EditText.textString(): String = text?.toString().orEmpty()
