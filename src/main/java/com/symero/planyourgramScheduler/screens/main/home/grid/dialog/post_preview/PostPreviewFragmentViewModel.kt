/*
 * Loads one post for the preview dialog. getPost first finds the active account's brand timezone,
 * then reads the post by id on the IO dispatcher and publishes its post field through the post
 * LiveData. If the read fails, the exception goes to Crashlytics and errorEvent fires instead.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.source.DataSource
import extensions.intOrZero
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostPreviewFragmentViewModel @Inject constructor(
    private val dataSource: DataSource
) : ViewModel() {

    val post = MutableLiveData<InstaGridImage>()
    val errorEvent = MutableLiveData<Unit>()

    /**
     * This is written before post is set, so post observers can read it.
     */
    var brandTimezone: String? = null

    fun getPost(id: String) {
        viewModelScope.launch {
            val userId = (dataSource.getLocalUser()?.activeAccountId).intOrZero()
            val activeAccount = dataSource.getActiveUserAccountWithId(userId)
            brandTimezone = dataSource.getBrand((activeAccount?.brandId).intOrZero())?.brandTimezone
            // Only the post read is guarded, so failures in the user, account or brand lookups
            // above are not caught here.
            try {
                // The post is read from Room off the main thread.
                val p = withContext(Dispatchers.IO) { dataSource.getPostById(id) }
                // A null result makes !! throw, and the catch below turns that into an error
                // event.
                post.value = p!!.post
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                errorEvent.value = Unit
            }
        }
    }

}
