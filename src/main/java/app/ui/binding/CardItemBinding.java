/*
 * Inflates a card layout into an optional parent and gathers two icons, a divider and a label from
 * it, failing fast if any required child is absent. The root MaterialCardView serves as both the
 * value of getRoot and the public card field. The private constructor receives only views already
 * checked for null, so every public field is non-null once inflate returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBindings;

public final class CardItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView firstIcon;

  /**
   * Filled from the view whose id is card_last_icon.
   */
  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, because the factory passes the cast root into both constructor slots.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextViewMedium label;

  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull View divider, @NonNull MaterialCardView card,
      @NonNull TextViewMedium label) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.divider = divider;
    this.card = card;
    this.label = label;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the parent only supplies layout parameters. A null parent is
    // allowed, and the card then comes back unattached.
    View rootView = inflater.inflate(2131558668, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_first_icon;
      ImageView cardFirstIcon = ViewBindings.findChildViewById(id, rootView);
      if (cardFirstIcon == null) {
        break missingId;
      }

      id = R.id.card_last_icon;
      ImageView cardLastIcon = ViewBindings.findChildViewById(id, rootView);
      if (cardLastIcon == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(id, rootView);
      if (cardDivider == null) {
        break missingId;
      }

      // The icon box is checked for presence only and is not kept, so removing it from the layout
      // makes inflate throw.
      id = R.id.card_icon_box;
      ConstraintLayout cardIconBox = ViewBindings.findChildViewById(id, rootView);
      if (cardIconBox == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView. Any other root type fails here
      // with ClassCastException instead of the missing-view exception.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.card_label;
      TextViewMedium cardLabel = ViewBindings.findChildViewById(id, rootView);
      if (cardLabel == null) {
        break missingId;
      }

      return new CardItemBinding(card, cardFirstIcon, cardLastIcon, cardDivider, card,
          cardLabel);
    }
    // Checks run in the order written. If both card_divider and card_label were absent, the
    // message would name card_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
