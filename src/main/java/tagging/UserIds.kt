package tagging

/** The ids of the tagged users, in the order they were tagged (the message field keeps the uuids). */
fun List<String>.toUserIds(): List<String> = toList()
