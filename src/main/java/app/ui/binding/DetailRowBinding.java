/*
 * Inflates one layout with a LinearLayoutCompat root, looks up an image, two bold text views and a
 * regular text view by ID, and keeps all of them except the second bold text in public final
 * fields. inflate is the only factory. The first lookup that returns null ends the chain and
 * throws a NullPointerException carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblavel.bitbak2024.app.ui.cv.TextViewBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class DetailRowBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat textLayout;

  @NonNull
  public final TextViewBold boldText;

  @NonNull
  public final TextViewRegular text;

  private DetailRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView image,
      @NonNull LinearLayoutCompat textLayout, @NonNull TextViewBold boldText,
      @NonNull TextViewRegular text) {
    // rootView and textLayout receive the same instance, the inflated root after the cast in
    // inflate.
    this.rootView = rootView;
    this.image = image;
    this.textLayout = textLayout;
    this.boldText = boldText;
    this.text = text;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558482, null, false);
    int id;
    missingId: {
      id = 2131361966;
      ImageView image = ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The cast runs only after the image lookup has passed. A root of another type would throw
      // ClassCastException here instead of the missing-view error.
      LinearLayoutCompat textLayout = (LinearLayoutCompat) rootView;

      id = 2131362841;
      TextViewBold boldText = ViewBindings.findChildViewById(id, rootView);
      if (boldText == null) {
        break missingId;
      }

      id = 2131362848;
      TextViewRegular text = ViewBindings.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = 2131362849;
      // 2131362849 must be found for inflate to succeed, although its view is not passed to the
      // constructor.
      if ((TextViewBold) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      return new DetailRowBinding(textLayout, image, textLayout, boldText, text);
    }
    // If boldText is found but 2131362848 returns null, id is still 2131362848, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
