/*
 * Shows a dialog that lists the YouTube visibility options as single-choice rows and reports the
 * picked option's enum name through a callback. The caller passes the current visibility name
 * under VISIBILITY_ARG, which marks the matching row as checked. Tapping a row maps its title
 * string resource back to the enum, invokes onSelectVisibility, then dismisses.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.visibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.choice.ItemClickListener
import app.choice.ItemSpacingDecoration
import app.choice.SingleChoiceAdapter
import app.choice.SingleChoiceItem
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.media.YouTubeVisibility
import com.symero.planyourgramScheduler.databinding.DialogVisibilityYoutubeBinding

class YoutubeVisibilityDialog() : DialogFragment(), ItemClickListener {

   private val binding by viewBinding(DialogVisibilityYoutubeBinding::bind)
   /**
    * The adapter gets this dialog as its click listener, so tapped rows come back through
    * onOptionSelected.
    */
   private val adapter = SingleChoiceAdapter(this)

   /**
    * The default does nothing, so the caller must set this before a row is tapped.
    */
   var onSelectVisibility: (String) -> Unit = {}

   /**
    * item is the title string resource of the tapped row; any other id skips the callback but
    * still dismisses.
    */
   override fun onOptionSelected(item: Int) {
      val visibility = when (item) {
         R.string.youtube_visibility_public -> YouTubeVisibility.public
         R.string.youtube_visibility_private -> YouTubeVisibility.private
         R.string.youtube_visibility_unlisted -> YouTubeVisibility.unlisted
         else -> null
      }

      visibility?.let { onSelectVisibility(it.name) }
      dismiss()
   }

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
   ): View {
      return inflater.inflate(R.layout.dialog_visibility_youtube, container, false)
   }

   override fun onStart() {
      styleDialog()
      super.onStart()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      with(binding) {
         rvOptions.addItemDecoration(ItemSpacingDecoration())
         rvOptions.adapter = adapter
      }

      // requireArguments throws if the dialog was shown without arguments, and a null or unmatched
      // value leaves every row unchecked.
      val visibilityArg: String? = requireArguments().getString(VISIBILITY_ARG)

      // Builds one row per enum constant, in declaration order.
      adapter.submitList(YouTubeVisibility.values().map { visibility ->
         when (visibility) {
            YouTubeVisibility.public -> SingleChoiceItem(R.string.youtube_visibility_public, R.string.youtube_visibility_public_subtitle, visibility.name == visibilityArg)
            YouTubeVisibility.private -> SingleChoiceItem(R.string.youtube_visibility_private, R.string.youtube_visibility_private_subtitle, visibility.name == visibilityArg)
            YouTubeVisibility.unlisted -> SingleChoiceItem(R.string.youtube_visibility_unlisted, R.string.youtube_visibility_unlisted_subtitle, visibility.name == visibilityArg)
         }
      })
   }

   companion object {
      const val VISIBILITY_ARG = "VISIBILITY_ARG"
   }
}
