/*
 * Inflates a layout with a ConstraintLayout root and requires five children by ID, two images and
 * three text views. Only the text view under 2131362002 is kept, exposed as button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindings;

public final class TextItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, so callers get only TextView methods through it.
   */
  @NonNull
  public final TextView button;

  private TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558438, null, false);
    int id;
    missingId: {
      id = 2131361987;
      // Lookups run in ascending ID order, and only the second result is stored. The other four
      // are requirements: any one absent makes inflate throw.
      if ((ImageView) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362002;
      TextView button = ViewBindings.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = 2131362330;
      if ((ImageView) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362857;
      if ((TextView) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362858;
      if ((TextView) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // The root cast comes after all five lookups.
      return new TextItemBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If 2131362857 is the first lookup to fail, that ID's resource name is the one in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
