/*
 * Renders strategies as cards in a RecyclerView. Each card shows a minus icon if it is the
 * strategy already in strategyGrid and a plus icon otherwise, plus a colour swatch, the label, and
 * a trailing view that is hidden on the last card. A click anywhere on the card goes to a
 * ClickListener built from the holder's adapter and the bound strategy.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import app.databinding.ChartCardBinding

class StrategyAdapter(val callback: CreatePageCallback) :
    RecyclerView.Adapter<PageViewHolder>() {

    /**
     * Drives getItemCount. Reassigning this or strategyGrid does not notify the RecyclerView, so a
     * notify call must follow before the cards change.
     */
    var strategies: List<Strategy> = listOf()
    var strategyGrid: StrategyGrid? = null

    override fun getItemCount() = strategies.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.adapter.strategies[position].apply {
            (holder.binding.firstView as android.widget.ImageView).setImageResource(
                if (id == holder.adapter.strategyGrid?.strategyId) R.drawable.ic_minus else R.drawable.ic_add
            )
            (holder.binding.secondView.background as GradientDrawable)
                .also { drawable ->
                    color?.split(",")?.map { it.trim().toInt() }.also { rgb ->
                        if (rgb?.size == 3) {
                            // color is a comma-separated RGB string, so "12, 200, 34" becomes
                            // argb(255, 12, 200, 34). A null colour or a part count other than
                            // three leaves the swatch as it was, and a non-integer part throws
                            // NumberFormatException.
                            drawable.setColor(Color.argb(255, rgb[0], rgb[1], rgb[2]))
                        }
                    }
                }
            holder.binding.textView.text = label
            // With 4 strategies only position 3 hides thirdView; INVISIBLE keeps its space.
            holder.binding.thirdView.visibility =
                if (position == holder.adapter.strategies.size - 1) View.INVISIBLE else View.VISIBLE
            holder.binding.root.setOnClickListener(ClickListener(1, holder.adapter, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        this,
        ChartCardBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_schedule_strategy,
                parent,
                false
            )
        )
    )
}
