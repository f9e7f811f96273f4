/*
 * Three view models for the strategies grid, one each for posts, stories and reels. Each passes
 * its account, data source and subscription feature repository unchanged to
 * StrategiesGridBaseViewModel and overrides only getContainerType.
 */
package app.strategies

import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.screens.main.strategies.grid.StrategiesGridBaseViewModel

/** The view model of the posts' strategies grid. */
class PostGridStrategy(account: Account, repository: DataSource, subscriptionFeatureRepository: SubscriptionFeatureRepository) :
    StrategiesGridBaseViewModel(account, repository, subscriptionFeatureRepository) {
    /**
     * The only member that differs between the three classes; the constructor adds nothing to the
     * base class.
     */
    override fun getContainerType() = ContainerType.POST
}

/** The view model of the stories' strategies grid. */
class StoryGridStrategy(account: Account, repository: DataSource, subscriptionFeatureRepository: SubscriptionFeatureRepository) :
    StrategiesGridBaseViewModel(account, repository, subscriptionFeatureRepository) {
    override fun getContainerType() = ContainerType.STORY
}

/** The view model of the reels' strategies grid. */
class ReelGridStrategy(account: Account, repository: DataSource, subscriptionFeatureRepository: SubscriptionFeatureRepository) :
    StrategiesGridBaseViewModel(account, repository, subscriptionFeatureRepository) {
    override fun getContainerType() = ContainerType.REEL
}
