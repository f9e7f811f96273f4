/*
 * Shows the reply list screen: the window is made edge-to-edge, the content container is padded by
 * the system bar heights, and the back arrow closes the screen. A network callback from
 * BaseActivity toggles an offline banner, and the companion start method opens the screen from any
 * Context.
 */
package com.symero.planyourgramScheduler.screens.reply.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import app.databinding.ActivityReplyListBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import te.DebugLog

class ReplyListActivity : BaseActivity() {

    private val binding: ActivityReplyListBinding by viewBindingActivity()

    override fun onNetworkChanged(isConnected: Boolean) {
        // The banner is visible only while disconnected, so isConnected = false shows it and true
        // hides it.
        binding.tvOffline.isVisible = !isConnected
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate and setContentView so the window is already edge-to-edge when
        // the layout is inflated, which is why the system bar padding below is needed.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reply_list)



        // The click handler is bound to this activity's lifecycle, and finish() returns to
        // whatever screen started this one.
        binding.ivBack.launchClicks(lifecycle) { finish() }

        // Content is drawn behind the system bars, so pad it by their heights
        binding.container.setPadding(
            binding.container.paddingLeft,
            DebugLog.getStatusBarHeight(resources),
            binding.container.paddingRight,
            DebugLog.getNavigationBarHeight(resources)

        )

        // The offline banner takes only the status bar height on top and keeps its own bottom
        // padding, so it sits just below the status bar.
        binding.tvOffline.setPadding(
            binding.tvOffline.paddingLeft,
            DebugLog.getStatusBarHeight(resources),
            binding.tvOffline.paddingRight,
            binding.tvOffline.paddingBottom,

        )


    }

    companion object {
        /** Opens the reply list (the side navigation's Reply). */
        fun start(context: Context) {
            context.startActivity(Intent(context, ReplyListActivity::class.java))
        }
    }
}
