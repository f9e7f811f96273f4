package com.symero.planyourgramScheduler

import android.content.ClipboardManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.schedule.create_page.copy
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashTagSetListItemView
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagListSavedFragment
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsFragmentViewModel
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagsTabsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * In the composer: from the composer of a signed-in user started from the launcher, the
 * hashtags button opens the hashtag tabs; a saved set's "add to caption" puts its tags under the
 * post's caption, and back closes the tabs; tags picked in a set opened by its header are copied together.
 */
@RunWith(RobolectricTestRunner::class)
class HashtagTabsTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        val token = MainScreenTest.register(backend, "ann@example.com")
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    /** The composer's saved hashtags tab, listing a set "Holiday" of #summer and #sea that the user saved. */
    private fun savedSetHoliday(): Triple<CreatePageActivity, HashtagListSavedFragment, RecyclerView> {
        val main = AppStart.launch()
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, Bundle())).setup().get()

        composer.findViewById<View>(R.id.navigation_hashtags)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") as HashtagsTabsFragment
        assertTrue(HomeGridTest.waitFor {
            tabs.requireView().measure(0, 0)
            tabs.requireView().layout(0, 0, 1000, 2000)
            tabs.childFragmentManager.fragments.any { it is HashtagListSavedFragment && it.view != null }
        })
        val saved = tabs.childFragmentManager.fragments.first { it is HashtagListSavedFragment } as HashtagListSavedFragment
        val sets = ViewModelProvider(saved, saved.viewModelFactory)[HashtagsFragmentViewModel::class.java]
        // A set saved by the user, as the set editor saves it (to the backend and the local store).
        val accountId = composer.viewModel.state.activeAccountId.takeIf { it != 0 }
            ?: runBlocking { sets.dataSource.getLocalUser()!!.activeAccountId!! }
        runBlocking { sets.dataSource.createHashSet("Holiday", accountId, mutableListOf("summer", "sea")) }

        val list = saved.requireView().findViewById<RecyclerView>(R.id.rv_sets)!!
        assertTrue(HomeGridTest.waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(0) != null && sets.state.isEditor
        })
        return Triple(composer, saved, list)
    }

    @Test
    fun aSavedSetIsAddedToTheCaptionFromTheComposersHashtagTabs() {
        val (composer, _, list) = savedSetHoliday()
        // The caption is set once the composer has loaded (a load finishing later would replace it).
        composer.viewModel.state = composer.viewModel.state.copy(
            updatedContainer = MediaContainer(containerType = ContainerType.POST, caption = "Sunny day"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_add_to_caption)!!.performClick()
        assertEquals("Sunny day\n\n•\n•\n•\n#summer #sea ", composer.viewModel.state.updatedContainer!!.caption)

        composer.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") == null)
    }

    /** Presses the tag at a position of a set row's tag list: a long press, or a tap. */
    private fun press(tags: RecyclerView, position: Int, long: Boolean) {
        val tag = tags.findViewHolderForAdapterPosition(position)!!.itemView
        val x = tag.left + tag.width / 2f
        val y = tag.top + tag.height / 2f
        val down = SystemClock.uptimeMillis()
        tags.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (long) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        tags.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tagsPickedInAnOpenedSavedSetAreCopiedTogether() {
        val (composer, saved, list) = savedSetHoliday()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as HashTagSetListItemView
        val tags = row.binding.tagsList
        // A set shows its tags once its header is tapped.
        assertEquals(View.GONE, row.binding.collapsingContainer.visibility)
        row.binding.headerContainer.performClick()
        assertEquals(View.VISIBLE, row.binding.collapsingContainer.visibility)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val bar = saved.requireView().findViewById<View>(R.id.container_copy_selection)!!
        val count = saved.requireView().findViewById<TextView>(R.id.text_selected_tags_count)!!

        // A tap picks nothing until a long press has started picking.
        press(tags, 1, long = false)
        assertEquals(View.GONE, bar.visibility)
        press(tags, 0, long = true)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("1", count.text.toString())
        press(tags, 1, long = false)
        assertEquals("2", count.text.toString())
        // A second tap puts a tag back.
        press(tags, 0, long = false)
        assertEquals("1", count.text.toString())
        press(tags, 0, long = false)

        saved.requireView().findViewById<View>(R.id.text_copy)!!.performClick()
        val clipboard = composer.getSystemService(ClipboardManager::class.java)
        assertEquals("#sea #summer", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        // The bar's exit drops the picked tags.
        saved.requireView().findViewById<View>(R.id.iv_search_exit)!!.performClick()
        assertEquals(View.GONE, bar.visibility)
        // A long press on the header starts the editor's drag, with no word on the role.
        row.binding.headerContainer.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(composer.getString(R.string.invalid_user_role), ShadowToast.getTextOfLatestToast())
    }
}
