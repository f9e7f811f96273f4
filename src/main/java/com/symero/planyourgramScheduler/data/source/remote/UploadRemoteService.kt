/*
 * Declares a Retrofit PUT that sends raw media bytes with a caller-chosen content type.
 */
package com.symero.planyourgramScheduler.data.source.remote

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadRemoteService {
    @PUT
    fun uploadMedia(@Header("Accept") accept:String="*/*",
                    @Header("content-type") contentType: String,
                    @Url url:String,
                    @Body body: RequestBody
    ) : Call<Void>
}
