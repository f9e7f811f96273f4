/*
 * Shows each prompt as a TextView tile with its label, painted in the prompt's colour when that
 * colour parses. When a tile is created, its layout background is stored in the view's tag. A
 * recycled tile can then have that background rebuilt after an earlier bind recoloured it.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.themes.Prompt

/** The prompts of an industry's template: one tile a prompt, its label on the prompt's colour. */
class PromptAdapter(
    private val prompts: List<Prompt>,
    private val containerType: ContainerType,
    private val platform: String,
) : RecyclerView.Adapter<PlaceholderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_prompt, parent, false) as TextView
        // If the layout has no background, the tag is null, and a prompt without a colour leaves
        // the tile with no background.
        view.tag = view.background?.constantState
        return PlaceholderViewHolder(TwoTextBinding2(view, view, 0))
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        val prompt = prompts[position]
        holder.binding.firstText.text = prompt.label
        // A prompt without a readable colour keeps the tile's own background.
        val colour = prompt.colorHex?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        // Without the else branch, a recycled tile would keep the previous prompt's colour.
        if (colour != null) holder.binding.firstText.setBackgroundColor(colour)
        else holder.binding.firstText.background = (holder.binding.firstText.tag as? Drawable.ConstantState)?.newDrawable()
    }

    override fun getItemCount() = prompts.size
}
