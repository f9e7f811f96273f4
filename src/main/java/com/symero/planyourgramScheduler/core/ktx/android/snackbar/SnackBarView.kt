/*
 * Fills in the top snackbar's content: each setter looks its child view up by id on every call,
 * and the !! throws if the inflated layout lacks that id. The two animation callbacks do nothing,
 * so the content moves only with the snackbar itself.
 */
package com.symero.planyourgramScheduler.core.ktx.android.snackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.ContentViewCallback
import com.symero.planyourgramScheduler.R

/**
 * The content of the app's top snackbar: an icon, a title and a description (view_snack_bar).
 */
class SnackBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ContentViewCallback {

    fun setIcon(@DrawableRes icon: Int) = findViewById<ImageView>(R.id.snack_bar_icon)!!.setImageResource(icon)

    fun setTitle(@StringRes title: Int) = findViewById<TextView>(R.id.snack_bar_title)!!.setText(title)

    fun setDescription(@StringRes description: Int) =
        findViewById<TextView>(R.id.snack_bar_description)!!.setText(description)

    /**
     * Takes ready text for messages not held as string resources; the Int overload above resolves
     * a resource instead.
     */
    fun setDescription(description: String) {
        findViewById<TextView>(R.id.snack_bar_description)!!.text = description
    }

    /**
     * Left empty because the content needs no motion of its own when Snackbar shows or hides it.
     */
    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit
}
