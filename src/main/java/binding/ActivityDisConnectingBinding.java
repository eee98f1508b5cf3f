/*
 * View binding for the disconnecting layout. inflate builds the layout with no parent, finds the
 * five required children by id in a fixed order and returns the binding, or throws naming the
 * first missing id. The root is cast to LinearLayoutCompat.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

/**
 * Binding for the disconnecting screen: the native ad container, the progress bar, the status text
 * and the action and close buttons.
 */
public final class ActivityDisConnectingBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The container's id is looked up first, so a layout missing several views reports adContainer.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextViewRegular statusText;

  @NonNull
  public final ButtonRegular actionButton;

  @NonNull
  public final ButtonRegular closeButton;

  private ActivityDisConnectingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout adContainer, @NonNull ProgressBar progressView,
      @NonNull TextViewRegular statusText, @NonNull ButtonRegular actionButton,
      @NonNull ButtonRegular closeButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressView = progressView;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed; the caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_dis_connecting, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block while id names the view that failed, so the
    // single throw below covers all five lookups.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar progressView = ViewBindings.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextViewRegular statusText = ViewBindings.findChildViewById(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      // actionButton is the view with id button1, and closeButton below is the one with id
      // buttonClose.
      id = R.id.button1;
      ButtonRegular actionButton = ViewBindings.findChildViewById(id, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ButtonRegular closeButton = ViewBindings.findChildViewById(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      // Only reached with all five views found; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new ActivityDisConnectingBinding((LinearLayoutCompat) rootView, adContainer,
          progressView, statusText, actionButton, closeButton);
    }
    // With statusText missing, for example, the message ends in id/statusText, and adContainer and
    // loading were both found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an exception rather than returning null, so callers never get a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
