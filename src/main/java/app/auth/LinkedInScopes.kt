package app.auth

/** The LinkedIn scopes a company page is connected with: the member, the pages they administer, and posting as them. */
object LinkedInScopes {
    val SCOPES = listOf(
        "r_basicprofile",
        "rw_organization_admin",
        "r_organization_social",
        "w_organization_social",
    ).joinToString(" ")
}
