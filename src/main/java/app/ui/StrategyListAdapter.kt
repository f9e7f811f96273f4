/*
 * Turns Strategy items into list rows and passes row taps to the callback. onCreateViewHolder
 * inflates the strategy row layout and looks up five child views. It wraps them in a
 * ChartCardBinding inside a StrategyViewHolder that also holds the callback. onBindViewHolder
 * fills that binding from the item at the given position: it sets one view's background color and
 * the label text, and gives three views their own StrategyClickListener.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import app.databinding.ChartCardBinding
import adapters.AdapterDefaults
import ui.results.TipListAdapter
import views.ViewFinder

open class StrategyListAdapter(
    private val callback: StrategyCallback,
) : TipListAdapter<Strategy, RecyclerView.ViewHolder>(
    AdapterDefaults.createDefaultHolder(),
) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only holders made by onCreateViewHolder pass this cast; any other holder makes it throw.
        holder as StrategyViewHolder
        val strategy = getItem(position) as Strategy
        val binding = holder.binding
        val background = binding.thirdView.background
        (background as GradientDrawable).setColor(Color.parseColor(strategy.colorHex))
        binding.textView.text = strategy.label
        (binding.extraView as ImageView).setOnClickListener(StrategyClickListener(holder, strategy, 0))
        binding.firstView.setOnClickListener(StrategyClickListener(holder, strategy, 1))
        binding.secondView.setOnClickListener(StrategyClickListener(holder, strategy, 2))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_placeholder_strategy, parent, false)
        // missingId always holds the ID being looked up, so if the first three lookups succeed and
        // layout_add_container's fails, the throw reports layout_add_container.
        var missingId = R.id.iv_delete
        val ivDelete = ViewFinder.findChildViewById(R.id.iv_delete, view) as ImageView?
        if (ivDelete != null) {
            missingId = R.id.iv_edit
            val ivEdit = ViewFinder.findChildViewById(R.id.iv_edit, view) as ImageView?
            if (ivEdit != null) {
                missingId = R.id.layout_add_container
                val layoutAddContainer =
                    ViewFinder.findChildViewById(R.id.layout_add_container, view) as LinearLayout?
                if (layoutAddContainer != null) {
                    missingId = R.id.tv_name
                    val tvName = ViewFinder.findChildViewById(R.id.tv_name, view) as TextView?
                    if (tvName != null) {
                        missingId = R.id.view_color_rect
                        val viewColorRect = ViewFinder.findChildViewById(R.id.view_color_rect, view)
                        if (viewColorRect != null) {
                            // The cast requires the layout's root view to be a ConstraintLayout.
                            val binding = ChartCardBinding(
                                view as ConstraintLayout,
                                ivDelete,
                                ivEdit,
                                layoutAddContainer,
                                tvName,
                                viewColorRect,
                            )

                            return StrategyViewHolder(binding, callback)
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
