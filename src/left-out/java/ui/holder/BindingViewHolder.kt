package ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressBarBaseBinding
import kotlin.jvm.internal.l_2

internal class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast fails at runtime if the view is not bound to ProgressBarBaseBinding.
     */
    val binding = l_2.y(view) as ProgressBarBaseBinding
}
