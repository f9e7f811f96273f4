package app.strategies

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridFragment

/** The strategies screen's posts page, for [platform] (Instagram's, or a one-page platform's posts). */
class PostStrategiesGridFragment(override val platform: String = "IG_BUSINESS") : StrategiesGridFragment() {
    override val containerType = ContainerType.POST
}

/** The strategies screen's stories page (Instagram). */
class StoryStrategiesGridFragment : StrategiesGridFragment() {
    override val containerType = ContainerType.STORY
    override val platform = "IG_BUSINESS"
}

/** The strategies screen's reels page (Instagram). */
class ReelStrategiesGridFragment : StrategiesGridFragment() {
    override val containerType = ContainerType.REEL
    override val platform = "IG_BUSINESS"
}
