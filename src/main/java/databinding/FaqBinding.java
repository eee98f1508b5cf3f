/*
 * Inflates the FAQ layout without a parent and looks up its two required children. If either is
 * absent, it fails at once with that view's resource name. Callers read header and faqList from
 * the result and attach getRoot() themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IncludedBarBinding;

import com.oblavel.bitbak2024.R;

import viewbinding.ViewBindings;

/**
 * Binding for the FAQ screen: the included app bar above the question list.
 */
public final class FaqBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under the id appBar, not header, and wrapped in its own binding.
   */
  @NonNull
  public final IncludedBarBinding header;

  @NonNull
  public final RecyclerView faqList;

  private FaqBinding(@NonNull LinearLayoutCompat rootView, @NonNull IncludedBarBinding header,
      @NonNull RecyclerView faqList) {
    this.rootView = rootView;
    this.header = header;
    this.faqList = faqList;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed; the caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_faq, null, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      View header = ViewBindings.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }
      // Bound only after the null check, so bind never receives null.
      IncludedBarBinding binding_header = IncludedBarBinding.bind(header);

      id = R.id.faqList;
      RecyclerView faqList = ViewBindings.findChildViewById(id, rootView);
      if (faqList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FaqBinding((LinearLayoutCompat) rootView, binding_header, faqList);
    }
    // This is reached only through a break, so id holds the last id tried, and getResourceName
    // gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
