/*
 * Provides a drawing surface over an Android Canvas, with one shared Paint holding color, stroke,
 * font and text style for every draw call. Callers give coordinates in logical units; the ScaledX
 * and ScaledY helpers multiply them by display density times the user scale before they reach the
 * Canvas. Measurement methods divide by the same factors to convert back. savestate and
 * restorestate must be called in pairs: they push and pop the canvas matrix and clip together with
 * a copy of the paint. A companion invoke converts a variant or a graphics object into a graphics
 * instance.
 */
package com.privora.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import java.text.Bidi
import java.util.EmptyStackException
import java.util.Stack
import kotlin.math.min

public open class graphics() {
	private lateinit var canvas : Canvas
	private lateinit var paint : Paint
	/**
	 * Holds copies of the paint, pushed by savestate and popped by restorestate, so style changes
	 * made between the two calls are undone.
	 */
	private val PaintStack = Stack<Paint>()
	/**
	 * User scale factors multiplied into every coordinate conversion. They start at 1 so that only
	 * display density applies.
	 */
	private var UserScaleX = 1f
	private var UserScaleY = 1f
	private val FontScale : Float
		get() = mobileapplication._DisplayScaledDensity()
	private val dpScale : Float
		get() = mobileapplication._DisplayDensity()
	/**
	 * For example, a density of 2 and scalex 1.5 give 3, so a logical x of 10 lands at pixel 30.
	 */
	private fun GetScaleX() : Float {
		return dpScale * UserScaleX
	}
	private fun GetScaleY() : Float {
		return dpScale * UserScaleY
	}

	public constructor(c : Canvas) : this() {
		// paint must exist before the font and pensize setters run, because both write straight
		// into it.
		canvas = c
	    paint = Paint()
	    font = com.privora.android.font.systemfont()
	    pensize = 1.invoke()
	}

	public constructor(pic : Bitmap) : this() {
		canvas = Canvas(pic)
	    paint = Paint()
	    font = com.privora.android.font.systemfont()
	    pensize = 1.invoke()
	}

	@XojoIntrospection(OrigName = "AntiAliased", OrigType = "Boolean")
	public open var antialiased : Boolean
		set(v) { paint.isAntiAlias = v }
		get() { return paint.isAntiAlias }
	    
	@XojoIntrospection(OrigName = "CharacterSpacing", OrigType = "Integer")
	public open var characterspacing : xojonumber
		set(v) { paint.letterSpacing = ( v.toFloat() / 100.0 ).toFloat() * dpScale }
		get() { return xojonumber(paint.letterSpacing / dpScale * 100, _integertype) }
	    
	@XojoIntrospection(OrigName = "DrawingColor", OrigType = "Color")
    public open var drawingcolor : Int
        set(v) { paint.color = v }
        get() { return paint.color}
    
    @XojoIntrospection(CanWrite = false, OrigName = "Height", OrigType = "Integer")
    public open val height : xojonumber
    	get() { return xojonumber(canvas.height / dpScale, _integertype) }
    
    @XojoIntrospection(OrigName = "PenSize", OrigType = "Double")
    public open var pensize : xojonumber
    	set(v) { paint.strokeWidth = v.toDouble().toFloat() * dpScale }
    	get() { return xojonumber(paint.strokeWidth / dpScale, _doubletype) }
    	
    private var font_2 : font? = null
	@XojoIntrospection(OrigName = "Font", OrigType = "Font")
	public open var font: font?
		set(v) {
			if (v == null) {
				throw nilobjectexception()
			}
			paint.typeface = v._mFont
			// The text size is fixed when the font is assigned, so a later change to scaley does
			// not resize text until the font is set again.
			paint.textSize = v.size.toFloat() * GetScaleY()
	        font_2 = v
		}
		get() { return font_2 }  
		
	@XojoIntrospection(OrigName = "Underline", OrigType = "Boolean")
	public open var underline : Boolean
		set(v) { paint.isUnderlineText = v }
		get() { return paint.isUnderlineText }
	    
    @XojoIntrospection(CanWrite = false, OrigName = "Width", OrigType = "Integer")
    public open val width : xojonumber
    	get() { return xojonumber(canvas.width / dpScale, _integertype) }
    	    
	@XojoIntrospection(OrigName = "ScaleX", OrigType = "Double")
	public open var scalex : xojonumber
		set(v) { UserScaleX = v.toFloat() }
		get() { return xojonumber(UserScaleX, _doubletype) }
	    
	@XojoIntrospection(OrigName = "ScaleY", OrigType = "Double")
	public open var scaley : xojonumber
		set(v) { UserScaleY = v.toFloat() }
		get() { return xojonumber(UserScaleY, _doubletype) }
	
	fun _GetCanvas() : Canvas {
		return canvas
	}
	fun _GetPaint() : Paint {
		return paint
	}
	private fun SavePaint() {
		// Pushes a copy made with the Paint copy constructor, so later edits to the live paint
		// leave the saved one unchanged.
		PaintStack.push(Paint(paint))
	}
	private fun RestorePaint() {
		try {
			// Replaces the live paint with the popped copy. Methods that hold the earlier Paint
			// object by reference, such as _GetPaint callers, keep the old one.
			paint = PaintStack.pop()
		} catch (ex: EmptyStackException) {
			// Nothing saved: keep the current paint
		}
	}
	private fun ScaledX(v: xojonumber) : Float {
		return v.toFloat() * GetScaleX()
	}
	private fun ScaledX(v: Float) : Float {
		return v * GetScaleX()
	}
	private fun ScaledY(v : xojonumber) : Float {
		return v.toFloat() * GetScaleY()
	}
	private fun ScaledY(v : Float) : Float {
		return v * GetScaleY()
	}

	@XojoIntrospection(OrigName = "ClearRectangle")
	public open fun clearrectangle(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber) {
		// Uses a fresh Paint, so clearing never changes the shared paint's style, color or mode.
		var p = Paint()
		p.style = Paint.Style.FILL_AND_STROKE
		// The clear mode replaces the pixels with transparent ones.
		p.color = Int.clear
		p.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
		// The far edges are added in logical units before scaling, so the width and height are
		// scaled along with the origin.
		var right = x.toFloat() + width.toFloat()
        var bottom = y.toFloat() + height.toFloat()
        canvas.drawRect(ScaledX(x), ScaledY(y), ScaledX(right), ScaledY(bottom), p)
	}
	@XojoIntrospection(OrigName = "ClipToPath")
	@Throws(nilobjectexception::class)
	public open fun cliptopath(path : graphicspath?) {
		if (path == null) {
			throw nilobjectexception()
		}
		canvas.clipPath(path.Path())
	}
	@XojoIntrospection(OrigName = "ClipToRectangle")
	public open fun cliptorectangle(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber) {
		var right = x.toFloat() + width.toFloat()
		var bottom = y.toFloat() + height.toFloat()
	    canvas.clipRect(ScaledX(x), ScaledY(y), ScaledX(right), ScaledY(bottom))
	}
	@XojoIntrospection(OrigName = "DrawLine")
	public open fun drawline(x1 : xojonumber, y1 : xojonumber, x2 : xojonumber, y2 : xojonumber) {
	    // Each draw method sets the paint style itself, so the style left over from a previous
	    // call does not leak into this one.
	    paint.style = Paint.Style.STROKE
	    canvas.drawLine(ScaledX(x1), ScaledY(y1), ScaledX(x2), ScaledY(y2), paint)
	}
	@XojoIntrospection(OrigName = "DrawOval")
	public open fun drawoval(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber, filled : Boolean = false) {
	    if (filled) {
	        paint.style = Paint.Style.FILL_AND_STROKE
	    } else {
	        paint.style = Paint.Style.STROKE
	    }
	    var right = x.toFloat() + width.toFloat()
	    var bottom = y.toFloat() + height.toFloat()
	    canvas.drawOval(ScaledX(x), ScaledY(y), ScaledX(right), ScaledY(bottom), paint)
	}
	@XojoIntrospection(OrigName = "DrawPath")
	@Throws(nilobjectexception::class)
	public open fun drawpath(path : graphicspath?, autoClose: Boolean = false) {
		if (path == null) {
			throw nilobjectexception()
		}
		paint.style = Paint.Style.STROKE
	    if (autoClose) {
	    	path.Path().close()
	    }
	    canvas.drawPath(path.Path(), paint)
	}
	@XojoIntrospection(OrigName = "DrawPicture")
	@Throws(nilobjectexception::class)
	public open fun drawpicture(image: picture?, x: xojonumber, y: xojonumber, destWidth: xojonumber = -1.invoke(), destHeight: xojonumber = -1.invoke(), sourceX: xojonumber = 0.invoke(), sourceY: xojonumber = 0.invoke(), sourceWidth : xojonumber = -1.invoke(), sourceHeight: xojonumber = -1.invoke()) {
		if (image == null) {
			throw nilobjectexception()
		}
	    var drawleft = ScaledX(x)
	    var drawtop = ScaledY(y)
	    var pic : Bitmap?
	    if (image._IsDrawable) {
	    	pic = image.GetBitmap
	    } else {
	    	pic = image.GetPic()
	    }
	    // Scaled drawing happens only when both destination sizes are positive; otherwise the
	    // bitmap is drawn at its natural pixel size at the scaled origin.
	    if ((destWidth > 0.invoke()) && (destHeight > 0.invoke())) {
	    	// The destination rectangle starts at 0,0 and the canvas is translated to the draw
	    	// point instead. With density 2, destWidth 100 and destHeight 50 give a rect of 200 by
	    	// 100.
	    	var r = Rect()
	    	r.right = ScaledX(destWidth).toInt()
			r.bottom = ScaledY(destHeight).toInt()
	        var srcr : Rect? = Rect()
	        if (sourceX > 0.invoke()) {
	        	// Source coordinates pass through the same display and user scaling. With density
	        	// 2, sourceX 4 and sourceWidth 20 give left 8 and right 8+40 = 48.
	        	srcr!!.left = ScaledX(sourceX).toInt()
	        } else {
	        	srcr!!.left = 0
	        }
	        if (sourceY > 0.invoke()) {
	        	srcr!!.top = ScaledY(sourceY).toInt()
	        } else {
	        	srcr!!.top = 0
	        }
	        // Without a full source size the whole picture is drawn into the destination
	        var usesrc = true
	        if (sourceWidth > 0.invoke()) {
	        	srcr!!.right = srcr!!.left + ScaledX(sourceWidth).toInt()
	        } else {
	        	usesrc = false
	        }
	        if (sourceHeight > 0.invoke()) {
	        	srcr!!.bottom = srcr!!.top + ScaledY(sourceHeight).toInt()
	        } else {
	        	usesrc = false
	        }
	        // A source rectangle is used only when both source width and height are positive;
	        // otherwise the whole bitmap is scaled into the destination, so sourceX and sourceY
	        // are ignored in that case.
	        if (!usesrc) {
	        	srcr = null
	        }
	        // Save and restore confine the translation to this one bitmap draw.
	        canvas.save()
	        canvas.translate(drawleft, drawtop)
	        canvas.drawBitmap(pic, srcr, r, paint)
	        canvas.restore()
	    } else {
	        canvas.drawBitmap(pic, drawleft, drawtop, paint)
	    }
	}
	@XojoIntrospection(OrigName = "DrawRectangle")
	public open fun drawrectangle(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber, filled: Boolean = false) {
	    if (filled) {
	        paint.style = Paint.Style.FILL_AND_STROKE
	    } else {
	        paint.style = Paint.Style.STROKE
	    }
	    var right = x.toFloat() + width.toFloat()
	    var bottom = y.toFloat() + height.toFloat()
	    canvas.drawRect(ScaledX(x), ScaledY(y), ScaledX(right), ScaledY(bottom), paint)
	}
	@XojoIntrospection(OrigName = "DrawRoundRectangle")
	public open fun drawroundrectangle(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber, arcWidth: xojonumber, arcHeight: xojonumber, filled: Boolean = false) {
		if (filled) {
	        paint.style = Paint.Style.FILL_AND_STROKE
	    } else {
	        paint.style = Paint.Style.STROKE
	    }
		var right = x.toFloat() + width.toFloat()
	    var bottom = y.toFloat() + height.toFloat()
	    canvas.drawRoundRect(ScaledX(x), ScaledY(y), ScaledX(right), ScaledY(bottom), ScaledX(arcWidth), ScaledY(arcHeight), paint)
	}
	@XojoIntrospection(OrigName = "DrawText")
	public open fun drawtext(value : xojostring, x: xojonumber, y: xojonumber, wrapWidth: xojonumber = 0.invoke(), condense : Boolean = false) {
	    paint.style = Paint.Style.FILL
	    var drawleft = ScaledX(x)
	    var drawtop = ScaledY(y)
	    // A non-positive wrap width draws a single line, with y used as the text baseline.
	    if (wrapWidth <= 0L) {
	        canvas.drawText(value.toString(), drawleft, drawtop, paint)
	    } else {
	        var tp = TextPaint(paint)
	        // The wrap width is truncated to a whole number before it is scaled.
	        var maxwidth = wrapWidth.toInt() * GetScaleX()
	        var align = Layout.Alignment.ALIGN_NORMAL
	        var layout : StaticLayout
	        if (!condense) {
		        // StaticLayout breaks lines at maxwidth and draws from its top edge.
		        layout = StaticLayout.Builder.obtain(value.toString(),0,value.toString().length,tp,maxwidth.toInt()).setAlignment(align).setIncludePad(false).build()
	        } else {
	        	// In condense mode the layout is 10000 pixels wide, so lines rarely wrap, and text
	        	// beyond maxwidth is cut with an ellipsis at the end.
	        	layout = StaticLayout.Builder.obtain(value.toString(),0,value.toString().length,tp,10000).setAlignment(align).setIncludePad(false).setEllipsize(TextUtils.TruncateAt.END).setEllipsizedWidth(maxwidth.toInt()).build()
	        }
	        canvas.save()
	        // Shifts up by the scaled font size so the first line sits near y, as in the unwrapped
	        // case. This depends on font being set, which both constructors do.
	        canvas.translate(drawleft, (drawtop - ScaledY(this.font!!.size)))
	        layout.draw(canvas)
	        canvas.restore()
	    }
	}
	@XojoIntrospection(OrigName = "FillPath")
	@Throws(nilobjectexception::class)
	public open fun fillpath(path: graphicspath?, autoClose: Boolean = false) {
		if (path == null) {
			throw nilobjectexception()
		}
	    paint.style = Paint.Style.FILL
	    if (autoClose) {
	    	// Closing joins the last point to the first before the fill is drawn.
	    	path.Path().close()
	    }
	    canvas.drawPath(path.Path(), paint)
	}
	@XojoIntrospection(OrigName = "FillOval")
	public open fun filloval(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber) {
		drawoval(x, y, width, height, true)
	}
	@XojoIntrospection(OrigName = "FillRectangle")
	public open fun fillrectangle(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber) {
		drawrectangle(x, y, width, height, true)
	}
	@XojoIntrospection(OrigName = "FillRoundRectangle")
	public open fun fillroundrectangle(x: xojonumber, y: xojonumber, width: xojonumber, height: xojonumber, arcWidth: xojonumber, arcHeight: xojonumber) {
		drawroundrectangle(x, y, width, height, arcWidth, arcHeight, true)
	}
	@XojoIntrospection(OrigName = "RestoreState")
	public open fun restorestate() {
	    // Restores the canvas transform and clip and pops the paint copy. If no paint was saved,
	    // the current paint stays.
	    canvas.restore()
	    RestorePaint()
	}
	@XojoIntrospection(OrigName = "Rotate")
	public open fun rotate(radians: xojonumber) {
	    // The Canvas expects degrees, so for example pi/2 radians becomes a 90 degree rotation.
	    var deg = Math.toDegrees(radians.toDouble())
	    canvas.rotate(deg.toFloat())
	}
	@XojoIntrospection(OrigName = "Rotate")
	public open fun rotate(radians: xojonumber, x: xojonumber, y: xojonumber) {
	    // The pivot point is scaled like any other coordinate; the angle is not.
	    var scaledx = ScaledX(x)
	    var scaledy = ScaledY(y)
	    var deg = Math.toDegrees(radians.toDouble())
	    canvas.rotate(deg.toFloat(), scaledx, scaledy)
	}
	@XojoIntrospection(OrigName = "SaveState")
	public open fun savestate() {
	    canvas.save()
	    SavePaint()
	}
	@XojoIntrospection(OrigName = "Scale")
	public open fun scale(x: xojonumber, y: xojonumber) {
	    // This scales the canvas matrix directly. It compounds with scalex and scaley, which scale
	    // the coordinates before they reach the Canvas.
	    canvas.scale(x.toFloat(), y.toFloat())
	}
	@XojoIntrospection(OrigName = "TextDirection", OrigType = "TextDirections")
	public open fun textdirection(text: xojostring) : graphics.textdirections {
	    var res = textdirections.unknown
	    // With default left-to-right, text with no strong directional characters, such as digits
	    // only, gets base level 0 and reports lefttoright.
	    var b = Bidi(text.toString(), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
	    when (b.getBaseLevel()) {
	      0 -> res = textdirections.lefttoright
	      1 -> res = textdirections.righttoleft
	    }
	    return res
	}
	@XojoIntrospection(OrigName = "TextHeight", OrigType = "Double")
	public open fun textheight(): xojonumber {
		// Returns the font size in logical units, as long as scaley has not changed since the font
		// was assigned.
		return xojonumber(paint.textSize / GetScaleY(), _doubletype)
	}
	@XojoIntrospection(OrigName = "TextHeight", OrigType = "Double")
	public open fun textheight(text: xojostring, wrapWidth : xojonumber): xojonumber {
	    // The second argument limits how many characters are measured, capped at the text length.
	    // For "Hello", 0 measures all five characters and 3 measures "Hel".
	    var count = if (wrapWidth == 0.invoke()) text.toString().count() else wrapWidth.toInt()
	    count = min(count, text.toString().count())
	    var bounds = Rect()
	    paint.getTextBounds(text.toString(), 0, count, bounds)
	    // Bounds are the tight ink box of those characters, converted back to logical units and
	    // truncated to an integer.
	    var ret = (bounds.height() / GetScaleY()).toInt()
	    return xojonumber(ret, _doubletype)
	}
	@XojoIntrospection(OrigName = "TextWidth", OrigType = "Double")
	public open fun textwidth(text: xojostring): xojonumber {
	    // measureText gives the advance width in pixels; dividing by the x scale converts it back
	    // to logical units.
	    return xojonumber(paint.measureText(text.toString()) / GetScaleX(), _doubletype)
	}
	@XojoIntrospection(OrigName = "Translate")
	public open fun translate(x: xojonumber, y: xojonumber) {
	    canvas.translate(ScaledX(x), ScaledY(y))
	}

	companion object {
		@Throws(illegalcastexception::class, nilobjectexception::class)
		operator fun invoke(tocast: Any?) : graphics {
			if (tocast == null) {
				throw nilobjectexception()
			}
			try {
				// A variant is unwrapped to the graphics object it holds; any other type is
				// rejected.
				return when (tocast) {
					is xojovariant -> tocast.variantvalue as graphics
					is graphics -> tocast
					else -> throw illegalcastexception()
				}
			} catch (e: NullPointerException) {
				// Cast failures are rethrown as the framework's own exceptions:
				// NullPointerException becomes nilobjectexception and ClassCastException becomes
				// illegalcastexception.
				throw nilobjectexception()
			} catch (e: ClassCastException) {
				throw illegalcastexception()
			}
		}
	}

	public enum class textdirections(val value: xojonumber) : _EnumInteger {
	  unknown(0.invoke()),
	  lefttoright(1.invoke()),
	  righttoleft(2.invoke());
	
	  override fun IntegerValue(): xojonumber { return value}
	  companion object {
	    fun invoke(value: xojonumber): graphics.textdirections {
	      // Looks up the constant by its numeric value. first throws NoSuchElementException when
	      // no constant has that value.
	      return values().first { it.value == value}
	     }
	    }
	  }
}
