/*
 * Inflates one layout, confirms that four child views inside it can be found by ID, and keeps the
 * button and the root in final fields. The constructor is private, so inflate is the only way to
 * get an instance. The first lookup that returns null stops inflate with a NullPointerException
 * naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class ButtonItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRegular button;

  @NonNull
  public final ConstraintLayout buttonLayout;

  private ButtonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonRegular button,
      @NonNull ConstraintLayout buttonLayout) {
    // inflate passes the same object as rootView and buttonLayout, so getRoot() and buttonLayout
    // return one view.
    this.rootView = rootView;
    this.button = button;
    this.buttonLayout = buttonLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add getRoot() to a parent.
    View rootView = inflater.inflate(2131558481, null, false);
    int id;
    missingId: {
      id = 2131362010;
      ButtonRegular button = ViewBindings.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = 2131362261;
      // The image, regular-text and bold-text lookups only decide whether inflate succeeds: none
      // of the three is stored, but each must be present.
      if ((ImageView) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      id = 2131362846;
      if ((TextViewRegular) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362847;
      if ((TextViewBold) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      return new ButtonItemBinding(buttonLayout, button, buttonLayout);
    }
    // Only a break reaches this line, and id still holds the last ID tried. For example, if the
    // button is found but 2131362261 returns null, that ID's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
