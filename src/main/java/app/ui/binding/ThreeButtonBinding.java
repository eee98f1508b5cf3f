/*
 * Inflates a detached panel with three buttons and one text label, and exposes them along with the
 * root LinearLayoutCompat. The fields are named by position rather than by view id. inflate maps
 * the three button lookups onto firstButton, secondButton and thirdButton in that order. Any
 * missing view stops inflate with NullPointerException naming that view, so returned fields are
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class ThreeButtonBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonRegular firstButton;

  @NonNull
  public final ButtonRegular secondButton;

  @NonNull
  public final ButtonRegular thirdButton;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat content;

  /**
   * Read from the view with id footer_bold, which must be a TextViewRegular in this layout.
   */
  @NonNull
  public final TextViewRegular label;

  private ThreeButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonRegular firstButton, @NonNull ButtonRegular secondButton,
      @NonNull ButtonRegular thirdButton, @NonNull LinearLayoutCompat content,
      @NonNull TextViewRegular label) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.content = content;
    this.label = label;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns an unattached root.
    View rootView = inflater.inflate(2131558488, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btCancel;
      ButtonRegular btCancel = ViewBindings.findChildViewById(id, rootView);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btGoogle;
      ButtonRegular btGoogle = ViewBindings.findChildViewById(id, rootView);
      if (btGoogle == null) {
        break missingId;
      }

      id = R.id.btStripe;
      ButtonRegular btStripe = ViewBindings.findChildViewById(id, rootView);
      if (btStripe == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException before the label is checked.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.footer_bold;
      TextViewRegular optionLabel = ViewBindings.findChildViewById(id, rootView);
      if (optionLabel == null) {
        break missingId;
      }

      // Constructor argument order fixes which button ends up in which positional field.
      return new ThreeButtonBinding((LinearLayoutCompat) rootView, btCancel, btGoogle, btStripe, root,
          optionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
