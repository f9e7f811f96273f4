/*
 * Tests CreatePageViewModel with its Account, DataSource and SubscriptionFeatureRepository
 * replaced by reflective proxies, and sets platform, container type and brand time zone by copying
 * its state directly. validateMedia covers the media rules, and isPostLimitReached with
 * checkScheduleLimit covers the post limits. saveContainer is checked against a DataSource proxy
 * that records method names, and editor rights come from a LiveData that the DataSource proxy
 * hands back. Scheduling is checked through changeScheduledTimeAndAutoPost and
 * validateScheduledTime. The main looper is idled before results are read from LiveData.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.symero.planyourgramScheduler.data.model.user.AccountWithBusinessBrand
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserBusiness
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError
import metadata.ImageMetadata
import metadata.VideoMetadata
import com.symero.planyourgramScheduler.screens.schedule.SaveOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The composer's rules a scheduled post rests on: media limits per platform, post limits, the time. */
@RunWith(RobolectricTestRunner::class)
class CreatePageRulesTest {

    /**
     * A method returning a primitive boolean gets false, and every other method gets null, because
     * a null returned for a primitive boolean would throw.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == java.lang.Boolean.TYPE) false else null
    } as T

    /**
     * POST is the default container type. The brand time zone is fixed to UTC, so time checks do
     * not depend on the machine's zone.
     */
    private fun viewModel(platform: String, type: ContainerType = ContainerType.POST) =
        CreatePageViewModel(none<Account>(), none<DataSource>(), none<SubscriptionFeatureRepository>()).apply {
            state = state.copy(accountPlatform = platform, draftContainerType = type, brandTimezone = "UTC")
        }

    /**
     * The defaults describe a 1080 by 1350, 10 MB, 30-second, 30 fps video, which passes the
     * IG_BUSINESS post rules below. Each case overrides only the value it tests.
     */
    private fun video(width: Int = 1080, height: Int = 1350, sizeMb: Double = 10.0, duration: Int = 30, frameRate: Int? = 30) =
        VideoMetadata(1, width, height, sizeMb, "video/mp4", duration, frameRate, true)

    @Test
    fun theFirstBrokenMediaRuleOfThePlatformIsReported() {
        val tikTok = viewModel("TIKTOK")
        // TikTok accepts 23 fps and rejects 22 as too low and 61 as too high.
        assertEquals(null, tikTok.validateMedia(video(frameRate = 23)))
        assertEquals(MediaMetaDataError.FRAME_RATE_LOW_TIKTOK, tikTok.validateMedia(video(frameRate = 22)))
        assertEquals(MediaMetaDataError.FRAME_RATE_HIGH_TIKTOK, tikTok.validateMedia(video(frameRate = 61)))
        // At 301 seconds the duration error is reported even though 10 fps also breaks the
        // frame-rate rule. Duration is therefore checked ahead of frame rate.
        assertEquals(MediaMetaDataError.FILE_DURATION_TIKTOK, tikTok.validateMedia(video(duration = 301, frameRate = 10)))
        // A png image fails on format. A JPG written in upper case passes the format check, but at
        // 1200 by 1600 it fails on dimensions.
        assertEquals(MediaMetaDataError.FORMAT_IMAGE_TIKTOK, tikTok.validateMedia(ImageMetadata(1, 1080, 1920, 1.0, "png")))
        assertEquals(MediaMetaDataError.DIMENSION_IMAGE_TIKTOK, tikTok.validateMedia(ImageMetadata(1, 1200, 1600, 1.0, "JPG")))
        // A square 1080 by 1080 video breaks the YouTube orientation rule. A 2-second video is too
        // short for LINKEDIN_PAGES.
        assertEquals(MediaMetaDataError.FILE_ORIENTATION_YOUTUBE, viewModel("YOUTUBE").validateMedia(video(width = 1080, height = 1080)))
        assertEquals(MediaMetaDataError.FILE_DURATION_LINKEDIN_SHORT, viewModel("LINKEDIN_PAGES").validateMedia(video(duration = 2)))
        val instagram = viewModel("IG_BUSINESS")
        assertEquals(null, instagram.validateMedia(video()))
        // For an IG_BUSINESS post, 1080 by 1920 is too tall and 61 seconds is too long, while a
        // REEL accepts both.
        assertEquals(MediaMetaDataError.DIMENSION_TALL, instagram.validateMedia(video(width = 1080, height = 1920)))
        assertEquals(MediaMetaDataError.DURATION_LONG, instagram.validateMedia(video(duration = 61)))
        assertEquals(null, viewModel("IG_BUSINESS", ContainerType.REEL).validateMedia(video(width = 1080, height = 1920, duration = 61)))
    }

    @Test
    fun theNextPostCountsTowardsTheLimitButTheScheduleLimitFiresOnlyOnceItIsMet() {
        val composer = viewModel("IG_BUSINESS")
        // Posted plus scheduled is 7 + 2 = 9 of 10. Counting the next post, 9 + 1, reaches the
        // limit, but the schedule limit still has room. At 8 + 2 = 10 the schedule limit is met.
        composer.state = composer.state.copy(mediaPostedLimit = 10, brand = Brand(postedCountMonth = 7, scheduledCount = 2))
        assertTrue(composer.isPostLimitReached)
        assertFalse(composer.checkScheduleLimit())
        composer.state = composer.state.copy(brand = Brand(postedCountMonth = 8, scheduledCount = 2))
        assertTrue(composer.checkScheduleLimit())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, composer.remainingPostsLive.value)
        // With no limit set, the post limit is not reached.
        composer.state = composer.state.copy(mediaPostedLimit = null)
        assertFalse(composer.isPostLimitReached)
    }

    @Test
    fun anAutoPostThatBreaksARuleIsNotSentUntilTheUserAgrees() = runBlocking {
        // Every DataSource method name called is recorded, so an empty list shows that no request
        // was made.
        val sent = mutableListOf<String>()
        val dataSource = Proxy.newProxyInstance(DataSource::class.java.classLoader, arrayOf(DataSource::class.java)) { _, m, _ ->
            sent += m.name
            null
        } as DataSource
        // The scheduled time is the current moment, formatted in UTC to match the brand time zone.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // Each composer starts from an empty original container and an updated one with a caption,
        // the scheduled time and auto-post on. The UI state says the user may auto-post and has
        // media.
        fun composer(platform: String) = CreatePageViewModel(none<Account>(), dataSource, none<SubscriptionFeatureRepository>()).apply {
            state = state.copy(accountPlatform = platform, igScheduledDaily = 50, originalContainer = MediaContainer(),
                updatedContainer = MediaContainer(caption = "Hi", scheduledFor = now, canAutoPost = true))
            uiState.update { it.copy(userCanAutoPost = true, hasMedia = true, hasScheduledMedia = true) }
        }
        // A TikTok auto-post needs a privacy level first; an Instagram one today must stay within 50 a day.
        val tikTok = composer("TIKTOK")
        // With SaveOption.NONE, both saves must stop at the rule checks before any DataSource
        // call.
        tikTok.saveContainer(SaveOption.NONE)
        val instagram = composer("IG_BUSINESS")
        instagram.saveContainer(SaveOption.NONE)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, TikTok asks for its disclosure step and IG_BUSINESS raises its cross-post
        // event.
        assertEquals(true, tikTok.tikTokDisclosureLive.value)
        assertEquals(Unit, instagram.crossPostEvent.value)
        assertTrue(sent.isEmpty())
        // IGNORE_AUTO_POST_WARNING lets the IG_BUSINESS save go through, and it makes exactly one
        // DataSource call, updateContainer.
        instagram.saveContainer(SaveOption.IGNORE_AUTO_POST_WARNING)
        assertEquals(listOf("updateContainer"), sent)
    }

    @Test
    fun onlyARoleThatMayManageContentMakesTheUserAnEditorOfTheComposer() {
        // The proxy hands out this LiveData for the user lookup, so setting its value drives the
        // composer's subscription.
        val stored = MutableLiveData<UserWithAccountWithBusinessWithBrand?>()
        val dataSource = Proxy.newProxyInstance(DataSource::class.java.classLoader, arrayOf(DataSource::class.java)) { _, m, _ ->
            if (m.name == "getUserWithAccountWithBusinessWithBrandLiveData") stored else null
        } as DataSource
        val composer = CreatePageViewModel(none<Account>(), dataSource, none<SubscriptionFeatureRepository>())
        // The composer subscribes before any value is set, so each later assignment reaches it.
        composer.subscribeAccountFlow()
        // User 2 on account 7 of a workspace that user 1 owns, with the team's role id (3 view only, 2 editor).
        fun member(roleId: Int) = UserWithAccountWithBusinessWithBrand(User(id = 2, activeAccountId = 7), AccountWithBusinessBrand(
            UserAccount(id = 7), UserBusiness(ownerId = 1), null, listOf(TeamMember(id = 2, accountId = 7, roleId = roleId))))
        // Each new value needs an idle pass before editorLive reflects it, and state.isEditor
        // follows editorLive.
        stored.value = member(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, composer.editorLive.value)
        stored.value = member(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, composer.editorLive.value)
        assertTrue(composer.state.isEditor)
    }

    @Test
    fun aScheduledTimeIsValidOnlyInTheFutureAndSchedulingSwitchesAutoPostOn() {
        val composer = viewModel("IG_BUSINESS")
        composer.state = composer.state.copy(originalContainer = MediaContainer(), updatedContainer = MediaContainer())
        // A past time still turns auto-post on; only validateScheduledTime marks that time as
        // invalid.
        composer.changeScheduledTimeAndAutoPost("2000-01-01 10:00:00")
        assertEquals(true, composer.state.updatedContainer?.canAutoPost)
        composer.validateScheduledTime()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, composer.isScheduleValid.value)
        // A far-future time is valid, and it is copied into the container LiveData.
        composer.changeScheduledTimeAndAutoPost("2999-01-01 10:00:00")
        composer.validateScheduledTime()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, composer.isScheduleValid.value)
        assertEquals("2999-01-01 10:00:00", composer.containerLive.value?.scheduledFor)
        // A null time turns auto-post back off.
        composer.changeScheduledTimeAndAutoPost(null)
        assertEquals(false, composer.state.updatedContainer?.canAutoPost)
    }
}
