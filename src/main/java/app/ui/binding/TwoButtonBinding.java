/*
 * Inflates a layout with a LinearLayoutCompat root, requires two buttons found by ID, and exposes
 * them with the root, which is stored both as rootView and as ln.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;

import viewbinding.ViewBindings;

public final class TwoButtonBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonRegular button1;

  @NonNull
  public final ButtonRegular button2;

  /**
   * Same object as rootView, so a change made through ln shows in getRoot().
   */
  @NonNull
  public final LinearLayoutCompat ln;

  private TwoButtonBinding(@NonNull LinearLayoutCompat rootView, @NonNull ButtonRegular button1,
      @NonNull ButtonRegular button2, @NonNull LinearLayoutCompat ln) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.ln = ln;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558483, null, false);
    int id;
    missingId: {
      // 2131362004 is the ID number button1 also has in the progress-button binding, but button2
      // here is 2131362009, not the 2131362012 used there.
      id = 2131362004;
      ButtonRegular button1 = ViewBindings.findChildViewById(id, rootView);
      if (button1 == null) {
        break missingId;
      }

      id = 2131362009;
      ButtonRegular button2 = ViewBindings.findChildViewById(id, rootView);
      if (button2 == null) {
        break missingId;
      }

      // The cast runs only after both buttons are found, and the constructor then receives the
      // root twice.
      LinearLayoutCompat ln = (LinearLayoutCompat) rootView;

      return new TwoButtonBinding(ln, button1, button2, ln);
    }
    // A failure reports 2131362004 or 2131362009, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
