package text

/** Usernames as tags carry them. */
object UsernameUtils {
    /** The username without surrounding blanks or a leading '@'. */
    fun sanitize(username: String): String = username.trim().removePrefix("@")
}
