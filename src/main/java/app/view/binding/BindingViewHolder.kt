package app.view.binding

import android.view.View
import androidx.databinding.q_2
import androidx.databinding.DataBindingUtil

abstract class BindingViewHolder<B : q_2>(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The binding is derived from the item view, so the view must already carry that binding type.
     */
    public val binding: B = DataBindingUtil.getBinding<B>(itemView)!!
}
