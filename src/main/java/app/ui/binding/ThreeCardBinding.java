/*
 * Binds to a view that already exists rather than inflating one. It requires three images, three
 * cards and three bold text lines under it. Only the three cards are stored. The root is not kept
 * and there is no getRoot, so callers must hold their own reference to the view passed in. bind
 * throws NullPointerException naming the first absent view, and returns cards that are all
 * non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBindings;

public final class ThreeCardBinding {
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  private ThreeCardBinding(@NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard) {
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  /**
   * Lookups run in a fixed order: all images, then all cards, then all lines. For example, a view
   * missing both second_image and first_line produces a message naming second_image.
   */
  @NonNull
  public static ThreeCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The images are required but not stored.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(id, rootView);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(id, rootView);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(id, rootView);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(id, rootView);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(id, rootView);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.third_card;
      MaterialCardView thirdCard = ViewBindings.findChildViewById(id, rootView);
      if (thirdCard == null) {
        break missingId;
      }

      // The three text lines are checked only and are not stored.
      id = R.id.first_line;
      TextViewBold firstLine = ViewBindings.findChildViewById(id, rootView);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextViewBold secondLine = ViewBindings.findChildViewById(id, rootView);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextViewBold thirdLine = ViewBindings.findChildViewById(id, rootView);
      if (thirdLine == null) {
        break missingId;
      }

      // This cast runs after every lookup has passed. A root that is not a ConstraintLayout then
      // fails with ClassCastException rather than the missing-view exception.
      ConstraintLayout three = (ConstraintLayout) rootView;

      return new ThreeCardBinding(firstCard, secondCard, thirdCard);
    }
    // Reached only through a break, so id is always the last id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
