/*
 * View binding for the connecting layout. inflate builds the layout without a parent, then looks
 * up each required child by id in a fixed order. It either returns a binding holding the root and
 * all seven views or throws on the first view that is missing. The root must be a
 * LinearLayoutCompat, because it is cast to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

/**
 * Binding for the connecting screen: two progress bars, an error image, the status and delay texts
 * and the connect and cancel buttons.
 */
public final class ConnectingBinding {
  /**
   * Returned by getRoot; the caller adds it to its window, for example through setContentView.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up first, so a layout missing several views reports this one's id.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final TextViewRegular statusText;

  @NonNull
  public final TextViewRegular delayText;

  @NonNull
  public final ButtonRegular connectButton;

  @NonNull
  public final ButtonRegular cancelButton;

  private ConnectingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ProgressBar loadingView,
      @NonNull ProgressBar progressView, @NonNull ImageView errorView,
      @NonNull TextViewRegular statusText, @NonNull TextViewRegular delayText,
      @NonNull ButtonRegular connectButton, @NonNull ButtonRegular cancelButton) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progressView = progressView;
    this.errorView = errorView;
    this.statusText = statusText;
    this.delayText = delayText;
    this.connectButton = connectButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed; the caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_connecting, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup break straight to the error path while id still
    // holds the id that failed, so one throw serves all seven lookups.
    missingId: {
      id = R.id.progressBar;
      ProgressBar loadingView = ViewBindings.findChildViewById(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar progressView = ViewBindings.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ImageView errorView = ViewBindings.findChildViewById(id, rootView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextViewRegular statusText = ViewBindings.findChildViewById(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.delayText;
      TextViewRegular delayText = ViewBindings.findChildViewById(id, rootView);
      if (delayText == null) {
        break missingId;
      }

      id = R.id.btConnect;
      ButtonRegular connectButton = ViewBindings.findChildViewById(id, rootView);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.btCancel;
      ButtonRegular cancelButton = ViewBindings.findChildViewById(id, rootView);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; a root of any other type throws
      // ClassCastException here.
      return new ConnectingBinding((LinearLayoutCompat) rootView, loadingView, progressView,
          errorView, statusText, delayText, connectButton, cancelButton);
    }
    // getResourceName gives the id's full package:type/entry name. For example, with no delayText
    // view the message ends in id/delayText, which also means the earlier ids were all found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
