/*
 * Observer for the current user. On each call it launches an IO coroutine that looks up the
 * account for the user's activeAccountId and copies it into the view model's state. A null user or
 * id leaves state unchanged.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ActiveAccountReference(
  private val receiver: MediaSourceViewModel,
) : (User?) -> Unit {
  override fun invoke(
    p0: User?,
  ) {
    val it = p0
    val ma = receiver
    ma.viewModelScope.launch(Dispatchers.IO) {
      it?.activeAccountId?.let { id ->
                val account = ma.repository.getActiveUserAccountWithId(id)
                // When the account lookup returns null, activeAccount becomes null and
                // platformType becomes an empty string.
                ma.state = ma.state.copy(
                  activeAccount = account,
                  platformType = account?.platform
                    .orEmpty(),
                )
              } ?: return@launch
        }

  }
}
