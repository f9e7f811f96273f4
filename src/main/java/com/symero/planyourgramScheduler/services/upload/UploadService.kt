/*
 * Runs media uploads as a foreground service. The first start command builds an UploadPresenter
 * from the injected repositories and observes the live list of media to upload, passing each
 * filtered list to the presenter on a background dispatcher. Later start commands ask the
 * presenter to check cached items instead. Every start command posts the ongoing upload
 * notification and enters the foreground, and stopUploading removes that notification and stops
 * the service.
 */
package com.symero.planyourgramScheduler.services.upload

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.data.exception.withCheck
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.remote.repositories.UploadMediaRepository
import com.symero.planyourgramScheduler.services.container.NotificationUtils
import androidx.lifecycle.ServiceLifecycleDispatcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.service.LifecycleService

class UploadService : LifecycleService(), UploadObserver {

    companion object {
        const val DEFAULT_FLAG = 0

        fun newIntent(context: Context) = Intent(context, UploadService::class.java)
    }

    @Inject
    lateinit var repository: DataSource
    @Inject
    lateinit var uploadMediaRepository: UploadMediaRepository
    /**
     * Null until the first onStartCommand; once set, it marks the live-data observer as
     * registered, so repeated starts add no further observers.
     */
    private var presenter: UploadPresenter? = null

    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override fun getDispatcher() = lifecycleDispatcher

    fun stopUploading() {
        // API 33 and later take the flag form; older versions use the boolean form, where true
        // also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (presenter == null) {
            presenter = UploadPresenter(this, repository, uploadMediaRepository).apply {
                this@UploadService.observeInOwner(dataSource.getMediaToUploadLive()) { list ->
                    val changedList = mutableListOf<MediaToUpload>()
                    // A null list is treated as empty. Only items flagged as server containers
                    // that also have a containerId are kept; for example, an item whose
                    // isServerContainerId is null or false is dropped.
                    for (item in list.orEmpty()) {
                        if (item.isServerContainerId == true && item.containerId != null) {
                            changedList.add(item)
                        }
                    }
                    // The exception handler keeps a failure in one batch from cancelling the
                    // lifecycle scope and stopping later batches.
                    scope.launch(Dispatchers.Default + workQueue) { processChangedFiles(changedList) }

                }
            }
        } else {
            // On a repeated start the observer already exists, so only the cache check runs, and
            // it runs without the workQueue context.
            presenter?.scope?.launch(Dispatchers.Default) { presenter?.checkForCashed() }
        }
        withCheck {
            val nm =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O on; this channel id must match the one passed
                // to the builder below.
                var notificationChannel = NotificationChannel(
                    "PLAN_DOWNLOADER",
                    NotificationUtils.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(true)
                }
                notificationChannel =
                    NotificationUtils.enableChannelLights(notificationChannel)
                NotificationUtils.disableVibration(notificationChannel)
                notificationChannel = NotificationUtils.enableAppBadge(notificationChannel)
                nm.createNotificationChannel(notificationChannel)
            }
            val builder = NotificationCompat.Builder(this@UploadService, "PLAN_DOWNLOADER")
                .setOngoing(true)
                .setContentTitle("Uploading media")
                .setGroup("service")
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setVibrate(longArrayOf(0L))
            val foregroundNotification = builder.build()
            // The same id is used on every start, so repeated starts update one notification
            // rather than posting new ones.
            startForeground(1337, foregroundNotification)
        }
        // The base class's return value decides how the system restarts the service after killing
        // it.
        return super.onStartCommand(intent, flags, startId)
    }
}
