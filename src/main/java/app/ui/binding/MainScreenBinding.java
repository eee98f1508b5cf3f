/*
 * Inflates a layout with a ConstraintLayout root and runs nineteen ID lookups in a fixed order
 * before building the binding. Plain views are stored directly. The three included sub-layouts
 * (bar, row and tabs) are wrapped through IncludedBarBinding, TitlePairBinding and
 * ThreeCardBinding bind calls. Nothing is constructed until every lookup has passed, so a
 * MainScreenBinding returned by inflate has no null field. The first null lookup is reported by ID
 * in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.oblavel.bitbak2024.app.ui.cv.TextViewExtraBold;
import com.oblavel.bitbak2024.app.ui.cv.TextViewMedium;
import com.oblavel.bitbak2024.app.ui.cv.TextViewRegular;

import viewbinding.ViewBindings;

public final class MainScreenBinding {
  /**
   * Holds the inflated root after its cast to ConstraintLayout. inflate passes this same object as
   * the mainLayout argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by IncludedBarBinding.bind from the child with ID 2131361847. The header and pager
   * bindings resolve the same ID the same way.
   */
  @NonNull
  public final IncludedBarBinding appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * Wraps the child found under 2131362057, which is turned into a binding through
   * TitlePairBinding.bind.
   */
  @NonNull
  public final TitlePairBinding includedRow;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LinearLayoutCompat includedCards;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ThreeCardBinding includedTabs;

  @NonNull
  public final TextViewExtraBold textBold1;

  @NonNull
  public final TextViewExtraBold textBold2;

  @NonNull
  public final TextViewMedium textMedium1;

  @NonNull
  public final TextViewRegular textRegular1;

  // lottie and mainLayout are accepted but not kept
  private MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncludedBarBinding appBar,
      @NonNull FrameLayout frame, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull LottieAnimationView lottie, @NonNull TitlePairBinding includedRow,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull LinearLayoutCompat includedCards, @NonNull ConstraintLayout contentLayout,
      @NonNull ThreeCardBinding includedTabs, @NonNull TextViewExtraBold textBold1,
      @NonNull TextViewExtraBold textBold2, @NonNull TextViewMedium textMedium1,
      @NonNull TextViewRegular textRegular1) {
    // Constructor arguments are not in field order: lottie and mainLayout sit between stored
    // arguments, so positions must match exactly. inflate passes the root twice, once as rootView
    // and once as mainLayout.
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.includedRow = includedRow;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.includedCards = includedCards;
    this.contentLayout = contentLayout;
    this.includedTabs = includedTabs;
    this.textBold1 = textBold1;
    this.textBold2 = textBold2;
    this.textMedium1 = textMedium1;
    this.textRegular1 = textRegular1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558436, null, false);
    int id;
    missingId: {
      id = 2131361847;
      View appBar = ViewBindings.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }
      IncludedBarBinding binding_appBar = IncludedBarBinding.bind(appBar);

      id = 2131361875;
      FrameLayout frame = ViewBindings.findChildViewById(id, rootView);
      if (frame == null) {
        break missingId;
      }

      id = 2131361868;
      // 2131361868 is a presence check only, as are 2131362250 and 2131362319 below. Each view
      // must exist, but none is passed on.
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362008;
      ImageView imageOne = ViewBindings.findChildViewById(id, rootView);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362016;
      ImageView imageTwo = ViewBindings.findChildViewById(id, rootView);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362017;
      LottieAnimationView lottie = ViewBindings.findChildViewById(id, rootView);
      if (lottie == null) {
        break missingId;
      }

      id = 2131362057;
      // Each included layout is found as a plain View and null-checked before it is wrapped, so
      // bind never receives null.
      View includeRow = ViewBindings.findChildViewById(id, rootView);
      if (includeRow == null) {
        break missingId;
      }
      TitlePairBinding binding_includedRow = TitlePairBinding.bind(includeRow);

      // The root cast happens partway through the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining IDs are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = 2131362250;
      if ((ImageView) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362266;
      ImageView imageThree = ViewBindings.findChildViewById(id, rootView);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131362294;
      ImageView imageFour = ViewBindings.findChildViewById(id, rootView);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362295;
      ImageView imageFive = ViewBindings.findChildViewById(id, rootView);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131362310;
      LinearLayoutCompat includedCards = ViewBindings.findChildViewById(id, rootView);
      if (includedCards == null) {
        break missingId;
      }

      id = 2131362322;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      // includedTabs is looked up after contentLayout even though its ID is lower. If both are
      // missing, 2131362322 is the one reported.
      id = 2131362317;
      View includeTabs = ViewBindings.findChildViewById(id, rootView);
      if (includeTabs == null) {
        break missingId;
      }
      ThreeCardBinding binding_includedTabs = ThreeCardBinding.bind(includeTabs);

      id = 2131362319;
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131362843;
      TextViewExtraBold textBold1 = ViewBindings.findChildViewById(id, rootView);
      if (textBold1 == null) {
        break missingId;
      }

      id = 2131362844;
      TextViewExtraBold textBold2 = ViewBindings.findChildViewById(id, rootView);
      if (textBold2 == null) {
        break missingId;
      }

      id = 2131362845;
      TextViewMedium textMedium1 = ViewBindings.findChildViewById(id, rootView);
      if (textMedium1 == null) {
        break missingId;
      }

      id = 2131362853;
      TextViewRegular textRegular1 = ViewBindings.findChildViewById(id, rootView);
      if (textRegular1 == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which the @NonNull annotations on
      // the fields depend on.
      return new MainScreenBinding(mainLayout, binding_appBar, frame, imageOne, imageTwo, lottie,
          binding_includedRow, mainLayout, imageThree, imageFour, imageFive, includedCards,
          contentLayout, binding_includedTabs, textBold1, textBold2, textMedium1, textRegular1);
    }
    // For example, if every earlier lookup succeeds and textMedium1 is missing, id is 2131362845,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
