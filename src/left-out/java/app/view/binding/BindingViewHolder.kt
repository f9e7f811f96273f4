package app.view.binding

import android.view.View
import androidx.databinding.q_2
import kotlin.jvm.internal.l_2

abstract class BindingViewHolder<B : q_2>(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The binding is derived from the item view, so the view must already carry that binding type.
     */
    public val binding: B = l_2.y(itemView)
}
