package adapters

import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.EmptyAccount

/** A screen that connects a platform by its key; an empty slot's tap connects the slot's platform. */
interface ConnectPlatformCallback : AccountClickCallback {
    fun connectPlatform(platform: String)

    override fun onAddAccountClick(account: EmptyAccount) = connectPlatform(account.platform)
}
