package tags

/**
 * An account or collaborator tag on a media: a position, the account's username and its picture.
 */
abstract class BaseTagItem : MediaTag {
    abstract override val x: Float?
    abstract override val y: Float?
    abstract override val title: String?
    abstract val pictureUrl: String?
    override val name: String? get() = title
}
