/*
 * Inflates a small layout into this LinearLayout and fills its icon and its text from the src and
 * text attributes where the view is declared.
 */
package com.valnonix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ImageTextButtonBinding

/** A button with an icon over a word, both taken from the layout's android:src and android:text. */
class ImageTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The two-argument inflate adds the layout's views straight into this view. Property
     * initializers run before init, so binding is ready there.
     */
    val binding = ImageTextButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // sorted by attribute id, as obtainStyledAttributes needs
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        // An absent attribute yields null, which leaves the icon or the text empty. Recycle hands
        // the TypedArray back, so it must come after both reads.
        binding.icon.setImageDrawable(a.getDrawable(0))
        binding.text.text = a.getText(1)
        a.recycle()
    }
}
