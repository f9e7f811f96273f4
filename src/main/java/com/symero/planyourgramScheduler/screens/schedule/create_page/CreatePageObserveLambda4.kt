/*
 * Takes a pair of a nullable container id and an account id. When the account id is positive, it
 * opens MainActivity in a new task with Facebook cross-post extras. It then finishes this activity
 * in every case.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.content.Intent
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.main.MainActivity

class CreatePageObserveLambda4(private val activity: CreatePageActivity) : (Pair<Int?, Int>) -> Unit {
    override fun invoke(p1: Pair<Int?, Int>) {
        val id: Int? = p1.first
        val accountId: Int = p1.second
        // Zero or a negative account id skips navigation. For example, (12, 0) only finishes,
        // while (12, 5) starts MainActivity for container 12 and account 5.
        if (accountId > 0) {
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .putExtra("cross_post_platform", "FB")
                    .putExtra("cross_post_container_id", id)
                    .putExtra("cross_post_account_id", accountId)
                    .putExtra("cross_post_container_type", ContainerType.POST.type)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // Runs whether or not navigation happened.
        activity.finish()
    }
}
