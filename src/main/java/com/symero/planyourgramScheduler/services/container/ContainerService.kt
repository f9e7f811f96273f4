/*
 * Runs a sticky Android service that takes media paths from a start intent and hands them to a
 * ContainerPresenter to be saved. The companion's factory packs the paths, the carousel flag, the
 * container type and optional ids into extras, writing an absent user id as 0. onStartCommand
 * reads these back under the same keys. The presenter is created on the first start and then kept,
 * so later starts reuse it and its coroutine scope. A start that passes the early returns moves
 * the service to the foreground. It then saves the new paths on the IO dispatcher or, with none,
 * asks the presenter to check stored uploads.
 */
package com.symero.planyourgramScheduler.services.container

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.data.exception.withCheck
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt.typeFromString
import com.symero.planyourgramScheduler.data.source.DataSource
import androidx.lifecycle.ServiceLifecycleDispatcher
import com.symero.planyourgramScheduler.data.model.ContainerType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.service.LifecycleService

class ContainerService : LifecycleService(), ContainerCallback {
    @Inject
    lateinit var repository: DataSource

    /**
     * Null until the first start and never cleared here, which is what lets a later start without
     * paths return at once.
     */
    var presenter: ContainerPresenter? = null

    private val lifecycleRegistry = ServiceLifecycleDispatcher(this)
    override fun getDispatcher() = lifecycleRegistry

    /**
     * Every path returns START_STICKY, so the system may restart the service with a null intent;
     * the null check below answers that by only creating the presenter.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val newMedias = intent?.getStringArrayListExtra("paths").orEmpty()
        // An empty start with a live presenter does nothing, while an empty start without one
        // still builds the presenter and goes on to the stored-upload check.
        if (newMedias.isEmpty() && presenter != null) {
            return START_STICKY
        } else if (presenter == null) {
            presenter = ContainerPresenter(this, repository)
        }
        if (intent == null) {
            return START_STICKY
        }
        val containerType = intent.getStringExtra("container_type")
        // A missing container type throws here, so every non-null intent that gets this far must
        // carry one.
        containerType!!
        val type = typeFromString(containerType)
        val isCarousel = intent.getBooleanExtra("is_carousel", true)
        // 0 is the factory's marker for no user: a null userId is written as 0 and read back as
        // null, and a real id of 0 also comes back as null.
        var userId: Int? = intent.getIntExtra("user_id", DEFAULT_VALUE)
        if (userId == DEFAULT_VALUE) userId = null

        withCheck {
            val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel: NotificationChannel = NotificationUtils.createUploaderChannel()
                channel.setBypassDnd(true)
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                NotificationUtils.disableVibration(channel)
                notificationManager.createNotificationChannel(channel)
            }
            var builder: NotificationCompat.Builder = NotificationCompat.Builder(this@ContainerService, "PLAN_UPLOADER").apply {
                setOngoing(true)
                setVibrate(longArrayOf(0.toLong()))
                setDefaults(Notification.DEFAULT_LIGHTS)
                setCategory(Notification.CATEGORY_SERVICE)
                setSmallIcon(android.R.drawable.stat_sys_upload)
                setContentText("Create media")
            }
            val notification: Notification = builder.build()
            startForeground(1338, notification)
        }

        // With no paths this is reached only when the presenter was just created, since an empty
        // start with an existing presenter returned above.
        if (newMedias.isEmpty()) {
            presenter?.checkForCashed(mutableListOf())
        } else {
            // All extras are read here on the calling thread before the launch; the coroutine only
            // gets the values already read.
            presenter?.let { repeatingLogic ->
                val imagesDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val accountPlatform = intent.getStringExtra("account_platform")
                val placeholderId = intent.getStringExtra("placeholder_target_id")
                val sourceUploadType = intent.getStringExtra("mixpanel_event_upload_type")
                val collectionId = intent.getStringExtra("EXTRA_COLLECTION_ID")
                // The presenter's handler is added to the context, so an exception in the save
                // does not crash the service; the handler takes it out of the foreground.
                lifecycleScope.launch(repeatingLogic.scope + Dispatchers.IO) {
                    saveFilesLocally(userId, repeatingLogic, newMedias, placeholderId, sourceUploadType, accountPlatform, collectionId, imagesDir, isCarousel, type)
                }
            }
            // After the launch, this intent's user id extra is set back to the 0 marker, so a
            // later read of the same intent gives no user; the coroutine keeps the userId it
            // already captured.
            intent.putExtra("user_id", DEFAULT_VALUE)
        }
        return START_STICKY
    }


    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * The start of the service for the given media paths; with none it goes on with the
         * uploads already stored.
         */
        fun createUploadServiceIntent(
            context: Context,
            paths: ArrayList<String>,
            isCarousel: Boolean,
            containerType: ContainerType,
            userId: Int? = null,
            accountPlatform: String? = null,
            placeholderTargetId: String? = null,
            uploadType: String? = null,
            collectionId: String? = null
        ) = Intent(context, ContainerService::class.java)
            .putStringArrayListExtra("paths", paths)
            .putExtra("is_carousel", isCarousel)
            .putExtra("container_type", containerType.type)
            .putExtra("user_id", userId ?: DEFAULT_VALUE)
            .putExtra("account_platform", accountPlatform)
            .putExtra("placeholder_target_id", placeholderTargetId)
            .putExtra("mixpanel_event_upload_type", uploadType)
            .putExtra("EXTRA_COLLECTION_ID", collectionId)
    }
}
