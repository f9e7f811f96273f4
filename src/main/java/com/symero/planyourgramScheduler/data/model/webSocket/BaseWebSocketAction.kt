/*
 * Models one message sent over a web socket: ids for account, business and brand, an action
 * string, socket and channel details, API endpoint and method, and a payload of type T under
 * model_data. Every field is nullable, so a message fills only the keys its action needs. The
 * actionType getter maps the raw action string to a WebSocketAction by comparing it with each enum
 * value's action, on every read.
 */
package com.symero.planyourgramScheduler.data.model.webSocket

import com.google.gson.annotations.SerializedName
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage

/**
 * Two properties are named unlike their keys: collectionId reads media_section_id and mediaId
 * reads post_media_id. messageId has no default, so callers building one must pass it. Parsing
 * with Gson needs a type token carrying T, or model_data arrives as a generic map.
 */
data class BaseWebSocketAction<T>(

    @SerializedName("account_id")
    var accountId: Int? = null,
    @SerializedName("business_id")
    var businessId: Int? = null,
    @SerializedName("brand_id")
    var brandId: Int? = null,
    @SerializedName("deleted_container_ids")
    val deletedContainerIds: List<String>? = null,
    @SerializedName("deleted_notification_ids")
    val deletedNotificationIds: List<Int>? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("media_section_id")
    var collectionId: String? = null,
    @SerializedName("agent_type")
    var agentType: AgentType? = null,
    @SerializedName("api_endpoint")
    var apiEndpoint: String? = null,
    @SerializedName("api_method")
    var apiMethod: String? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("from_socket_id")
    var fromSocketId: String? = null,
    @SerializedName("model_data")
    var modelData: T? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("socket_id")
    var socketId: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("container_id")
    var containerId: Int? = null,
    @SerializedName("post_media_id")
    var mediaId: Int? = null,
    @SerializedName("container_type")
    var containerType: String? = null,
    @SerializedName("post_now")
    var postNow: Boolean? = null,
    @SerializedName("message")
    var message: ContainerMessage? = null,
    @SerializedName("message_id")
    var messageId: String?,
) {
    /** The action as the listener dispatches on it; null for an action it does not know. */
    val actionType: WebSocketAction?
        get() = WebSocketAction.values().firstOrNull { it.action == action }
}
