package tags

import android.os.Parcelable

/**
 * A tag placed on a media: its position as fractions of the image's width and height (null on a
 * video) and the text it shows.
 */
interface MediaTag : Parcelable {
    val x: Float?
    val y: Float?
    val title: String?

    /** The tagged name: its title. */
    val name: String? get() = title
}
