package com.symero.planyourgramScheduler.screens.reply.list

import android.os.Bundle
import androidx.core.view.isVisible
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.databinding.ActivityReplyListBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import te.DebugLog
import z9.EdgeToEdge

class ReplyListActivity : BaseActivity() {

    private val binding: ActivityReplyListBinding by viewBindingActivity()

    override fun setOfflineVisible(visible: Boolean) {
        binding.tvOffline.isVisible = !visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Called before super.onCreate, so the window is already set to draw edge to edge when the
        // base activity initialises.
        EdgeToEdge.enable(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reply_list)



        // Clicks are collected against this activity's lifecycle, so the handler stops along with
        // it.
        binding.ivBack.launchClicks(lifecycle) { finish() }

        // Content is drawn behind the system bars, so pad it by their heights
        binding.container.setPadding(
            binding.container.paddingLeft,
            DebugLog.getStatusBarHeight(resources),
            binding.container.paddingRight,
            DebugLog.getNavigationBarHeight(resources)

        )

        // The offline banner only needs clearing of the status bar; its own bottom padding is
        // kept.
        binding.tvOffline.setPadding(
            binding.tvOffline.paddingLeft,
            DebugLog.getStatusBarHeight(resources),
            binding.tvOffline.paddingRight,
            binding.tvOffline.paddingBottom,

        )


    }

    companion object
}
