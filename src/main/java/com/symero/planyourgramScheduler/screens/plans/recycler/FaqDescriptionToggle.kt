/*
 * Shows or hides an FAQ item's answer with a 300 ms animated transition on its parent list,
 * pointing the arrow up while the answer is open and down while it is closed.
 */
package com.symero.planyourgramScheduler.screens.plans.recycler

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.symero.planyourgramScheduler.R
import app.databinding.FaqBaseBinding

// Expands or collapses the answer with an animated transition and flips the arrow icon.
fun FaqItemViewHolder.toggleDescription() {
    // The item must be attached to a ViewGroup parent when this runs, or this cast throws.
    val parent = itemView.parent as ViewGroup
    val transition: Transition = AutoTransition()
    transition.duration = 300
    // Begins before any visibility change so the transition captures the old layout and animates
    // into the new one.
    TransitionManager.beginDelayedTransition(parent, transition)
    val binding = binding as FaqBaseBinding
    val description = binding.textDescription
    val visible = description.visibility == View.VISIBLE
    val imageView = binding.imageView
    description.isVisible = !visible
    if (!visible) {
        imageView.setImageResource(R.drawable.ic_keyboard_arrow_up)
    } else {
        imageView.setImageResource(R.drawable.ic_keyboard_arrow_down)
    }
}
