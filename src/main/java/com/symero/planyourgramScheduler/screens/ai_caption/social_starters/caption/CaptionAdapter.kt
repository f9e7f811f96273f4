/*
 * Displays caption items in a recycler list, with bracketed segments in bold and a background that
 * shows whether the caption is selected. A full bind styles the text, sets the icon click
 * listener, passes the item to the view holder's bind and picks the background. A payload bind
 * updates only what each payload carries. Every row holder gets the one callback passed to the
 * adapter.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import rensalix.DiffCallback
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.payloadItems
import databinding.ListItemSocialStarterCaptionBinding
import model.CaptionItem
import app.social.payload.CaptionContentPayload
import app.social.payload.CaptionSelectionPayload
import ui.results.TipListAdapter

class CaptionAdapter(
    val callback: CaptionCallback
) : TipListAdapter<CaptionItem, CaptionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: CaptionViewHolder, position: Int) {
        val caption = getItem(position)
        with(holder.binding) {
            tvCaption.apply {
                // Text inside square brackets is shown in bold
                val regex = "\\[.*?]".toRegex()
                // For "[Hi] you" the match range is 0..3, which maps to (0, 4), so the brackets
                // themselves are bold too.
                val pairs = regex.findAll(caption.content)
                    .map(BracketPairMapper)
                    .toList()
                val spanText = SpannableString(caption.content)
                for ((start, end) in pairs) {
                    spanText.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                setText(spanText, TextView.BufferType.SPANNABLE)
            }
            iconView.setOnClickListener(com.google.android.material.snackbar.a(14, holder, caption))
            holder.bind(caption)
            root.setBackgroundResource(if(caption.isSelected) R.drawable.bg_social_starter_caption_selected else R.drawable.bg_social_starter_caption_unselected)
        }
    }

    override fun onBindViewHolder(
        holder: CaptionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list asks for a full rebind, so it goes to the two-argument overload.
        if (payloads.isNotEmpty()) {
            for (item in payloads.payloadItems()) {
                when (item) {
                    is CaptionContentPayload -> {
                        holder.bind(item.socialStarter)
                    }
                    is CaptionSelectionPayload -> {
                        val isSelected = item.isSelected
                        // Only the background changes here; the text and its bold spans stay as
                        // they were.
                        holder.binding.root.setBackgroundResource(if (isSelected)
                            R.drawable.bg_social_starter_caption_selected
                        else
                            R.drawable.bg_social_starter_caption_unselected)
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val binding = ListItemSocialStarterCaptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CaptionViewHolder(binding, callback)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffCallback(5)
    }
}
