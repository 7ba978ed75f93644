/*
 * Sizes views against a reference design. scaleByWidth maps a value drawn for a 1080 short side
 * onto Const.screenShortSide, and scaleByHeight maps one drawn for 1920 onto Const.screenLongSide,
 * with integer division truncating the result. The apply helpers cast layoutParams to
 * MarginLayoutParams, which throws ClassCastException when the parent supplies another kind, and
 * then edit the fields in place.
 */
package app.device

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.AppConstants as Const

// Scales a value given against a reference size of 1080.
fun Int.scaleByWidth(): Int = (Const.screenShortSide * this) / 1080

// Scales a value given against a reference size of 1920.
fun Int.scaleByHeight(): Int = (Const.screenLongSide * this) / 1920

/**
 * Height is scaled on the short side and the margins on the long side. With a 720 short side,
 * height becomes 720 * 140 / 1080 = 93. Reassigning layoutParams in also makes the view request a
 * new layout.
 */
fun TextView.applyTitleLayout() {
    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = 140.scaleByWidth()
        marginStart = 30.scaleByHeight()
        marginEnd = 30.scaleByHeight()
    }.also {
        layoutParams = it
    }
}

fun ImageView.applyTopMarginLayout() {
    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = 15.scaleByHeight()
    }.also {
        layoutParams = it
    }
}

fun TextView.applySubtitleLayout() {
    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // MarginLayoutParams has no textSize or setPadding, so these calls, here and in the
        // helpers below, reach the view itself. textSize is in scaled pixels.
        textSize = 9f
        marginStart = 30.scaleByHeight()
        bottomMargin = 25.scaleByWidth()
    }.also {
        layoutParams = it
    }
}

fun TextView.applyPosterLayout(margin: Int = 0) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Unlike applyTitleLayout, this helper and the ones below never reassign layoutParams, so
        // their edits appear once a layout pass runs. A margin of 0 leaves topMargin unchanged.
        height = 130.scaleByWidth()
        width = 750.scaleByHeight()
        if (margin != 0) topMargin = margin
        val start = 170.scaleByHeight()
        setPadding(start, 0, 0, 0)
        textSize = 13f
    }
}

fun ImageView.applyIconLayout() {
    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = 80.scaleByHeight()
        width = 80.scaleByHeight()
        val rows = 10.scaleByHeight()
        setPadding(rows, rows, rows, rows)
    }
}

fun TextView.applyCaptionLayout() {
    (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = 9.scaleByWidth()
        bottomMargin = 9.scaleByWidth()
        textSize = 10f
    }
}

fun View.setHeightByWidth(valueBy1080: Int) {
    layoutParams.height = valueBy1080.scaleByWidth()
}

fun View.setSquareSize(valueBy1920: Int) {
    (this.layoutParams).apply {
        height = valueBy1920.scaleByHeight()
        width = valueBy1920.scaleByHeight()
    }
}

fun View.setBottomMarginScaled(valueBy1080: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = valueBy1080.scaleByWidth()
}

fun View.setMarginEndScaled(valueBy1920: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = valueBy1920.scaleByHeight()
}

fun View.setMarginStartScaled(valueBy1920: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).marginStart = valueBy1920.scaleByHeight()
}

fun View.setTopMarginScaled(valueBy1080: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin = valueBy1080.scaleByWidth()
}

fun View.setSizeScaled(height: Int, width: Int) {
    (this.layoutParams).apply {
        // Height is scaled against 1080 and width against 1920.
        this.height = height.scaleByWidth()
        this.width = width.scaleByHeight()
    }
}

fun TextView.setTextSizeValue(value: Int) {
    textSize = value.toFloat()
}

fun View.setWidthScaled(valueBy1920: Int) {
    (this.layoutParams).width = valueBy1920.scaleByHeight()
}
