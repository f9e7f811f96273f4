package com.symero.planyourgramScheduler

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextUiState
import com.symero.planyourgramScheduler.screens.schedule.alttext.components.AddAltTextBox
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 21, alt text: the alt-text box, drawn by Compose in the app started from the launcher, counts the text
 * against the limit.
 */
@RunWith(RobolectricTestRunner::class)
class AltTextTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        backend = AppStart.startBackend()
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    @Test
    fun theBoxCountsTheTextAgainstTheLimit() {
        val activity = AppStart.launch()
        val view = ComposeView(activity)
        view.setContent { AddAltTextBox(uiState = AddAltTextUiState("abc", false, 2), handleEvent = {}) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(view).toString(), "3/2" in texts(view))
    }

    companion object {
        /** The texts Compose shows in a view, from its semantics tree. */
        fun texts(view: ComposeView): List<String> {
            val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            fun walk(node: SemanticsNode): List<String> =
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
                    node.children.flatMap(::walk)
            return walk(root)
        }
    }
}
