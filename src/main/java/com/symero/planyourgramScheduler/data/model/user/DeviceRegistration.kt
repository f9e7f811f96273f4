/*
 * Wraps a list of DeviceRegistrationInfo entries, which is serialized under the JSON key devices.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class DeviceRegistration(
    @SerializedName("devices")
    val devices: List<DeviceRegistrationInfo>
)
