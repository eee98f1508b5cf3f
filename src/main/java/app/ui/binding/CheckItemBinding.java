/*
 * Inflates a list row holding a check box, an icon and two text views, and keeps all four plus the
 * root LinearLayout. inflate looks the views up one after another and stops at the first null,
 * throwing NullPointerException with that view's resource name. Because the constructor is private
 * and fed only checked values, every public field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.oblavel.bitbak2024.R;

import viewbinding.ViewBindings;

public final class CheckItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Taken from the view with id image.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Taken from the view with id title.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Taken from the view with id text, not from an id named after subtitles.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  private CheckItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the row is not added to parent. This suits adapters, which attach
    // rows themselves.
    View rootView = inflater.inflate(2131558516, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbCheck;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(id, rootView);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Argument order maps cbCheck, image, title and text onto checkBox, icon, titleText and
      // subtitleText. Swapping title and text here would silently swap the two text fields.
      return new CheckItemBinding((LinearLayout) rootView, cbCheck, image, title, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
