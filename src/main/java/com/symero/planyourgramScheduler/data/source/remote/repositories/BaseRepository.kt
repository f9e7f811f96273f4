/*
 * Turns Retrofit calls into RequestResult values so that subclasses get a result instead of
 * callbacks or thrown errors. makeRequest first checks connectivity, then awaits the call through
 * retrofitSuspendCall, sorts the HTTP code with RequestResult.checkCode and reads the JSON error
 * body's "message", "status" and "code" fields to pick a failure type. On a 401 in the body, it
 * logs in again with the stored credentials, writes the new token into the shared userInfo and
 * repeats a clone of the call. Transport and other exceptions are mapped to failure types, and
 * some unexpected statuses are reported to Crashlytics through failureResult.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.exception.AuthorizationException
import com.symero.planyourgramScheduler.data.exception.NetworkConnectionException
import com.symero.planyourgramScheduler.data.exception.RemoteRequestException
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.user.AuthRequestBody
import com.symero.planyourgramScheduler.data.model.user.BlockBody
import com.symero.planyourgramScheduler.data.model.user.ErrorBody
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.AuthorizeUserRemoteService
import com.symero.planyourgramScheduler.utils.FlowUtils
import logging.PlaybackLogger
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * BaseRepository - a class skeleton intended to be used by other repositories.
 * Has a method to perform safe make request that takes away all the boilerplate of callback functions
 * and important error handling
 *
 * @param remoteService remote service used to authorize the user
 * @param userInfo contains user info which is used for authorization
 */
abstract class BaseRepository(
    val localSource: LocalDataSource,
    open val remoteService: AuthorizeUserRemoteService,
    val context: PlannApplication,
    val userInfo: Account,
) {

    /**
     * Logs a failed request to Crashlytics and returns the given result.
     */
    private fun <T> failureResult(response: Response<T>, result: RequestResult<T>): RequestResult<T>  {
        // Example: a failed POST with a 30-character body and code 422 gives the lines "422 POST
        // host", "Body length: 30" and "ErrorMessage: …". Only the body's length is reported,
        // never its content.
        val rawResponse = response.raw()
        val request: Request = rawResponse.request
        val code: Int = rawResponse.code
        val url = request.url
        val domain = url.host
        // The body is turned into text only to measure it. A null body or a failed write gives "",
        // so the length is 0 and the body line becomes empty.
        val requestBodyLength = requestBodyToString(request.body).length
        val errorMessage = result.failure?.message.orEmpty()

        val requestInfo = "$code ${request.method} $domain"
        val info = listOf(
            requestInfo,
            if (requestBodyLength > 0) "${"Body length: "}$requestBodyLength" else "",
            "ErrorMessage: $errorMessage"
        )
        // The exception is built only to carry the info lines as stack frames, with empty entries
        // filtered out. The given result is returned unchanged, so callers can wrap their return
        // value in this call.
        FirebaseCrashlytics.getInstance().recordException(
            RequestResult.PlannError(requestInfo).plus(
                info.filter {
                    it.isNotEmpty()
                }
            )
        )
        return result
    }

    // check if we have any kind of connectivity available.
    private fun isThereInternetConnection(): Boolean {
        // Only a status of 0 counts as offline; any other value is treated as connected.
        return  FlowUtils.networkStatus(context) != 0
    }

    // Replaces the stack trace with one frame per given line.
    private fun Throwable.plus(list: List<String>): Throwable {
        stackTrace = list.map { StackTraceElement(it, "", "", 0) }.toTypedArray()
        return this
    }

    /**
     * Extract a string from a request body.
     */
    private fun requestBodyToString(requestBody: RequestBody?): String = try {
        // A null body writes nothing, so readUtf8 returns "". Any exception from writeTo also
        // yields "".
        val buffer = Buffer()
        requestBody?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: Exception) {
        ""
    }

    /**
     * Authorize User with email and password.
     *
     * @param email - user's email passed to AuthRequestBody
     * @param password - user's password passed to AuthRequestBody
     */
    suspend fun authorizeUser(email: String, password: String): RequestResult<BaseDataModel<User>> {
        val authBody = AuthRequestBody(email, password)
        // The caller reads the token from this result's success data, as the re-login path in
        // makeRequest does.
        val request = remoteService.authorizeWithEmailAndPassword(authBody)
        // A 401 on the login itself is not answered with another login.
        return makeRequest(request, false)
    }

    /**
     * Main request wrapper used in this class's subclasses
     * to make API requests.
     */
    suspend fun <T> makeRequest(call: Call<T>): RequestResult<T> = makeRequest(call, true)

    /**
     * reauthorize is false only when called from authorizeUser, so a refused login never triggers
     * another login.
     */
    private suspend fun <T> makeRequest(call: Call<T>, reauthorize: Boolean): RequestResult<T> {
        try {
            // Without a connection the call is never executed, and the result is the same
            // REQUEST_TIMEOUT used for socket failures.
            if(!isThereInternetConnection()) {
                return RequestResult.makeWithType(RequestResult.FailureType.REQUEST_TIMEOUT)
            }
            // Non-2xx responses still arrive here as a Response; only transport failures throw,
            // and those reach the catch blocks below.
            val response: Response<T> = retrofitSuspendCall { call }

            val errorMessage: String?
            val failure = RequestResult.checkCode(response.code())
            return if (failure == null) {
                if (response.isSuccessful) {
                    // The unchecked cast lets a null body through when the response has no
                    // content.
                    RequestResult.make(response.body() as T)
                } else {
                    errorMessage = response.errorBody()?.string()
                    PlaybackLogger.logResponse()

                    // The body can be read only once, and it is not guarded here. Non-JSON text or
                    // a missing "message" throws JSONException, which the final catch turns into a
                    // message result.
                    val errorJson = JSONObject(errorMessage.orEmpty())
                    val message = errorJson.getString("message")
                    // A 403 that checkCode left unclassified becomes FORBIDDEN with no message.
                    if (response.code() == 403) {
                        RequestResult.makeWithType(type = RequestResult.FailureType.FORBIDDEN)
                    } else {
                        RequestResult.makeWithMessage(message = message)
                    }
                }
            } else if (failure.type == RequestResult.FailureType.FORBIDDEN) {
                val result = RequestResult.makeWithType<T>(type = RequestResult.FailureType.FORBIDDEN)
                errorMessage = response.errorBody()?.string()
                // The body string is kept in errorMessage so the Gson parse below can reuse it
                // after the stream is consumed.
                val errorJson = JSONObject(errorMessage.orEmpty())
                // A refusal of the app's version carries the server's block (its title, text and link) as the error body.
                if (errorJson.optBoolean("block_app_version")) {
                    return RequestResult.makeWithErrorBody(ErrorBody(com.google.gson.Gson().fromJson(errorMessage, BlockBody::class.java)))
                }
                // A FORBIDDEN body without "message" still returns FORBIDDEN, with msg set to "".
                try {
                    result.failure?.msg = errorJson.getString("message")
                } catch (e: JSONException) {
                    result.failure?.msg = ""
                }
                // The raw body is kept on the failure for callers that need more than the message.
                result.failure?.errorBodyString = errorMessage
                result
            } else if (failure.type == RequestResult.FailureType.TOO_MANY_REQUEST) {
                // These failure types are passed on as fresh results, and the error body is never
                // read.
                RequestResult.makeWithType(type = RequestResult.FailureType.TOO_MANY_REQUEST)
            } else if (failure.type == RequestResult.FailureType.NOT_FOUND) {
                RequestResult.makeWithType(type = RequestResult.FailureType.NOT_FOUND)
            } else if (failure.type == RequestResult.FailureType.MEDIA_ERROR) {
                RequestResult.makeWithType(type = RequestResult.FailureType.MEDIA_ERROR)
            } else {
                PlaybackLogger.logResponse()
                // From here on, parse errors are caught by the inner catch, unlike in the branches
                // above.
                errorMessage = response.errorBody()?.string()
                try {
                    val errorJson = JSONObject(errorMessage.orEmpty())
                    val message = errorJson.getString("message")
                    // An absent "status" or "code" defaults to 0. For example, {"message":"x"} has
                    // status 0, so it falls to the else branch and is reported to Crashlytics. A
                    // non-integer value throws and goes to the inner catch.
                    val status = if (errorJson.has("status")) errorJson.getInt("status") else 0
                    val code = if (errorJson.has("code")) errorJson.getInt("code") else 0
                    PlaybackLogger.logResponse()
                    // Dispatch uses the status field inside the JSON body, not the HTTP code.
                    when (status) {
                        401 -> {
                            // Either credential empty, no token held, or a refused login means
                            // re-authorizing cannot succeed or was never set up, so the failure
                            // is returned without a retry.
                            if (userInfo.email.isNullOrEmpty() || userInfo.password.isNullOrEmpty()) {
                                RequestResult.makeWithType(type = RequestResult.FailureType.AUTHORIZATION)
                            } else if (userInfo.token.isNullOrEmpty() || !reauthorize) {
                                RequestResult.makeWithType(type = RequestResult.FailureType.AUTHORIZATION)
                            } else {
                                // try authorize and repeat last request
                                val authResponse = authorizeUser(email = userInfo.email!!, password = userInfo.password!!)
                                val token = authResponse.success?.data?.accessToken

                                if (token == null) {
                                    RequestResult.makeWithType(type = RequestResult.FailureType.AUTHORIZATION)
                                } else {
                                    // The token is written into the shared Account before the call
                                    // is repeated.
                                    userInfo.token = token
                                    // A Retrofit call can be executed only once, so a clone is
                                    // sent. The repeat uses reauthorize true, so a further 401 can
                                    // start another login.
                                    return makeRequest(call.clone())
                                }
                            }
                        }
                        500 -> {
                            // "code" here is the body's own field; a missing one is 0 and takes
                            // the else branch.
                            when (code) {
                                // Error code returns when token for Instagram API is expired or invalid
                                190 -> {
                                    RequestResult.makeWithType(type = RequestResult.FailureType.INSTAGRAM_AUTHORIZATION)
                                }
                                // media error code
                                416 -> {
                                    RequestResult.makeWithType(type = RequestResult.FailureType.MEDIA_ERROR)
                                }
                                else -> {
                                    RequestResult.makeWithMessageAndRemoteError(message = message)
                                }
                            }
                        }
                        404 -> {
                            RequestResult.makeWithNotFound(message = message)
                        }
                        else -> {
                            // Only statuses other than 401, 500 and 404 are recorded in
                            // Crashlytics.
                            failureResult(response, RequestResult.makeWithMessage(message = message))
                        }
                    }
                } catch (e: Exception) {
                    // When the body could not be parsed, the HTTP code chooses between a remote
                    // error and a plain message. The raw body text, or "" if there was none,
                    // becomes the message.
                    if (response.code() == 500) {
                        RequestResult.makeWithMessageAndRemoteError(errorMessage.orEmpty())
                    } else {
                        RequestResult.makeWithMessage(errorMessage.orEmpty())
                    }
                }
            }
        } catch(e: RemoteRequestException) {
            PlaybackLogger.logFailure()
            // RemoteRequestException is reported as ALREADY_HERE rather than as a network failure.
            return RequestResult.makeWithType(RequestResult.FailureType.ALREADY_HERE)
        } catch (e: ConnectException) {
            // ConnectException is a subclass of SocketException, so it must be caught first to get
            // its own branch.
            PlaybackLogger.logFailure()
            return RequestResult.makeWithType(RequestResult.FailureType.REQUEST_TIMEOUT)
        } catch (e: SocketTimeoutException) {
            PlaybackLogger.logFailure()
            return RequestResult.makeWithType(RequestResult.FailureType.REQUEST_TIMEOUT)
        } catch (e: SocketException) {
            // Unlike the other branches, a SocketException is not logged.
            return RequestResult.makeWithType(RequestResult.FailureType.REQUEST_TIMEOUT)
        } catch (e: UnknownHostException) {
            PlaybackLogger.logFailure()
            return RequestResult.makeWithType(RequestResult.FailureType.REQUEST_TIMEOUT)
        } catch (e: AuthorizationException) {
            PlaybackLogger.logFailure()
            return RequestResult.makeWithType(RequestResult.FailureType.AUTHORIZATION)
        } catch (e: NetworkConnectionException) {
            PlaybackLogger.logFailure()
            return RequestResult.makeWithType(RequestResult.FailureType.REQUEST_TIMEOUT)
        } catch (e: HttpException) {
            PlaybackLogger.logFailure()
            return RequestResult.makeWithMessage(e.toString())
        } catch (e: Exception) {
            PlaybackLogger.logFailure()
            // This also catches the JSONException raised by unguarded parsing in the branches
            // above, turning its text into the message.
            return RequestResult.makeWithMessage("$e")
        }
    }

    // suspend wrapper for call.enqueue(callback)
    private suspend fun <T> retrofitSuspendCall(requestBlock: () -> Call<T>): Response<T> {
        // The coroutine resumes exactly once, from whichever callback Retrofit invokes. onFailure
        // rethrows its throwable at this suspension point, where makeRequest's catch blocks handle
        // it.
        return suspendCoroutine { c ->
            requestBlock.invoke().enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    c.resumeWithException(t)
                }

                // Error status codes arrive here too, as ordinary responses for makeRequest to
                // classify.
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    c.resume(response)
                }
            })
        }
    }
}
