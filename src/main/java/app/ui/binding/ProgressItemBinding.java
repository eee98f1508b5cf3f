/*
 * Inflates a layout with a ConstraintLayout root and requires five children, found by ID in this
 * order: an image, a Lottie animation view, a ProgressBar and two text views. inflate builds the
 * binding only once all five are found. Otherwise it throws a NullPointerException naming the
 * first missing view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class ProgressItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewExtraBold boldText;

  @NonNull
  public final TextViewRegular regularText;

  // lottie is accepted but not kept
  private ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull LottieAnimationView lottie, @NonNull ProgressBar progressBar,
      @NonNull TextViewExtraBold boldText, @NonNull TextViewRegular regularText) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
    this.boldText = boldText;
    this.regularText = regularText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns the root detached, and the caller must attach getRoot().
    View rootView = inflater.inflate(2131558442, null, false);
    int id;
    missingId: {
      id = 2131362265;
      ImageView image = ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362328;
      // The animation view still counts toward success: if 2131362328 is missing, inflate throws
      // even though every other view may exist.
      LottieAnimationView lottie = ViewBindings.findChildViewById(id, rootView);
      if (lottie == null) {
        break missingId;
      }

      id = 2131362658;
      ProgressBar progressBar = ViewBindings.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362811;
      TextViewExtraBold boldText = ViewBindings.findChildViewById(id, rootView);
      if (boldText == null) {
        break missingId;
      }

      id = 2131362839;
      TextViewRegular regularText = ViewBindings.findChildViewById(id, rootView);
      if (regularText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups have passed.
      return new ProgressItemBinding((ConstraintLayout) rootView, image, lottie, progressBar,
          boldText, regularText);
    }
    // For example, with the image, animation and progress bar found but 2131362811 missing, id is
    // 2131362811, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
