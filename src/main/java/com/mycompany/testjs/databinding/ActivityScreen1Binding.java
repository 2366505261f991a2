/*
 * Inflates the activity_screen1 layout and resolves its two toolbars, two buttons, HTML viewer and
 * owner layout by ID into final fields, so callers reach them without repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each required view in a
 * fixed order and constructs the instance only when every one is found. The root view must be a
 * FrameLayout, and it is exposed both through getRoot and as FullLayout.
 */
package com.mycompany.testjs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mycompany.testjs.R;
import com.privora.android.mobilebottomtoolbar;
import com.privora.android.mobilebutton;
import com.privora.android.mobilehtmlviewer;
import com.privora.android.mobilenavigationtoolbar;

public final class ActivityScreen1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final mobilebottomtoolbar Bottomtoolbar;

  /**
   * Same object as the root view, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout FullLayout;

  @NonNull
  public final mobilenavigationtoolbar Navtoolbar;

  @NonNull
  public final FrameLayout OwnerLayout;

  @NonNull
  public final mobilebutton button1;

  @NonNull
  public final mobilebutton button2;

  @NonNull
  public final mobilehtmlviewer htmlviewer1;

  private ActivityScreen1Binding(@NonNull FrameLayout rootView,
      @NonNull mobilebottomtoolbar Bottomtoolbar, @NonNull FrameLayout FullLayout,
      @NonNull mobilenavigationtoolbar Navtoolbar, @NonNull FrameLayout OwnerLayout,
      @NonNull mobilebutton button1, @NonNull mobilebutton button2,
      @NonNull mobilehtmlviewer htmlviewer1) {
    this.rootView = rootView;
    this.Bottomtoolbar = Bottomtoolbar;
    this.FullLayout = FullLayout;
    this.Navtoolbar = Navtoolbar;
    this.OwnerLayout = OwnerLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.htmlviewer1 = htmlviewer1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the parent, which bind
    // needs, while parent still supplies layout params; a true attachToParent therefore requires a
    // non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.activity_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreen1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out on its first null, so later views go unchecked; a layout lacking both
    // button1 and button2 reports only button1.
    missingId: {
      id = R.id.Bottomtoolbar;
      mobilebottomtoolbar Bottomtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (Bottomtoolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout FullLayout = (FrameLayout) rootView;

      id = R.id.Navtoolbar;
      mobilenavigationtoolbar Navtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (Navtoolbar == null) {
        break missingId;
      }

      id = R.id._ownerLayout;
      FrameLayout OwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (OwnerLayout == null) {
        break missingId;
      }

      id = R.id.button1;
      mobilebutton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      mobilebutton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.htmlviewer1;
      mobilehtmlviewer htmlviewer1 = ViewBindings.findChildViewById(rootView, id);
      if (htmlviewer1 == null) {
        break missingId;
      }

      return new ActivityScreen1Binding((FrameLayout) rootView, Bottomtoolbar, FullLayout,
          Navtoolbar, OwnerLayout, button1, button2, htmlviewer1);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
