/*
 * Binds an app bar view that is already inflated instead of inflating one. bind finds the back and
 * close buttons among rootView's children and wraps them together with the root, which must be a
 * LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.R;

import viewbinding.ViewBindings;

/**
 * Binds the included app bar: a LinearLayoutCompat root holding the back and close buttons.
 */
public final class IncludedBarBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button closeButton;

  private IncludedBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button backButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both buttons are missing, only backButton's id is reported, since it is checked first.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(id, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      // A root of another view type fails this cast with ClassCastException, after both buttons
      // were found.
      return new IncludedBarBinding((LinearLayoutCompat) rootView, backButton, closeButton);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
