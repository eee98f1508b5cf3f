/*
 * Inflates a screen with a LinearLayoutCompat root containing an included bar, an image, a
 * ViewPager2, a ProgressBar and a TabLayout, all found by ID and all required. The bar is turned
 * into an IncludedBarBinding before the remaining lookups run. Any null lookup ends in a
 * NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import viewbinding.ViewBindings;

public final class PagerScreenBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Built from the child with ID 2131361847, the same ID and bind call the header and main screen
   * bindings use.
   */
  @NonNull
  public final IncludedBarBinding appBar;

  @NonNull
  public final ImageView ticket;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TabLayout tabLayout;

  private PagerScreenBinding(@NonNull LinearLayoutCompat rootView, @NonNull IncludedBarBinding appBar,
      @NonNull ImageView ticket, @NonNull ViewPager2 viewPager, @NonNull ProgressBar loading,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ticket = ticket;
    this.viewPager = viewPager;
    this.loading = loading;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because the parent is null, so the caller must attach getRoot()
    // itself.
    View rootView = inflater.inflate(2131558439, null, false);
    int id;
    missingId: {
      id = 2131361847;
      View appBar = ViewBindings.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }
      // bind runs before the later lookups, so it has already been called if a later view turns
      // out missing and inflate throws.
      IncludedBarBinding binding_appBar = IncludedBarBinding.bind(appBar);

      id = 2131362003;
      ImageView ticket = ViewBindings.findChildViewById(id, rootView);
      if (ticket == null) {
        break missingId;
      }

      id = 2131362635;
      ViewPager2 viewPager = ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131362659;
      ProgressBar loading = ViewBindings.findChildViewById(id, rootView);
      if (loading == null) {
        break missingId;
      }

      id = 2131362783;
      TabLayout tabLayout = ViewBindings.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast runs last, only after all five lookups succeed.
      return new PagerScreenBinding((LinearLayoutCompat) rootView, binding_appBar, ticket,
          viewPager, loading, tabLayout);
    }
    // If the pager is found but 2131362659 returns null, id is 2131362659, and that resource name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
