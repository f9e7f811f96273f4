/*
 * A labelled value row that reads a hint and a title from XML attributes when it is built, then
 * switches between a normal and an error look. setError shows the error text and swaps the value
 * field to the error background. setValue writes the text, restores the normal background and
 * hides the error again, so a later setValue always clears an earlier setError. Clicks on the
 * value field are debounced and tied to the given lifecycle.
 */
package com.symero.planyourgramScheduler.widgets

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.StyleableAttributes
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import databinding.LayoutBrandOptionItemBinding

class BrandOptionItemView @JvmOverloads constructor (context: Context, attributeSet : AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {
    /**
     * The layout is inflated without attaching it, and init adds its root as this view's child, so
     * the binding's views sit inside this ConstraintLayout.
     */
    val binding : LayoutBrandOptionItemBinding = LayoutBrandOptionItemBinding.inflate(c_2.l(this), this, false)

    init {
        addView(binding.root)
        val attrs = StyleableAttributes.hintAttrs
        // The indexes read below follow the order of the entries in StyleableAttributes.hintAttrs,
        // not the declared attribute ids.
        val typedArray = context.obtainStyledAttributes(attributeSet, attrs, 0, 0)
        if (Build.VERSION.SDK_INT >= 29) {
            // saveAttributeDataForStyleable exists only from API 29; it records where each
            // attribute value came from for view inspection tools.
            saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, 0)
        }
        try {
            // Index 0: value hint, index 1: title
            binding.tvValue.hint = typedArray.getString(0)
            binding.tvTitle.text = typedArray.getString(1)
        } finally {
            // Recycling in finally returns the TypedArray even if reading a value throws.
            typedArray.recycle()
        }
    }

    private fun setBackground(@DrawableRes resId : Int) {
        binding.tvValue.setBackgroundResource(resId)
    }

    fun setOnClick(viewLifecycleOwner: Lifecycle, block : () -> Unit) {
        binding.tvValue.debouncedClicks(viewLifecycleOwner) {
            block()
        }
    }

    fun setError(@StringRes errorString : Int) {
        with(binding.tvError) {
            visibility = View.VISIBLE
            setText(errorString)
        }
        // The error background stays until setValue puts the normal one back.
        setBackground(R.drawable.bg_settings_input_user_info_field_error)
    }

    fun setSubtitle(@StringRes subtitle: Int) {
        binding.tvSubtitle.show()
        binding.tvSubtitle.setText(subtitle)
    }

    fun setValue(text : String) {
        binding.tvValue.text = text
        setBackground(R.drawable.bg_settings_input_user_info_field)
        binding.tvError.hide()
    }
}
