package com.symero.planyourgramScheduler.screens.reply.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReplyActivityViewModel(
    private val repository: DataSource,
    private val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel() {
    /**
     * Placeholder state used until the init coroutine replaces it; until then accountId is -1 and
     * platform is "IG_BUSINESS", so an early fetch takes the Instagram path with that id.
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

    private val mutableAccount = MutableLiveData<AccountState>()
    val account: LiveData<AccountState>
        get() = mutableAccount


    private val mutablePost = MutableLiveData<PostModel>()
    val post: LiveData<PostModel>
        get() = mutablePost

    private val mutableReplyPost = MutableLiveData<PostWithComments>()
    val replyPost: LiveData<PostWithComments>
        get() = mutableReplyPost

    private val mutableComments = MutableLiveData<Pair<List<Grids>?,String?>>()
    val comments: LiveData<Pair<List<Grids>?,String?>>
        get() = mutableComments

    val mutableError = MutableLiveData<Pair<ServerError, ErrorScenario?>>()
    val error: LiveData<Pair<ServerError, ErrorScenario?>>
        get() = mutableError

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The replacement keeps only the selected account's platform; every other field takes
            // the AccountState defaults. If no account is selected, the platform is an empty
            // string.
            accountState = try {
                AccountState(
                    platform = repository.getSelectedAccount()?.platform ?: "",
                )
            } catch (e: java.lang.Exception) {
                // If reading the selected account throws, the state falls back to defaults so the
                // screen can still load.
                AccountState()
            }
        }
    }

    fun fetchComments(postId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only an exact "FACEBOOK" platform takes the Facebook path; an empty or unknown
            // platform is treated as Instagram.
            if (accountState.platform == "FACEBOOK") {
                fetchFBComments(postId)
            } else {
                fetchInstagramComments(postId)
            }
        }
    }

    private suspend fun fetchInstagramComments(id: String) {
        // The cached post is published before the network call so the header can show while
        // comments load.
        mutablePost.postValue(repository.getPostById(id, accountState.accountId).post)
        // call api to get all comments for post
        val result =
            repository.getInstagramPostComments(accountState.accountId, id)
        // A failure is reported through error, but the cached post set above stays in place.
        result.failure?.run {
            mutableError.postValue(message to type)
        }

        // The post is reloaded only on success, so replyPost carries the comments the call has
        // just fetched.
        if (result.success != null) {
            mutableReplyPost.postValue(
                repository.getPostById(id, accountState.accountId)
            )
        }
    }

    private suspend fun fetchFBComments(id: String) {
        mutablePost.postValue(repository.getPostById(id, accountState.accountId).post)
        // call api to get all comments for post
        val result =
            repository.getFacebookPostComments(accountState.accountId, id)
        result.failure?.run {
            mutableError.postValue(message to type)
        }

        if (result.success != null) {
            // Unlike the Instagram path, this lookup passes no accountId.
            mutableReplyPost.postValue(repository.getPostById(id))
        }
    }
}
