/*
 * A Button that exposes its text and text colour as caption getter and setter pairs, using
 * xojostring and int. It also stores four lock flags that it does not act on, and keeps a name set
 * by the screen. hook_pressed routes clicks to a handler that receives the button itself.
 */
package com.privora.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A button with a caption; its properties are getter and setter pairs. */
public class mobilebutton extends Button implements _ScreenEvents {
  private xojostring name = new xojostring("");
  private boolean lockleft;
  private boolean locktop;
  private boolean lockright;
  private boolean lockbottom;

  public mobilebutton(Context context) {
    super(context);
  }

  public mobilebutton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void _setName(xojostring value) {
    name = value;
  }

  public boolean getLockleft() {
    return lockleft;
  }

  public void setLockleft(boolean value) {
    lockleft = value;
  }

  public boolean getLocktop() {
    return locktop;
  }

  public void setLocktop(boolean value) {
    locktop = value;
  }

  public boolean getLockright() {
    return lockright;
  }

  public void setLockright(boolean value) {
    lockright = value;
  }

  public boolean getLockbottom() {
    return lockbottom;
  }

  public void setLockbottom(boolean value) {
    lockbottom = value;
  }

  public xojostring getCaption() {
    return new xojostring(getText().toString());
  }

  public void setCaption(xojostring value) {
    setText(value.toString());
  }

  public int getCaptioncolor() {
    // Returns the colour for the button's current drawable state, as an ARGB int.
    return getCurrentTextColor();
  }

  public void setCaptioncolor(int value) {
    setTextColor(value);
  }

  /** Raises the handler with this button when it is pressed. */
  public void hook_pressed(Function1<Object, Unit> handler) {
    // Replaces any earlier click listener, so only the last handler set runs, and it is passed
    // this button.
    setOnClickListener(view -> handler.invoke(this));
  }
}
