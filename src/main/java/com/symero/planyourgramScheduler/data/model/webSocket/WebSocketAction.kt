/*
 * Names the action that a web socket message carries.
 */
package com.symero.planyourgramScheduler.data.model.webSocket

/** The actions of the socket's messages; on the wire, the lower-case name. */
enum class WebSocketAction {
    CONNECTED,
    MEDIA_DATA_CHANGED,
    MEDIA_REMOVED,
    UPDATE_MEDIA_SEQUENCE,
    UPDATE_MEDIA_CONTAINER_COLLECTION,
    FETCH_MEDIA_COLLECTIONS,
    DELETE_CONTAINERS_FROM_COLLECTIONS,
    FETCH_STRATEGIES,
    FETCH_STRATEGY_GRID,
    NOTIFICATION_CREATED,
    NOTIFICATION_REMOVED,
    READ_THREAD,
    DELETE_MESSAGE_THREAD,
    DELETE_MESSAGE,
    USER_EMAIL_VERIFIED,
    BRAND_ROLE_UPDATED,
    BRAND_EDITED,
    POST_AUTO_POSTED;

    /**
     * lowercase() does not depend on the device locale, so MEDIA_DATA_CHANGED always gives
     * media_data_changed. Renaming a constant changes the string matched on the wire.
     */
    val action: String
        get() = name.lowercase()
}
