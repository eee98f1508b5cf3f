/*
 * Inflates a layout with a LinearLayoutCompat root and finds its one required child by ID. That
 * child is handed to IncludedBarBinding.bind, so the nested layout is reached through appBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import viewbinding.ViewBindings;

public final class HeaderBarBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IncludedBarBinding appBar;

  private HeaderBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull IncludedBarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558440, null, false);
    int id;
    missingId: {
      id = 2131361847;
      // The lookup yields a plain View. It becomes a binding only after the null check, so bind
      // never receives null.
      View appBar = ViewBindings.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }
      IncludedBarBinding binding_appBar = IncludedBarBinding.bind(appBar);

      return new HeaderBarBinding((LinearLayoutCompat) rootView, binding_appBar);
    }
    // Only one ID is tried, so a failure always reports 2131361847's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
