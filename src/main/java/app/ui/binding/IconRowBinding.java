/*
 * Inflates a detached row layout and collects two icons and three styled text views from it, along
 * with the root LinearLayoutCompat. The root is stored twice, as the private rootView and as the
 * public content field. inflate is the only factory. It either returns a binding whose fields are
 * all non-null or throws NullPointerException naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.R;
import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class IconRowBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * The same instance as getRoot returns, obtained by casting the inflated root.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextViewBold titleBold;

  @NonNull
  public final TextViewRegular bodyText;

  @NonNull
  public final TextViewBold footerBold;

  private IconRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayoutCompat content,
      @NonNull TextViewBold titleBold, @NonNull TextViewRegular bodyText,
      @NonNull TextViewBold footerBold) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.content = content;
    this.titleBold = titleBold;
    this.bodyText = bodyText;
    this.footerBold = footerBold;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container, and the row is not attached
    // anywhere.
    View rootView = inflater.inflate(2131558487, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(id, rootView);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(id, rootView);
      if (secondIcon == null) {
        break missingId;
      }

      // This cast happens before the text lookups. A root that is not a LinearLayoutCompat
      // therefore fails with ClassCastException even if title_bold is also missing.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.title_bold;
      TextViewBold titleBold = ViewBindings.findChildViewById(id, rootView);
      if (titleBold == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextViewRegular bodyText = ViewBindings.findChildViewById(id, rootView);
      if (bodyText == null) {
        break missingId;
      }

      // Lookup order decides the message: with title_bold and footer_bold both absent, the
      // exception names title_bold.
      id = R.id.footer_bold;
      TextViewBold footerBold = ViewBindings.findChildViewById(id, rootView);
      if (footerBold == null) {
        break missingId;
      }

      // The cast root fills both rootView and content.
      return new IconRowBinding((LinearLayoutCompat) rootView, firstIcon, secondIcon, root,
          titleBold, bodyText, footerBold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
