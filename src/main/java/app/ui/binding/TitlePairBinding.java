/*
 * Binds to an already inflated view whose root is a LinearLayoutCompat. Seven children must be
 * present: two icons, two boxes, a bold title, a regular title and a bold subtitle. Of these, only
 * the two bold texts and the root are kept. bind throws NullPointerException naming the first
 * missing child, so a returned binding holds non-null fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class TitlePairBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Taken from pair_title_bold.
   */
  @NonNull
  public final TextViewBold titleBold;

  /**
   * Taken from pair_subtitle_bold.
   */
  @NonNull
  public final TextViewBold subtitleBold;

  private TitlePairBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextViewBold titleBold,
      @NonNull TextViewBold subtitleBold) {
    this.rootView = rootView;
    this.titleBold = titleBold;
    this.subtitleBold = subtitleBold;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated here. rootView must already contain every required child, or bind throws.
   */
  @NonNull
  public static TitlePairBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pair_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(id, rootView);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.pair_last_icon;
      ImageView lastIcon = ViewBindings.findChildViewById(id, rootView);
      if (lastIcon == null) {
        break missingId;
      }

      // The boxes and the regular title are checked for presence only and are not stored.
      id = R.id.pair_first_box;
      LinearLayoutCompat pairFirstBox = ViewBindings.findChildViewById(id, rootView);
      if (pairFirstBox == null) {
        break missingId;
      }

      id = R.id.pair_last_box;
      LinearLayoutCompat pairLastBox = ViewBindings.findChildViewById(id, rootView);
      if (pairLastBox == null) {
        break missingId;
      }

      id = R.id.pair_title_bold;
      TextViewBold pairTitleBold = ViewBindings.findChildViewById(id, rootView);
      if (pairTitleBold == null) {
        break missingId;
      }

      id = R.id.pair_title_regular;
      TextViewRegular pairTitleRegular = ViewBindings.findChildViewById(id, rootView);
      if (pairTitleRegular == null) {
        break missingId;
      }

      id = R.id.pair_subtitle_bold;
      TextViewBold pairSubtitleBold = ViewBindings.findChildViewById(id, rootView);
      if (pairSubtitleBold == null) {
        break missingId;
      }

      // The cast is the last step, so a wrong root type surfaces only after all seven lookups
      // succeed.
      return new TitlePairBinding((LinearLayoutCompat) rootView, pairTitleBold, pairSubtitleBold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
