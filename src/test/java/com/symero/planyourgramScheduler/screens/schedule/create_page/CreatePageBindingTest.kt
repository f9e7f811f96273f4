/*
 * Inflates the composer layout into a bare ComponentActivity and calls a
 * CreatePageActivityViewBinding instance on that activity to build the binding. Reaching two
 * nested views checks that the binding's lookups matched the layout.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.activity.ComponentActivity
import com.symero.planyourgramScheduler.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The composer's layout holds every view, of the type, that its binding builder looks up. */
@RunWith(RobolectricTestRunner::class)
class CreatePageBindingTest {

    @Test
    fun theComposerBindingIsBuiltFromItsLayout() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_schedule_post)
        // The builder object is invoked like a function, with the activity as its argument.
        val binding = CreatePageActivityViewBinding()(activity)
        assertNotNull(binding.feedRecycler.switchDiscloseContent)
        assertNotNull(binding.sheetBinding.crossPostBinding)
    }
}
