/*
 * Stand-in for AppCompat's Toolbar, which the registries reached here do not serve: the
 * platform's android.widget.Toolbar under the AppCompat name, with the listener the screens name.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike AppCompat's Toolbar, this extends the platform one.
 */
public class Toolbar extends android.widget.Toolbar {
  public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
  }

  public Toolbar(Context context) {
    super(context);
  }

  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
