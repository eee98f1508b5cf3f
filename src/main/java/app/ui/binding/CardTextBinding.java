/*
 * Inflates a card layout into an optional parent and requires an image and two styled text views
 * inside it. Only the two text views and the root card are kept. The card is reached through
 * getRoot and the texts through public fields. inflate is the sole factory: it returns a fully
 * populated binding or throws NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBindings;

public final class CardTextBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextViewRegular regularText;

  @NonNull
  public final TextViewMedium mediumText;

  private CardTextBinding(@NonNull MaterialCardView rootView,
      @NonNull TextViewRegular regularText, @NonNull TextViewMedium mediumText) {
    this.rootView = rootView;
    this.regularText = regularText;
    this.mediumText = mediumText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is used for layout parameters only; a null parent yields a detached card.
    View rootView = inflater.inflate(2131558669, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image must exist for inflate to succeed, but it is not stored in the binding.
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(id, rootView);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.regularText;
      TextViewRegular regularText = ViewBindings.findChildViewById(id, rootView);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.mediumText;
      TextViewMedium mediumText = ViewBindings.findChildViewById(id, rootView);
      if (mediumText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, or ClassCastException is
      // thrown.
      return new CardTextBinding((MaterialCardView) rootView, regularText, mediumText);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
