package copypost

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.symero.planyourgramScheduler.screens.schedule.copy_and_post.CopyAndPostWorker
import java.util.concurrent.TimeUnit

/**
 * The copy-and-post reminder: CopyAndPostWorker, queued under the pending post's key, asks a while after
 * the user left for the platform's app whether the post went out; confirming or cancelling clears it.
 */
object CopyAndPostNotifier {
    private const val REMINDER_DELAY_MINUTES = 15L

    @JvmStatic
    fun schedulePendingNotification(context: Context, key: String, input: Data) {
        val request = OneTimeWorkRequest.Builder(CopyAndPostWorker::class.java)
            .setInputData(input)
            .setInitialDelay(REMINDER_DELAY_MINUTES, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(key, ExistingWorkPolicy.REPLACE, request)
    }

    @JvmStatic
    fun clearPendingNotification(context: Context, key: String) {
        WorkManager.getInstance(context).cancelUniqueWork(key)
    }
}
