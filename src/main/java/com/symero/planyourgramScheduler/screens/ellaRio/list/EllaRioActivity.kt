package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.databinding.ActivityEllaRioBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.utils.LayoutSlideAnimator
import androidx.activity.enableEdgeToEdge
import util.navigationBarHeight
import util.statusBarHeight

class EllaRioActivity : BaseActivity(),
    EllaRioCallbacks
{

    private val binding by viewBindingActivity(ActivityEllaRioBinding::bind)
    private var optionsAnimator: ObjectAnimator? = null

    // region UI Logic

    override fun setContainerType(containerType: ContainerType) {
        // The activity finishes before starting MainActivity, so back from MainActivity does not
        // return to this screen; the container type travels as the "CONTAINER_TYPE" extra.
        finish()
        startActivity(
            Intent(this, MainActivity::class.java).apply { putExtra("CONTAINER_TYPE", containerType) },
        )
    }

    override fun setSelectionMode(enabled: Boolean) {
        setDeleteEnabled(enabled)
    }

    override fun setSearchActive(isActive: Boolean) {
        binding.layoutSelected.isVisible = isActive
        // Animate the options menu in or out
        optionsAnimator?.cancel()
        optionsAnimator =
            LayoutSlideAnimator.createSlideAnimator(binding.contentOptions.root, isActive)
        optionsAnimator?.start()

    }

    fun setOfflineState(isOffline: Boolean) {
        // The offline banner is shown when isOffline is true, and the same flag is passed to the
        // fragment as its uploading state.
        binding.tvOffline.isVisible = isOffline

        getCollectionsFragment()?.onUploadingChanged(isOffline)
    }

    override fun setSelectedCount(selectedCount: Int) {
        binding.tvSelected.text = selectedCount.toString()
        val hasSelection = selectedCount > 0
        // Update trash option state
        binding.contentOptions.deleteOption.apply {
            // Both options fade to 30% alpha and stop taking clicks while nothing is selected, so
            // a count of zero disables delete and add to grid.
            alpha = if (hasSelection) 1f else 0.3f
            isEnabled = hasSelection
        }
        // Update add to grid option state
        binding.contentOptions.addToGridOption.apply {
            alpha = if (hasSelection) 1f else 0.3f
            isEnabled = hasSelection
        }
    }

    override fun setDeleteEnabled(show: Boolean) {
        binding.progress.root.isVisible = show
    }

    // Returns null when no attached fragment implements EllaRioMarker; every caller uses
    // a safe call, so actions then do nothing.
    private fun getCollectionsFragment() = supportFragmentManager.fragments.filterIsInstance<EllaRioFragment>().firstOrNull()

    override fun onBackPressed() {
        // Prevent going back while the progress is shown
        if (binding.progress.root.isVisible) return
        super.onBackPressed()
    }

    // endregion UI Logic

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // enableEdgeToEdge runs before super.onCreate so the window is set up before the base
        // activity and content view are created.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_collections)

        binding.contentOptions.addText.setText(R.string.add_to_grid)

        with(binding) {
            // Handle options menu clicks
            contentOptions.deleteOption.launchClicks(lifecycle = lifecycle) {
                getCollectionsFragment()?.showDeleteDialog()
            }

            contentOptions.addToGridOption.launchClicks(lifecycle = lifecycle) {
                getCollectionsFragment()?.showMoveSelectedToGridOptions()
            }

            // Handle back button
            ivBack.launchClicks(lifecycle = lifecycle) {
                finish()
            }
        }

        // Access the viewModel of EllaRioFragment; a re-created screen keeps the collection it made
        if (savedInstanceState == null) getCollectionsFragment()?.apply {
            viewModel.hasFetched = true
            viewModel.createNewCollectionWithoutCheckingPermissions()
        }

        // Status bar and navigation bar padding
        with(binding) {
            // Top padding clears the status bar and bottom padding the navigation bar, since the
            // layout draws edge to edge.
            content.setPadding(
                content.paddingLeft,
                resources.statusBarHeight(),
                content.paddingRight,
                resources.navigationBarHeight(),
            )
            tvOffline.setPadding(
                tvOffline.paddingLeft,
                resources.statusBarHeight(),
                tvOffline.paddingRight,
                tvOffline.paddingBottom,
            )
        }
    }

    companion object
}
