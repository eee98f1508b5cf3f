package views;

import viewbinding.ViewBindings;

/**
 * The same child-view lookup as ViewBindings, under the name some bindings import.
 */
public final class ViewLookup extends ViewBindings {
  private ViewLookup() {
  }
}
