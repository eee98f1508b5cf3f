/*
 * Inflates a layout with a LinearLayoutCompat root and requires a FrameLayout, two buttons and a
 * ProgressBar, each found by ID. It exposes them together with the root. The root reaches the
 * constructor twice, as rootView and as ln, so both fields name one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.app.ui.cv.ButtonRegular;

import viewbinding.ViewBindings;

public final class ProgressButtonsBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under 2131361875, the ID number the main screen binding uses for its frame field.
   */
  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ButtonRegular button1;

  @NonNull
  public final ButtonRegular button2;

  @NonNull
  public final LinearLayoutCompat ln;

  /**
   * Found under 2131362659, the ID number the pager screen binding uses for its own ProgressBar.
   */
  @NonNull
  public final ProgressBar loading;

  private ProgressButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout progressFrame, @NonNull ButtonRegular button1,
      @NonNull ButtonRegular button2, @NonNull LinearLayoutCompat ln,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.progressFrame = progressFrame;
    this.button1 = button1;
    this.button2 = button2;
    this.ln = ln;
    this.loading = loading;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558484, null, false);
    int id;
    missingId: {
      id = 2131361875;
      FrameLayout progressFrame = ViewBindings.findChildViewById(id, rootView);
      if (progressFrame == null) {
        break missingId;
      }

      id = 2131362004;
      ButtonRegular button1 = ViewBindings.findChildViewById(id, rootView);
      if (button1 == null) {
        break missingId;
      }

      id = 2131362012;
      ButtonRegular button2 = ViewBindings.findChildViewById(id, rootView);
      if (button2 == null) {
        break missingId;
      }

      // The cast sits between the button lookups and the progress lookup. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, before the progress bar is checked.
      LinearLayoutCompat ln = (LinearLayoutCompat) rootView;

      id = 2131362659;
      ProgressBar loading = ViewBindings.findChildViewById(id, rootView);
      if (loading == null) {
        break missingId;
      }

      return new ProgressButtonsBinding(ln, progressFrame, button1, button2, ln, loading);
    }
    // For example, if both buttons are found but 2131362659 returns null, the message names that
    // ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
