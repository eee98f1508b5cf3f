/*
 * Inflates a detached dialog-style panel holding two buttons, an image and a text view, and
 * exposes the buttons, the text view and the root. As in the other bindings here, the root
 * LinearLayoutCompat is also stored as content. inflate throws NullPointerException naming the
 * first missing view, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class TwoButtonPanelBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from the view with id btCancel.
   */
  @NonNull
  public final ButtonRegular primaryButton;

  /**
   * Filled from the view with id btConfirm.
   */
  @NonNull
  public final ButtonRegular secondaryButton;

  /**
   * Same instance as getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextViewRegular textView;

  private TwoButtonPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonRegular primaryButton, @NonNull ButtonRegular secondaryButton,
      @NonNull LinearLayoutCompat content, @NonNull TextViewRegular textView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.content = content;
    this.textView = textView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must place the returned root into a window
    // or hierarchy.
    View rootView = inflater.inflate(2131558486, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btCancel;
      ButtonRegular btCancel = ViewBindings.findChildViewById(id, rootView);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      ButtonRegular btConfirm = ViewBindings.findChildViewById(id, rootView);
      if (btConfirm == null) {
        break missingId;
      }

      // ivButton must exist, but it is not stored.
      id = R.id.ivButton;
      ImageView ivButton = ViewBindings.findChildViewById(id, rootView);
      if (ivButton == null) {
        break missingId;
      }

      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.textView;
      TextViewRegular textView = ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The constructor receives btCancel as primaryButton and btConfirm as secondaryButton, in
      // that order.
      return new TwoButtonPanelBinding((LinearLayoutCompat) rootView, btCancel, btConfirm, root,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
