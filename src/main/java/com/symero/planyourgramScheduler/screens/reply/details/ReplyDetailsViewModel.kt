/*
 * Holds the reply details screen's state: the active account, the post, the post with its
 * comments, a loading flag and errors. Each is a LiveData whose mutable side is internal, so the
 * package's extension functions can post to it. Work is launched in viewModelScope, mostly on the
 * IO dispatcher, which is why every update uses postValue rather than setting the value directly.
 * The init block loads accountState first. The fetch methods read accountState.accountId at call
 * time, so until that load finishes they use the default -1.
 */
package com.symero.planyourgramScheduler.screens.reply.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.reply.BodyReply
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.symero.planyourgramScheduler.screens.reply.details.fetchComments as fetchCommentsNow
import com.symero.planyourgramScheduler.screens.reply.details.sendReply as sendReplyNow
import com.symero.planyourgramScheduler.screens.reply.details.deleteComment as deleteCommentNow
import com.symero.planyourgramScheduler.screens.reply.details.subscribeLimitationFeatureFlow as subscribeLimitationFeatureFlowNow

class ReplyDetailsViewModel(
    internal val dataSource: DataSource,
    internal val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel() {
    /**
     * These defaults stand until the account load replaces the whole state; meanwhile an
     * IG_BUSINESS platform, replies allowed and the free plan are assumed.
     */
    var accountState = AccountState(
        -1,
        "",
        "IG_BUSINESS",
        false,
        "",
        null,
        "",
        null,
        true,
        SubscriptionType.plann_free
    )

    internal val mutableAccount = MutableLiveData<AccountState>()
    val account: LiveData<AccountState>
        get() = mutableAccount


    internal val mutablePost = MutableLiveData<InstaGridImage>()
    val post: LiveData<InstaGridImage>
        get() = mutablePost

    internal val mutableReplyPost = MutableLiveData<PostWithComments>()
    val replyPost: LiveData<PostWithComments>
        get() = mutableReplyPost

    // The loading flag of a fetch, a reply or a deletion (the screen's progress overlay).
    internal val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Exposed under the name comments, although it carries the loading flag.
     */
    val comments: LiveData<Boolean>
        get() = mutableLoading

    internal val mutableLimitFeatureState = MutableLiveData<Boolean>()

    /**
     * Holds the message and failure type of the last failed request; the type may be null.
     */
    val mutableError = MutableLiveData<Pair<String, RequestResult.FailureType?>>()
    val error: LiveData<Pair<String, RequestResult.FailureType?>>
        get() = mutableError

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The signed-in user's active account, its role in the workspace and its brand's time
            // zone (LoadAccountState.kt); the account LiveData is posted when they are read.
            try {
                loadAccountState()
            } catch (e: java.lang.Exception) {
                // If reading the account throws, the state keeps its defaults so the screen can
                // still load.
            }
        }
    }

    /**
     * A member takes precedence over an extension of the same name, so the extension is called
     * through its alias; an unqualified call here would call this method itself.
     */
    fun fetchComments(postId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The account's platform picks the Facebook or the Instagram path (FetchComments.kt).
            fetchCommentsNow(postId)
        }
    }

    fun sendReply(body: BodyReply) {
        viewModelScope.launch(Dispatchers.IO) { sendReplyNow(body) }
    }

    fun deleteComment(accountId: Int, commentId: String, postId: String) {
        viewModelScope.launch(Dispatchers.IO) { deleteCommentNow(accountId, commentId, postId) }
    }

    fun subscribeLimitationFeatureFlow() {
        // Unlike the other calls, this one runs on the scope's default dispatcher, not on IO.
        viewModelScope.launch { subscribeLimitationFeatureFlowNow() }
    }

    /**
     * Posts the locally stored post first, so the screen can show it while the comment request
     * runs. The post with its comments is read and posted only when the request succeeds. On
     * failure, replyPost keeps its last value and the error is posted.
     */
    internal suspend fun fetchInstagramComments(id: String) {
        dataSource.getPostById(id, accountState.accountId)?.post?.let(mutablePost::postValue)
        // call api to get all comments for post
        val result =
            dataSource.getInstagramPostComments(accountState.accountId, id)
        result.failure?.run {
            mutableError.postValue(message to type)
        }

        if (result.success != null) {
            dataSource.getPostById(id, accountState.accountId)?.let(mutableReplyPost::postValue)
        }
    }

    /**
     * Follows the same sequence as the Instagram path, using the Facebook comments request.
     */
    internal suspend fun fetchFBComments(id: String) {
        dataSource.getPostById(id, accountState.accountId)?.post?.let(mutablePost::postValue)
        // call api to get all comments for post
        val result =
            dataSource.getFacebookPostComments(accountState.accountId, id)
        result.failure?.run {
            mutableError.postValue(message to type)
        }

        if (result.success != null) {
            dataSource.getPostById(id)?.let(mutableReplyPost::postValue)
        }
    }
}

/** The state with the fields named changed (the named copy its callers use). */
internal fun AccountState.copy(
    accountId: Int = this.accountId,
    accountUuid: String = this.accountUuid,
    platform: String = this.platform,
    isEditor: Boolean = this.isEditor,
    userName: String = this.userName,
    platformRes: Int? = this.platformRes,
    avatarUrl: String = this.avatarUrl,
    timezone: String? = this.timezone,
    isReplyAllowed: Boolean = this.isReplyAllowed,
    subscriptionType: SubscriptionType = this.subscriptionType
) = AccountState(accountId, accountUuid, platform, isEditor, userName, platformRes, avatarUrl, timezone, isReplyAllowed, subscriptionType)
