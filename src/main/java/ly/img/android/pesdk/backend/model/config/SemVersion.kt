/*
 * Holds a mutable major.minor.patch version that can be parsed from text, printed back as
 * "major.minor.patch", ordered, and used as a hash key. parse starts from 0.0.0 and fills the
 * fields through set. compareTo orders by major, then minor, then patch.
 */
package ly.img.android.pesdk.backend.model.config

import java.text.ParseException

open class SemVersion(var major: Int, var minor: Int, var patch: Int) : Comparable<SemVersion> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SemVersion

        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }


    @Throws(ParseException::class)
    fun set(version: String) {
        // The first digit run anywhere in the text counts, so "v2.5-beta" gives 2.5.0, and text
        // without any digit throws.
        val m = REGEX.find(version, 0)
        if (m != null) {
            // An empty minor or patch group, or digits too large for Int, fall back to 0.
            this.major = m.groups[1]?.value?.toIntOrNull() ?: 0
            this.minor = m.groups[2]?.value?.toIntOrNull() ?: 0
            this.patch = m.groups[3]?.value?.toIntOrNull() ?: 0
        } else {
            throw ParseException("Version string \"${version}\" is not in SemVersion Format", 0)
        }
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    /**
     * For 1.10.0 against 1.9.5 the majors tie and minor 10 > 9, so this returns 1.
     */
    override fun compareTo(other: SemVersion): Int {
        if (major < other.major) return -1
        else if (major > other.major) return 1

        if (minor < other.minor) return -1
        else if (minor > other.minor) return 1

        if (patch < other.patch) return -1
        else if (patch > other.patch) return 1

        return 0
    }

    companion object {
        private val REGEX = "([0-9]+)[.]?([0-9]*)[.]?([0-9]*)".toRegex()

        @JvmStatic
        @Throws(ParseException::class)
        fun parse(version: String) = SemVersion(0, 0, 0).apply { set(version) }
    }
}
