/*
 * Runs the product-tagging screen, which collects view-model output and relays each event.
 * onCreate starts a FacebookManager, seeds the view model from intent extras and shows a preview
 * fragment. It then watches the view model's error messages and events. An event either returns
 * the chosen tags to the caller and finishes, pushes a search fragment, or shows a limit dialog. A
 * Facebook login success asks the view model for its initial product tags, and activity results
 * are passed on to the Facebook callback manager.
 */
package com.symero.planyourgramScheduler.screens.tagging.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInOwner
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import facebook.FacebookLoginListener
import facebook.FacebookManager
import dagger.android.AndroidInjection
import javax.inject.Inject

class ProductTagsActivity : BaseActivity(), FacebookLoginListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so the factory lambda first runs at the state check in onCreate, after
     * injection has filled viewModelFactory.
     */
    private val viewModel: ProductTagsViewModel by viewModels { viewModelFactory }

    /**
     * Not injected; it is assigned in onCreate, so onActivityResult depends on onCreate having
     * already run.
     */
    lateinit var facebookManager: FacebookManager

    override fun onFacebookLoginSuccess(loginResult: LoginResult) {
        // A successful login is the point at which the initial product tags are requested again.
        viewModel.fetchInitProductTags()
    }

    override fun onFacebookError(e: FacebookException) {
        // A null exception message falls back to an empty string.
        showToastText(e.message ?: "")
    }

    /**
     * A cancelled login is ignored and leaves the view model untouched.
     */
    override fun onFacebookCancel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects viewModelFactory before the view model is first used
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        facebookManager = FacebookManager(this)
        // start() is called directly here, while lifecycle observation is only added at the end of
        // onCreate.
        facebookManager.start()
        // Missing ids default to -1 and a missing limit to 0; missing initial tags become an empty
        // list, never null.
        // Only a new view model is seeded, so a retained one keeps the user's edits on recreation.
        if (viewModel.state == ProductState()) viewModel.setUpState(
            mediaId = intent.getIntExtra("media_id", -1),
            accId = intent.getIntExtra("acc_id", -1),
            tagsLimit = intent.getIntExtra("tags_limit", 0),
            initSelectedProductTags = intent.getParcelableArrayListExtra<ProductTagItem>("product_tags")
                ?: listOf()
        )

        collectFlowInOwner(viewModel.errorMessage) {
            // Empty messages produce no toast.
            if (it.isNotEmpty()) showToastText(it)
        }
        collectFlowInOwner(viewModel.eventFlow) {
            when (it) {
                is SaveProductTags -> {
                    // The result reuses the input extra keys, so a caller that sent media_id 7
                    // reads media_id 7 and the edited list back under product_tags.
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtras(
                            bundleOf(
                                "media_id" to it.mediaId,
                                "product_tags" to it.newProductTags
                            )
                        )
                    )
                    finish()
                }

                is ShowSearchProductTagsPage -> {
                    // The search page replaces the preview but is added to the back stack, so Back
                    // pops it and shows the preview again.
                    supportFragmentManager.beginTransaction().run {
                        replace(
                            R.id.fragment_container_view,
                            SearchProductTagsFragment().apply {
                                arguments = Bundle().apply {
                                    // A null coordinate leaves its key out of the arguments
                                    // instead of storing a default value.
                                    if (it.x != null) putFloat("x", it.x)
                                    if (it.y != null) putFloat("y", it.y)
                                }
                            },
                            null
                        )
                        addToBackStack("SearchProductTagsFragment")
                        commit()
                    }
                }

                is ShowLimitDialog -> {
                    // A missing container_type extra yields null, which is not REEL, so the
                    // general limit message is used.
                    val isReelContainer: Boolean = intent.getSerializableExtra("container_type").let { it == ContainerType.REEL}
                    val mess =
                        if (isReelContainer) getString(R.string.product_tags_preview_dialog_reel_limit_reached_message, it.limit)
                        else getString(R.string.product_tags_preview_dialog_limit_reached_message, it.limit)
                    // Each message is formatted with the limit carried by the event, so a limit of
                    // 5 appears as 5 in the text.
                    RegularBottomOneButtonDialog
                        .newInstance(
                            title = getString(R.string.oops),
                            icon = R.drawable.ic_dialog_bottom_warning_red,
                            subtitle = mess,
                            grayButtonText = R.string.got_it,
                        )
                        .show(supportFragmentManager, "")
                }
            }
        }

        supportFragmentManager.beginTransaction().run {
            // A missing media_url is passed to the preview as an empty string.
            val url = intent.getStringExtra("media_url") ?: ""
            replace(
                R.id.fragment_container_view,
                ProductTagsPreviewFragment().apply {
                    // container_type is cast nullably, so a missing extra reaches the fragment as
                    // null, and is_video defaults to false.
                    arguments = bundleOf(
                        "media_url" to url,
                        "container_type" to intent.getSerializableExtra("container_type") as ContainerType?,
                        "is_video" to intent.getBooleanExtra("is_video", false),
                    )
                },
                null
            )
            commit()
        }

        // Logs a screen view every time onCreate runs, including after recreation.
        MixpanelHelper.trackScreenViewed(
            this,
            "edit",
            "tag-products"
        )
        // From here the manager receives this activity's lifecycle events as an observer.
        lifecycle.addObserver(facebookManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the Facebook SDK's callback manager handle results from its login screen, which
        // leads to the listener methods above.
        facebookManager.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
