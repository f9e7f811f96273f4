/*
 * Starts the reply list screen from the main activity without any prior check.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.screens.reply.list.ReplyListActivity

internal fun MainActivity.openReplyListAction(view: View) {
    ReplyListActivity.start(this@openReplyListAction)
}
