/*
 * Hosts the hashtag set editor. On first creation it adds a HashtagsCreateEditFragment to the
 * layout's container. When the launch intent carries a set, that set is passed to the fragment as
 * an argument; otherwise the fragment gets no arguments and is used for creating a set. The
 * companion builds the launch intent, storing the set under the same extra key that the activity
 * reads.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.screens.BaseActivity

class HashtagCreateEditActivity : BaseActivity() {

    /**
     * Read lazily, so the intent is only accessed once onCreate runs. It is null when the activity
     * was launched without a set, which selects create mode below.
     */
    private val setToEdit by lazy {
        intent.getParcelableExtra<HashtagSetModel>("tag set to edit")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_hashtag_create_edit)
        // Adds only on first creation, so a recreated activity keeps the restored fragment
        // alone.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                R.id.fragment_create_edit,
                if (setToEdit != null) {
                    HashtagsCreateEditFragment().apply {
                        arguments = bundleOf("tag set to edit" to setToEdit)
                    }
                } else {
                    HashtagsCreateEditFragment()
                }
            )
        }
    }

    companion object {
        const val NONE = 0

        /** Opens the editor on the set. */
        fun getHashtagSetEditingIntent(context: Context, set: HashtagSetModel): Intent =
            Intent(context, HashtagCreateEditActivity::class.java).putExtra("tag set to edit", set)
    }

}
