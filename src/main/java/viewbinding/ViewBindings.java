/*
 * Keeps the bindings' id-first argument order and forwards to AndroidX, returning null when no
 * match is found.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The bindings' child-view lookup, taking the id first; AndroidX's ViewBindings does the search.
 */
public class ViewBindings {
  protected ViewBindings() {
  }

  @Nullable
  public static <T extends View> T findChildViewById(int id, View rootView) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }
}
