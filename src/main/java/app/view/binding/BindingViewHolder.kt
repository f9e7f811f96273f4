package app.view.binding

import android.view.View
import androidx.databinding.q_2
import androidx.databinding.DataBindingUtil

abstract class BindingViewHolder<B : q_2>(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The binding of the item view (made from its layout's tag when the view has none yet).
     */
    public val binding: B = DataBindingUtil.bind<B>(itemView)!!
}
