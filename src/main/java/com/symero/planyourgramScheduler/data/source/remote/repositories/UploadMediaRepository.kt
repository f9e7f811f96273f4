/*
 * Uploads a media body to a presigned URL and reports the outcome as a RequestResult<Boolean>.
 * makeRequest first checks connectivity, then turns the Retrofit Call's enqueue callback into a
 * suspending call. It maps the status code through RequestResult.checkCode. Any thrown Exception
 * is converted into a failure type or a message, so the caller gets a result instead of an
 * exception.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.exception.NetworkConnectionException
import com.symero.planyourgramScheduler.data.exception.RemoteRequestException
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.RequestResult.FailureType
import com.symero.planyourgramScheduler.data.source.remote.UploadRemoteService
import com.symero.planyourgramScheduler.utils.FlowUtils
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class UploadMediaRepository(
    private val remoteService: UploadRemoteService,
    private val context: PlannApplication
)
{
    private fun isThereInternetConnection(): Boolean {
        // a status of 0 means there is no connection
        val status = FlowUtils.networkStatus(context)
        return status != 0
    }

    private suspend fun <T : Any> retrofitSuspendCall(function: () -> Call<T>): Response<T> {
        // Resumes exactly once. Any HTTP response, including a non-2xx one, arrives through
        // onResponse. Transport errors are rethrown into makeRequest's catch blocks.
        // suspendCoroutine is not cancellable, so the enqueued call keeps running if the coroutine
        // is cancelled.
        return suspendCoroutine { continuation ->
            function().enqueue(object: Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<T> , t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }

    suspend fun makeRequest(call: Call<Void>) : RequestResult<Boolean> {
        try {
            //check for connection
            if (!isThereInternetConnection()) {
                // Having no connection is reported with the same REQUEST_TIMEOUT type as the
                // network exceptions below.
                return RequestResult.makeWithType(FailureType.REQUEST_TIMEOUT)
            }

            //send request
            val response = retrofitSuspendCall { call }

            //check code
            val reqResult = RequestResult.checkCode(response.code())
            // A non-null checkCode result takes precedence over isSuccessful. It carries its
            // failure type plus the HTTP reason phrase.
            if (reqResult != null) return RequestResult(null, RequestResult.Failure(reqResult.type, response.message()))

            return if (response.isSuccessful) {
                RequestResult.make(true)
            } else {
                // Joins the reason phrase with the error body text. When errorBody is null, Kotlin
                // string concatenation appends the text "null".
                RequestResult.makeWithMessage(response.message() + " " + response.errorBody()?.string());
            }

        } catch (re: RemoteRequestException) {
            // RemoteRequestException is the one exception mapped to ALREADY_HERE.
            return RequestResult.makeWithType(FailureType.ALREADY_HERE)
        } catch (ce: ConnectException) {
            // Connection, socket, DNS and NetworkConnectionException failures all map to
            // REQUEST_TIMEOUT, so their order among these catches does not change the result.
            return RequestResult.makeWithType(FailureType.REQUEST_TIMEOUT)
        } catch (ste: SocketTimeoutException) {
            return RequestResult.makeWithType(FailureType.REQUEST_TIMEOUT)
        } catch (se: SocketException) {
            return RequestResult.makeWithType(FailureType.REQUEST_TIMEOUT)
        } catch (uhe: UnknownHostException) {
            return RequestResult.makeWithType(FailureType.REQUEST_TIMEOUT)
        } catch (nce: NetworkConnectionException) {
            return RequestResult.makeWithType(FailureType.REQUEST_TIMEOUT)
        } catch (he: HttpException) {
            return RequestResult.makeWithMessage(he.toString())
        } catch (e: Exception) {
            // Catches every remaining Exception, including coroutine cancellation, and returns its
            // toString text as the message.
            return RequestResult.makeWithMessage(e.toString())
        }
    }

    suspend fun uploadMedia(mimeType: String, presignedUrl: String, media: RequestBody) : RequestResult<Boolean> {
        // The presigned URL is used as the full request URL and mimeType as the content type. The
        // outcome is wrapped by makeRequest.
        return makeRequest(remoteService.uploadMedia(contentType = mimeType, url = presignedUrl, body = media))
    }
}
