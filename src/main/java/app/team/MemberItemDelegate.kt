/*
 * Binds MemberItemModel rows in a delegate-based RecyclerView. isForItem claims only
 * MemberItemModel, and createViewHolder inflates the member layout and wraps its binding in a
 * StatusBadgeViewHolder together with this delegate. Both bind paths reach the static bindMember,
 * which sets the click handler, the status badge, the name width rules, up to three brand chips
 * with a "+N" overflow label, the guideline offset, the name and the email. A bind with payloads
 * leaves the row untouched.
 */
package app.team

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter.WorkspaceActions
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.`MemberItemModel$Status`
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.BrandInfo
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate
import app.databinding.ViewHolderSettingsMemberBinding

class MemberItemDelegate(
    callback: WorkspaceActions
) : ItemDelegate() {

    /**
     * The constructor's WorkspaceActions is stored as a MemberListCallback, and row clicks reach
     * onMember through viewHolder.item.callback.
     */
    val callback: MemberListCallback = callback

    /**
     * The layout id serves as the view type and is also the layout inflated in createViewHolder,
     * so the two stay matched.
     */
    override fun getViewType(): Int = R.layout.view_holder_settings_member

    override fun isForItem(item: DelegateItem): Boolean = item is MemberItemModel

    /**
     * Both casts depend on isForItem having matched; any other item type throws
     * ClassCastException.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: DelegateItem) {
        bindMember(viewHolder as StatusBadgeViewHolder, item as MemberItemModel)
    }

    /**
     * A full bindMember runs only when payloads is empty.
     */
    override fun bindViewHolderWithPayloads(
        viewHolder: RecyclerView.ViewHolder,
        item: DelegateItem,
        payloads: List<*>
    ) {
        val holder = viewHolder as StatusBadgeViewHolder
        val model = item as MemberItemModel

        if (payloads.isNotEmpty()) {
            // Payload updates currently change nothing.
            for (payload in FlowUtils.flatten(payloads)) {
            }
        } else {
            bindMember(holder, model)
        }
    }

    /**
     * The view is inflated without attaching it to parent, as RecyclerView requires.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_settings_member, parent, false)
        return StatusBadgeViewHolder(this, ViewHolderSettingsMemberBinding.bind(view))
    }

    companion object {
        @JvmStatic
        fun bindMember(viewHolder: StatusBadgeViewHolder, item: MemberItemModel) {
            val binding = viewHolder.binding

            // The listener is replaced on every bind, so a recycled row always reports the current
            // item's memberId and workspaceId.
            binding.root.setOnClickListener { viewHolder.item.callback.onMember(item.memberId, item.workspaceId) }

            // PENDING and OWNER each set text, colour and background before showing the badge, and
            // NONE only hides it.
            when (item.status) {
                `MemberItemModel$Status`.PENDING -> binding.tvBadge.run {
                    setText(R.string.settings_team_pending)
                    setTextColor(ContextCompat.getColor(FlowUtils.getViewContext(viewHolder), R.color.dark_gray))
                    setBackgroundResource(R.drawable.bg_member_pending)
                    show()
                }
                `MemberItemModel$Status`.OWNER -> binding.tvBadge.run {
                    setText(R.string.settings_team_owner)
                    setTextColor(ContextCompat.getColor(FlowUtils.getViewContext(viewHolder), R.color.colorAccent))
                    setBackgroundResource(R.drawable.bg_ai_caption_history_count)
                    show()
                }
                `MemberItemModel$Status`.NONE -> binding.tvBadge.run { hide() }
            }

            // Any status other than NONE counts as having a status for the layout below.
            val hasStatus = (item.status != `MemberItemModel$Status`.NONE)

            // Without a badge the name stretches up to the first brand; with one it wraps its content.
            binding.tvName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Width 0 makes the name fill its constraints up to the first brand, while -1 is
                // ConstraintLayout's unset value and drops that end constraint.
                width = if (hasStatus) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                endToStart = if (hasStatus) -1 else R.id.tv_first_brand
            }
            // With a badge, the name is capped at 30% of the x value returned by b_2.n, so an x of
            // 1080 gives 324.
            binding.tvName.maxWidth = if (hasStatus) {
                (com.bumptech.glide.b_2.n(FlowUtils.getViewContext(viewHolder)).x * 0.3).toInt()
            } else {
                Int.MAX_VALUE
            }

            val brands = item.brands

            // With five brands, all three chips show and the label reads "+2"; with two brands,
            // only the first two chips show and the label stays hidden.
            binding.tvFirstBrand.isVisible = brands.isNotEmpty()
            brands.firstOrNull()?.let { StatusBadgeViewHolder.bindStatus(binding.tvFirstBrand, it as BrandInfo) }

            binding.tvSecondBrand.isVisible = brands.size >= 2
            brands.getOrNull(1)?.let { StatusBadgeViewHolder.bindStatus(binding.tvSecondBrand, it as BrandInfo) }

            binding.tvThirdBrand.isVisible = brands.size >= 3
            brands.getOrNull(2)?.let { StatusBadgeViewHolder.bindStatus(binding.tvThirdBrand, it as BrandInfo) }

            // The label text is set even when it is hidden, and it only shows when there are more
            // than three brands.
            val additional = brands.size > 3
            binding.tvAdditionalBrands.run {
                isVisible = additional
                text = "+" + (brands.size - 3)
            }

            // The guideline end gets 42 when the overflow label shows and 50 otherwise, passed
            // through c_2.k.
            binding.guideline.setGuidelineEnd(com.bumptech.glide.c_2.k(if (additional) 42 else 50))

            binding.tvName.setText(item.fullName)
            // A null email hides the field, and its text is still set to null.
            binding.tvEmail.isVisible = item.email != null
            binding.tvEmail.text = item.email
        }
    }

}
