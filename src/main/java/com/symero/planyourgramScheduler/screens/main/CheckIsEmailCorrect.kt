/*
 * Flags users whose email matches a social-login placeholder by posting to _wrongUserEmail the
 * pair (account younger than a day, is Facebook login). If there is no local user or the email is
 * real, nothing is posted.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

fun MainViewModel.checkIsEmailCorrect() {
    viewModelScope.launch {
        val user = dataSource.getLocalUser() ?: return@launch

        val isFacebookLogin = user.email?.contains("_fblogin@mail.example") ?: false
        // A null or empty email is treated as a Google login, so it also triggers the post.
        val isGoogleLogin = user.email?.contains("_glogin@mail.example") ?: false || user.email.isNullOrEmpty()

        if (isFacebookLogin || isGoogleLogin) {
            val createdAt = DateTimeUtils.parseUtcDefault(user.createdAt).time
            val diff = System.currentTimeMillis() - createdAt
            // Hours are truncated, so an account 23h59m old gives 23 and counts as under a day.
            val hourDiff = TimeUnit.MILLISECONDS.toHours(diff)
            val fewHoursPassed = hourDiff >= TimeUnit.DAYS.toHours(1)

            _wrongUserEmail.postValue(!fewHoursPassed to isFacebookLogin)
        }
    }
}
