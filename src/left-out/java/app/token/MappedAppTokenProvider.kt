package app.token

object MappedAppTokenProvider : TokenMappingSource {

    private val tokenMappingEnabledPref =
        com.instabug.library.internal.sharedpreferences.a.a(false, "ib_is_token_mapping_enabled")
    private val mappedAppTokenPref =
        com.instabug.library.internal.sharedpreferences.a.a("", "ib_mapped_app_token")

    override var isTokenMappingEnabled: Boolean by tokenMappingEnabledPref
    private var mappedAppToken by mappedAppTokenPref


    // Prefers the stored mapped token while mapping is enabled; otherwise falls back to the settings token.
    override fun getAppToken(): String {
        // Both values come from shared preferences on each call; an empty stored token counts as
        // absent, so the settings token is returned.
        if (isTokenMappingEnabled && !mappedAppToken.isNullOrEmpty()) {
            mappedAppToken?.let { return it }
        }
        return com.instabug.library.settings.a.m().e()
    }
}
