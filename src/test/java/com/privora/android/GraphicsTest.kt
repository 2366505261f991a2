/*
 * Draws through the graphics wrapper onto a 100×100 transparent ARGB bitmap and then checks single
 * pixels or regions. Robolectric's native graphics mode makes the drawing really rasterise. Each
 * test gets a fresh bitmap and a graphics object whose drawing colour starts as red. Shapes,
 * paths, text, pictures, clipping and transforms are then probed at points chosen inside, outside
 * or on the edges of what was drawn. Exact colour comparisons rely on fills covering whole pixels
 * and on untouched pixels staying fully transparent.
 */
package com.privora.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GraphicsTest {
    private val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
    private val g = graphics(bitmap).apply { drawingcolor = Color.RED }

    private fun n(v: Int) = v.invoke()
    private fun n(v: Double) = xojonumber(v, _doubletype)
    private fun px(x: Int, y: Int) = bitmap.getPixel(x, y)
    /**
     * True when any pixel in the half-open box [x0, x1) × [y0, y1) is not fully transparent. It is
     * used where antialiased edges make an exact colour unreliable.
     */
    private fun inked(x0: Int, y0: Int, x1: Int, y1: Int) =
        (x0 until x1).any { x -> (y0 until y1).any { y -> px(x, y) != Color.TRANSPARENT } }

    /**
     * The path runs from (10,10) to (90,10) to (10,90): the top edge and the diagonal, with no
     * left side unless it is closed. Its inside holds the points where x + y < 100.
     */
    private fun triangle() = graphicspath().apply {
        Path().moveTo(10f, 10f); Path().lineTo(90f, 10f); Path().lineTo(10f, 90f)
    }

    @Test
    fun shapesOnABitmapAndOnACanvas() {
        // A line at y 5 inks somewhere in rows 4 to 6 and leaves rows 7 to 9 clear.
        g.drawline(n(0), n(5), n(99), n(5))
        assertTrue(inked(50, 4, 51, 7))
        assertFalse(inked(50, 7, 51, 10))
        g.fillrectangle(n(10), n(10), n(20), n(20))
        // fillrectangle takes x, y, width and height, so (10,10,20,20) covers 10 to 30 on both
        // axes and (20,20) lies inside.
        assertEquals(Color.RED, px(20, 20))
        g.drawingcolor = Color.BLUE
        g.pensize = n(5)
        // With a pen of 5, the outline covers the border at x 51, while the middle at (60,20)
        // stays empty.
        g.drawrectangle(n(50), n(10), n(20), n(20))
        assertEquals(Color.BLUE, px(51, 20))
        assertEquals(Color.TRANSPARENT, px(60, 20))
        // Corner radii of 20 round the corners off, so the corner point (10,40) stays clear while
        // the centre (25,55) fills.
        g.fillroundrectangle(n(10), n(40), n(30), n(30), n(20), n(20))
        assertEquals(Color.BLUE, px(25, 55))
        assertEquals(Color.TRANSPARENT, px(10, 40))
        g.drawroundrectangle(n(50), n(40), n(30), n(30), n(20), n(20))
        assertEquals(Color.TRANSPARENT, px(65, 55))
        // The outlined version leaves its centre empty and inks its left side somewhere between x
        // 50 and 53.
        assertTrue(inked(50, 50, 53, 60))
        // An oval in a 20×20 box fills its centre (20,85) but not the box corner (10,75).
        g.filloval(n(10), n(75), n(20), n(20))
        assertEquals(Color.BLUE, px(20, 85))
        assertEquals(Color.TRANSPARENT, px(10, 75))
        g.drawoval(n(50), n(75), n(20), n(20))
        assertEquals(Color.TRANSPARENT, px(60, 85))
        assertTrue(inked(50, 80, 53, 90))

        val onCanvas = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // graphics also wraps a plain Canvas; the drawing lands on the bitmap behind that canvas.
        graphics(Canvas(onCanvas)).apply { drawingcolor = Color.GREEN }.fillrectangle(n(0), n(0), n(5), n(5))
        assertEquals(Color.GREEN, onCanvas.getPixel(2, 2))
        assertEquals(Color.TRANSPARENT, onCanvas.getPixel(7, 7))
    }

    @Test
    fun pathsCloseOnlyWhenAsked() {
        // Drawn open, the path inks the diagonal near (50,50) but not the left side near (10,50).
        // Passing true adds that closing side.
        g.drawpath(triangle())
        assertTrue(inked(48, 48, 53, 53))
        assertFalse(inked(8, 48, 13, 53))
        g.drawpath(triangle(), true)
        assertTrue(inked(8, 48, 13, 53))
        // Filling treats the shape as closed: (30,30) lies inside, and (70,70) lies beyond the
        // diagonal.
        g.fillpath(triangle())
        assertEquals(Color.RED, px(30, 30))
        assertEquals(Color.TRANSPARENT, px(70, 70))
    }

    @Test
    fun text() {
        // The y coordinate is the baseline, so the letters ink rows above 30 and nothing from row
        // 35 down.
        g.drawtext(invoke("Hello"), n(10), n(30))
        assertTrue(inked(10, 18, 50, 30))
        assertFalse(inked(0, 35, 100, 100))
        // A width of 60 starting at x 10 wraps the words onto lines below the first, all ending
        // before x 72.
        g.drawtext(invoke("wrapped words over lines"), n(10), n(50), n(60))
        assertTrue(inked(10, 55, 70, 100))
        assertFalse(inked(72, 35, 100, 100))

        assertTrue(g.textwidth(invoke("WWWW")) > g.textwidth(invoke("WW")))
        // The default text height is 16, and it follows the font size: 32 once the font is set
        // below.
        assertEquals(n(16.0), g.textheight())
        assertTrue(g.textheight(invoke("Hg"), n(0)) > n(0))
        assertEquals(graphics.textdirections.lefttoright, g.textdirection(invoke("abc")))
        // A string of right-to-left script characters reports righttoleft.
        assertEquals(graphics.textdirections.righttoleft, g.textdirection(invoke("\u05e9\u05dc\u05d5\u05dd")))
        g.font = font(Typeface.DEFAULT_BOLD, n(32))
        assertEquals(n(32.0), g.textheight())
        g.characterspacing = n(5)
        assertEquals(n(5), g.characterspacing)
        g.underline = true
        g.drawtext(invoke("Hello"), n(10), n(90))
        // Hello has no descenders, so any ink below the baseline at 90 can only come from the
        // underline.
        assertTrue(inked(10, 92, 50, 100))
        assertThrows(nilobjectexception::class.java) { g.font = null }
    }

    @Test
    fun condensedTextStaysOnOneLineWithinItsWidth() {
        val wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        // The final true squeezes the text into the 60-pixel width on one line instead of wrapping
        // it, so ink stays within x 0 to 60 and rows 0 to 30.
        graphics(wide).drawtext(invoke("condensed words over lines"), n(0), n(20), n(60), true)
        assertTrue((0 until 60).any { x -> (0 until 30).any { y -> wide.getPixel(x, y) != 0 } })
        assertFalse((62 until 300).any { x -> (0 until 100).any { y -> wide.getPixel(x, y) != 0 } })
        assertFalse((0 until 300).any { x -> (30 until 100).any { y -> wide.getPixel(x, y) != 0 } })
    }

    @Test
    fun pictures() {
        val source = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // The source picture is red on its left half (x 0 to 5) and blue on its right half.
        graphics(source).apply { drawingcolor = Color.RED }.fillrectangle(n(0), n(0), n(5), n(10))
        graphics(source).apply { drawingcolor = Color.BLUE }.fillrectangle(n(5), n(0), n(5), n(10))
        val image = picture(source)
        g.drawpicture(image, n(0), n(0))
        assertEquals(Color.RED, px(2, 5))
        assertEquals(Color.BLUE, px(7, 5))
        assertEquals(Color.TRANSPARENT, px(12, 5))
        // A 40×40 destination scales the picture by four. Red covers x 20 to 40 and blue 40 to 60,
        // so x 62 lies past the picture.
        g.drawpicture(image, n(20), n(0), n(40), n(40))
        assertEquals(Color.RED, px(25, 20))
        assertEquals(Color.BLUE, px(55, 20))
        assertEquals(Color.TRANSPARENT, px(62, 20))
        // The last four arguments pick the blue half (x 5, width 5, full height) as the source,
        // stretched over the whole 20×20 destination from x 70 to 90.
        g.drawpicture(image, n(70), n(0), n(20), n(20), n(5), n(0), n(5), n(10))
        assertEquals(Color.BLUE, px(75, 10))
        assertEquals(Color.BLUE, px(88, 10))
        val drawable = ShapeDrawable(RectShape()).apply { intrinsicWidth = 6; intrinsicHeight = 6; paint.color = Color.GREEN }
        // A drawable picture is drawn at its intrinsic 6×6 size, so x 3 lies inside and x 8
        // outside.
        g.drawpicture(picture(drawable), n(0), n(50))
        assertEquals(Color.GREEN, px(3, 53))
        assertEquals(Color.TRANSPARENT, px(8, 53))
        assertThrows(nilobjectexception::class.java) { g.drawpicture(null, n(0), n(0)) }
    }

    @Test
    fun clearingAndClipping() {
        g.fillrectangle(n(0), n(0), n(100), n(100))
        // clearrectangle resets pixels to transparent rather than painting the drawing colour over
        // them.
        g.clearrectangle(n(10), n(10), n(10), n(10))
        assertEquals(Color.TRANSPARENT, px(15, 15))
        assertEquals(Color.RED, px(25, 15))

        val clipped = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // A new graphics object draws in black by default. The clip to the left half limits a fill
        // that covers the whole bitmap, and restorestate then drops the clip.
        graphics(clipped).apply { savestate(); cliptorectangle(n(0), n(0), n(50), n(100)); fillrectangle(n(0), n(0), n(100), n(100)); restorestate() }
        assertEquals(Color.BLACK, clipped.getPixel(25, 50))
        assertEquals(Color.TRANSPARENT, clipped.getPixel(75, 50))
        val byPath = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        // Clipping to the triangle keeps only its inside, with the path treated as closed.
        graphics(byPath).apply { cliptopath(triangle()); fillrectangle(n(0), n(0), n(100), n(100)) }
        assertEquals(Color.BLACK, byPath.getPixel(30, 30))
        assertEquals(Color.TRANSPARENT, byPath.getPixel(70, 70))
        assertThrows(nilobjectexception::class.java) { g.cliptopath(null) }
        assertThrows(nilobjectexception::class.java) { g.drawpath(null) }
        assertThrows(nilobjectexception::class.java) { g.fillpath(null) }
    }

    @Test
    fun stateAndTransforms() {
        g.savestate()
        g.drawingcolor = Color.BLUE
        g.translate(n(50), n(50))
        // restorestate undoes both the colour change and the translation made after savestate, so
        // the next fill is red and at the origin.
        g.restorestate()
        g.fillrectangle(n(0), n(0), n(10), n(10))
        assertEquals(Color.RED, px(5, 5))
        // Translating by (20,20) moves the 10×10 square to x and y 20 to 30.
        g.savestate(); g.translate(n(20), n(20)); g.fillrectangle(n(0), n(0), n(10), n(10)); g.restorestate()
        assertEquals(Color.RED, px(25, 25))
        g.drawingcolor = Color.BLUE
        // A quarter turn about the origin maps (x, y) to (-y, x). The square at x 40 to 50, y -20
        // to -10 lands at x 10 to 20, y 40 to 50, covering (15,45).
        g.savestate(); g.rotate(n(Math.PI / 2)); g.fillrectangle(n(40), n(-20), n(10), n(10)); g.restorestate()
        assertEquals(Color.BLUE, px(15, 45))
        // A half turn about (50,50) maps (x, y) to (100 - x, 100 - y), so the square at 10 to 15
        // lands at 85 to 90.
        g.savestate(); g.rotate(n(Math.PI), n(50), n(50)); g.fillrectangle(n(10), n(10), n(5), n(5)); g.restorestate()
        assertEquals(Color.BLUE, px(87, 87))
        // Scaling by 2 doubles position and size: the square at (30,5) with side 5 covers x 60 to
        // 70 and y 10 to 20.
        g.savestate(); g.scale(n(2), n(2)); g.fillrectangle(n(30), n(5), n(5), n(5)); g.restorestate()
        assertEquals(Color.BLUE, px(65, 15))
        assertEquals(Color.TRANSPARENT, px(58, 15))
        // scalex and scaley set the scale directly. The square at (40,20) with side 5 then covers
        // x 80 to 90 and y 60 to 75, so row 58 stays clear.
        g.scalex = n(2.0)
        g.scaley = n(3.0)
        g.fillrectangle(n(40), n(20), n(5), n(5))
        assertEquals(Color.BLUE, px(85, 70))
        assertEquals(Color.TRANSPARENT, px(85, 58))
    }

    @Test
    fun casts() {
        // Converting an object that already is a graphics returns that same instance, whether it
        // is passed as Any or inside a variant. Null gives nilobjectexception, and any other type
        // gives illegalcastexception.
        assertSame(g, graphics(g as Any))
        assertSame(g, graphics(xojovariant(g)))
        assertThrows(nilobjectexception::class.java) { graphics(null) }
        assertThrows(nilobjectexception::class.java) { graphics(xojovariant(null)) }
        assertThrows(illegalcastexception::class.java) { graphics(xojovariant(invoke("g"))) }
        assertThrows(illegalcastexception::class.java) { graphics(42) }
    }
}
