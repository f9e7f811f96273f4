/*
 * Holds the data binding already attached to a recycler item view.
 */
package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBarBaseBinding
import androidx.databinding.DataBindingUtil

internal class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws when the view has no binding or one of another type.
     */
    val binding = DataBindingUtil.getBinding<ProgressBarBaseBinding>(view) as ProgressBarBaseBinding
}
