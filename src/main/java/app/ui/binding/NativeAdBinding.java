/*
 * Inflates an ad layout whose root is the mobile ads library's NativeAdView and looks up nine
 * required children by ID. The nine are five text views, an image, a button, a MediaView and a
 * RatingBar. Each one found is stored in a public final field, and the root is exposed through
 * getRoot. A lookup that returns null stops inflate with a NullPointerException naming that ID's
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import viewbinding.ViewBindings;

public final class NativeAdBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView ad_advertiser;

  @NonNull
  public final ImageView ad_icon;

  @NonNull
  public final TextView ad_body;

  @NonNull
  public final Button ad_call_to_action;

  @NonNull
  public final TextView primary;

  @NonNull
  public final MediaView primary_contents;

  @NonNull
  public final TextView ad_price;

  @NonNull
  public final RatingBar ad_stars_rating;

  @NonNull
  public final TextView ad_store;

  /**
   * Arguments arrive in the order inflate probes their IDs, ascending from 2131361869 to
   * 2131361881.
   */
  private NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView ad_advertiser,
      @NonNull ImageView ad_icon, @NonNull TextView ad_body, @NonNull Button ad_call_to_action,
      @NonNull TextView primary, @NonNull MediaView primary_contents, @NonNull TextView ad_price,
      @NonNull RatingBar ad_stars_rating, @NonNull TextView ad_store) {
    this.rootView = rootView;
    this.ad_advertiser = ad_advertiser;
    this.ad_icon = ad_icon;
    this.ad_body = ad_body;
    this.ad_call_to_action = ad_call_to_action;
    this.primary = primary;
    this.primary_contents = primary_contents;
    this.ad_price = ad_price;
    this.ad_stars_rating = ad_stars_rating;
    this.ad_store = ad_store;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to NativeAdView only when the binding is built, after all nine lookups have
    // passed. A root of another type therefore fails with ClassCastException at the end, not
    // during inflation.
    View rootView = inflater.inflate(2131558443, null, false);
    int id;
    missingId: {
      // Each step sets id before its lookup, so if that lookup fails, the throw after the labeled
      // block reports the step's own ID.
      id = 2131361869;
      TextView ad_advertiser = ViewBindings.findChildViewById(id, rootView);
      if (ad_advertiser == null) {
        break missingId;
      }

      id = 2131361870;
      ImageView ad_icon = ViewBindings.findChildViewById(id, rootView);
      if (ad_icon == null) {
        break missingId;
      }

      id = 2131361871;
      TextView ad_body = ViewBindings.findChildViewById(id, rootView);
      if (ad_body == null) {
        break missingId;
      }

      id = 2131361872;
      Button ad_call_to_action = ViewBindings.findChildViewById(id, rootView);
      if (ad_call_to_action == null) {
        break missingId;
      }

      id = 2131361876;
      TextView primary = ViewBindings.findChildViewById(id, rootView);
      if (primary == null) {
        break missingId;
      }

      id = 2131361877;
      MediaView primary_contents = ViewBindings.findChildViewById(id, rootView);
      if (primary_contents == null) {
        break missingId;
      }

      id = 2131361879;
      TextView ad_price = ViewBindings.findChildViewById(id, rootView);
      if (ad_price == null) {
        break missingId;
      }

      id = 2131361880;
      RatingBar ad_stars_rating = ViewBindings.findChildViewById(id, rootView);
      if (ad_stars_rating == null) {
        break missingId;
      }

      id = 2131361881;
      TextView ad_store = ViewBindings.findChildViewById(id, rootView);
      if (ad_store == null) {
        break missingId;
      }

      // Every field is non-null once this constructor call is reached, because each lookup above
      // breaks out on null.
      return new NativeAdBinding((NativeAdView) rootView, ad_advertiser, ad_icon, ad_body,
          ad_call_to_action, primary, primary_contents, ad_price, ad_stars_rating, ad_store);
    }
    // For example, if lookups succeed up to ad_price but 2131361880 returns null, the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
