/*
 * Inflates a fixed layout with no parent and checks that a button and two text views exist in it.
 * It then exposes the button and the root layout through final fields. Instances come only from
 * inflate, because the constructor is private. inflate throws NullPointerException naming the
 * first absent view, so any binding it returns holds non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class ButtonPanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRegular button;

  /**
   * Same object as the one getRoot returns: it is the inflated root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonRegular button,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a view hierarchy itself.
    View rootView = inflater.inflate(2131558485, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      ButtonRegular button = ViewBindings.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      // Both text views are looked up only to require that they exist. Neither is stored, so a
      // layout lacking either one makes inflate throw even though callers never reach them.
      id = R.id.constraintLayout;
      TextViewRegular constraintLayout = ViewBindings.findChildViewById(id, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      TextViewBold constraintLayout2 = ViewBindings.findChildViewById(id, rootView);
      if (constraintLayout2 == null) {
        break missingId;
      }

      return new ButtonPanelBinding((ConstraintLayout) rootView, button, container);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
