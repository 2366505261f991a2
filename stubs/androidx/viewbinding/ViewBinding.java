/*
 * Stand-in for the ViewBinding library, which the registries reached here do not serve: the
 * interface that the generated bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
