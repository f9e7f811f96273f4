/*
 * Shows a list of HelpStrategy entries as rows inflated from list_item_theme_help, one row per
 * strategy in list order. onCreateViewHolder inflates the row and wraps it in the shared binding
 * through bindHelpRow. onBindViewHolder then fills that binding from the strategy at the given
 * position: the title and content text, an optional description block, and a colour set on a
 * GradientDrawable background. Only one kind of holder is ever created, so every holder can be
 * cast to ItemViewHolder.
 */
package app.help

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.strategies.HelpStrategy

import app.databinding.FacebookCrossPostBinding

import androidx.core.content.ContextCompat

class HelpThemeAdapter(
    val context: Context,
    val strategies: List<HelpStrategy>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(val binding: FacebookCrossPostBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = strategies.size

    /**
     * Rows are recycled, so every field is set on each bind. The description block is explicitly
     * shown or hidden here, so a reused row never keeps the previous strategy's visibility.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).let {
            strategies[position].let { s ->
                val binding = it.binding

                (binding.connectText as TextView).text = s.title
                (binding.infoIcon as TextView).text = s.content

                (binding.crossPostSwitch as ConstraintLayout).apply {

                    if (s.description.isNotEmpty()) {
                        isVisible = true
                        (binding.groupFacebook as TextView).text = s.description
                    } else {
                        // isGone takes the block out of the layout, so an empty description leaves
                        // no blank space.
                        isGone = true
                    }
                }

                (binding.errorText.background as GradientDrawable).apply {
                    // s.colorId must be a colour resource id. setColor changes the drawable's fill
                    // without replacing the errorText background.
                    setColor(
                        ContextCompat.getColor(
                            context,
                            s.colorId
                        )
                    )
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        return ItemViewHolder(
            bindHelpRow(
                c_2.l(parent).inflate(
                    R.layout.list_item_theme_help,
                    parent,
                    false
                )
            )
        )
    }
}

/**
 * The help row's form of the shared binding (its layoutType 4): the row's example block, content,
 * example, example label, title and colour dot of list_item_theme_help.
 */
private fun bindHelpRow(root: android.view.View) = FacebookCrossPostBinding(
    root as ConstraintLayout,
    root.findViewById<ConstraintLayout>(R.id.layout_example)!!,
    root.findViewById<TextView>(R.id.text_view_content)!!,
    root.findViewById<TextView>(R.id.text_view_example)!!,
    root.findViewById<TextView>(R.id.text_view_example_label)!!,
    root.findViewById<TextView>(R.id.text_view_title)!!,
    root.findViewById<android.view.View>(R.id.view_color)!!
)
