/*
 * Backs a reel placeholder screen with three observable outputs: whether the local user may manage
 * content, a fetched post, and the progress of an unpublish request. Each call runs its
 * data-source work on the IO dispatcher, then publishes the result through LiveData or the
 * StateFlow.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.MediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReelPlaceholderFragmentViewModel(
    private val dataSource: DataSource
) : ViewModel() {

    /**
     * The check starts when the LiveData first gets an active observer, and the 5-second timeout
     * lets it keep running through short gaps with no observers.
     */
    val editorLiveData = liveData<Boolean?>(
        timeoutInMs = 5_000L
    ) {
        val isEditor = withContext(Dispatchers.IO) { checkIsEditor() }
        emit(isEditor)
    }

    val postLiveData = MutableLiveData<PostWithComments?>()

    /**
     * Holds InitialState until an unpublish starts, then LoadingState, then NoErrorState or
     * ErrorState.
     */
    val uiState = MutableStateFlow<Any>(InitialState.INSTANCE)

    private suspend fun checkIsEditor(): Boolean {

        // check editor role
        val user = dataSource.getLocalUser() ?: return false
        // A missing business id, workspace or team member list returns false rather than raising
        // an error.
        val bizId = user.businessId ?: return false
        val accounts = dataSource.getCurrentWorkspace(bizId) ?: return false
        val teamMembers = accounts.teamMembers ?: return false
        val business = accounts.business
        // A match needs both the user id and the active account id; with no match, a null team
        // member goes to canManageContent.
        val teamMember = teamMembers.firstOrNull {
            it.id == user.id && it.accountId == user.activeAccountId
        }
        return MediaUtils.canManageContent(business, teamMember)

    }

    fun getPost(postId: String) = viewModelScope.launch {
        val postWithComments = withContext(Dispatchers.IO) {
            dataSource.getPostById(postId)
        }
        postLiveData.postValue(postWithComments)
    }


    fun unbuplishPost(postId: String) = viewModelScope.launch {
        uiState.value = LoadingState.INSTANCE
        val result: RequestResult<BaseDataModel<MediaContainer>> = withContext(Dispatchers.IO) {
            dataSource.unpublishPostMedia(postId)
        }
        // A null failure counts as success; otherwise the failure's message is carried in
        // ErrorState.
        val error = result.failure
        uiState.value =
            if (error == null) NoErrorState.INSTANCE
            else ErrorState(error.message)
    }

}
