package items

/**
 * One LinkedIn page in the connect-accounts list: its id, name, picture and whether the workspace
 * already holds it.
 */
data class ConnectAccount(
    @JvmField val id: String,
    @JvmField val username: String,
    @JvmField val avatar: String,
    @JvmField val isConnected: Boolean
)
