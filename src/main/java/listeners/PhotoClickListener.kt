package listeners

import android.view.View
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.SocialStartersFragment
import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption.CaptionViewHolder
import model.CaptionItem

/**
 * Click listener of list rows that runs one of several handlers picked by kind; the other
 * arguments are the row's binding, holder and item as that kind passes them.
 */
class PhotoClickListener(
    @JvmField val first: Any,
    @JvmField val kind: Int,
    @JvmField val second: Any,
    @JvmField val third: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                // A social starter's row picks it (a second tap on the picked one clears the pick);
                // one the plan locks stays blurred and cannot be picked.
                val holder = second as CaptionViewHolder
                val item = third as CaptionItem
                if (item.isFree) {
                    (holder.callback as SocialStartersFragment).viewModel.selectSocialStarter(item)
                }
            }
            else -> throw IllegalArgumentException("no click handler in the build for kind $kind")
        }
    }
}
