package com.privora.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** A transparent colour. */
val Int.Companion.clear: Int
    get() = Color.TRANSPARENT

/** A typeface and its size in points. */
open class font(val _mFont: Typeface, val size: xojonumber) {
    companion object {
        /** The default typeface at a readable default size. */
        fun systemfont(): font = font(Typeface.DEFAULT, xojonumber(16, _doubletype))
    }
}

/** A picture, on a Bitmap or on a Drawable. */
open class picture {
    /**
     * Exactly one of these is set, by the constructor used.
     */
    private var bitmap: Bitmap? = null
    private var drawable: Drawable? = null

    constructor(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    constructor(drawable: Drawable) {
        this.drawable = drawable
    }

    val _IsDrawable: Boolean
        get() = drawable != null

    /** The drawable rendered at its own size. */
    val GetBitmap: Bitmap
        get() {
            // A picture made from a Bitmap throws here; GetPic handles both.
            val d = drawable!!
            // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below
            // 1.
            val rendered = Bitmap.createBitmap(maxOf(1, d.intrinsicWidth), maxOf(1, d.intrinsicHeight), Bitmap.Config.ARGB_8888)
            // A drawable paints only inside its bounds.
            d.setBounds(0, 0, rendered.width, rendered.height)
            d.draw(Canvas(rendered))
            return rendered
        }

    /**
     * A drawable is rendered again on every call.
     */
    fun GetPic(): Bitmap = bitmap ?: GetBitmap
}

/** A path to draw or clip to. */
open class graphicspath {
    /**
     * Path() hands out this same instance, so drawing on it changes this path.
     */
    private val path = android.graphics.Path()

    fun Path(): android.graphics.Path = path
}
