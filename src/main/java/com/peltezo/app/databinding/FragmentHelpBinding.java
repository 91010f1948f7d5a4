/*
 * Binds the views of R.layout.fragment_help to typed fields: fifteen dot ImageViews and a
 * ViewPager under a RelativeLayout root. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves all
 * sixteen views before it constructs anything. A built instance therefore never holds a null
 * field, and a layout lacking any of those IDs fails with an exception instead of yielding a
 * partial binding.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.peltezo.app.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the same view
 * that bind received, narrowed to RelativeLayout.
 */
public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which overrides the ViewBinding method with the
   * narrower RelativeLayout return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fifteen dot fields share one pattern: each is set once from its own R.id.dotImageViewN
   * lookup in bind and is never reassigned.
   */
  @NonNull
  public final ImageView dotImageView1;

  @NonNull
  public final ImageView dotImageView10;

  @NonNull
  public final ImageView dotImageView11;

  @NonNull
  public final ImageView dotImageView12;

  @NonNull
  public final ImageView dotImageView13;

  @NonNull
  public final ImageView dotImageView14;

  @NonNull
  public final ImageView dotImageView15;

  @NonNull
  public final ImageView dotImageView2;

  @NonNull
  public final ImageView dotImageView3;

  @NonNull
  public final ImageView dotImageView4;

  @NonNull
  public final ImageView dotImageView5;

  @NonNull
  public final ImageView dotImageView6;

  @NonNull
  public final ImageView dotImageView7;

  @NonNull
  public final ImageView dotImageView8;

  @NonNull
  public final ImageView dotImageView9;

  /**
   * Resolved by R.id.pager, the last of the sixteen lookups in bind.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Only stores views that bind has already checked for null. Parameter order follows the field
   * order, with 10 to 15 ahead of 2, so a new view must be added in the same position here and in
   * bind's call.
   */
  private FragmentHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dotImageView1,
      @NonNull ImageView dotImageView10, @NonNull ImageView dotImageView11,
      @NonNull ImageView dotImageView12, @NonNull ImageView dotImageView13,
      @NonNull ImageView dotImageView14, @NonNull ImageView dotImageView15,
      @NonNull ImageView dotImageView2, @NonNull ImageView dotImageView3,
      @NonNull ImageView dotImageView4, @NonNull ImageView dotImageView5,
      @NonNull ImageView dotImageView6, @NonNull ImageView dotImageView7,
      @NonNull ImageView dotImageView8, @NonNull ImageView dotImageView9,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.dotImageView1 = dotImageView1;
    this.dotImageView10 = dotImageView10;
    this.dotImageView11 = dotImageView11;
    this.dotImageView12 = dotImageView12;
    this.dotImageView13 = dotImageView13;
    this.dotImageView14 = dotImageView14;
    this.dotImageView15 = dotImageView15;
    this.dotImageView2 = dotImageView2;
    this.dotImageView3 = dotImageView3;
    this.dotImageView4 = dotImageView4;
    this.dotImageView5 = dotImageView5;
    this.dotImageView6 = dotImageView6;
    this.dotImageView7 = dotImageView7;
    this.dotImageView8 = dotImageView8;
    this.dotImageView9 = dotImageView9;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects; parent is still passed so that its layout params are applied.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: every failed check breaks out to the throw below with id still holding the ID
    // that failed, while full success returns from inside the block.
    missingId: {
      id = R.id.dotImageView1;
      ImageView dotImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView1 == null) {
        break missingId;
      }

      // Checks run in field-name order, not numeric order. If dotImageView10 and dotImageView2 are
      // both absent, the error names dotImageView10 because it is tried first.
      id = R.id.dotImageView10;
      ImageView dotImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView10 == null) {
        break missingId;
      }

      id = R.id.dotImageView11;
      ImageView dotImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView11 == null) {
        break missingId;
      }

      id = R.id.dotImageView12;
      ImageView dotImageView12 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView12 == null) {
        break missingId;
      }

      id = R.id.dotImageView13;
      ImageView dotImageView13 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView13 == null) {
        break missingId;
      }

      id = R.id.dotImageView14;
      ImageView dotImageView14 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView14 == null) {
        break missingId;
      }

      id = R.id.dotImageView15;
      ImageView dotImageView15 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView15 == null) {
        break missingId;
      }

      id = R.id.dotImageView2;
      ImageView dotImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView2 == null) {
        break missingId;
      }

      id = R.id.dotImageView3;
      ImageView dotImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView3 == null) {
        break missingId;
      }

      id = R.id.dotImageView4;
      ImageView dotImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView4 == null) {
        break missingId;
      }

      id = R.id.dotImageView5;
      ImageView dotImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView5 == null) {
        break missingId;
      }

      id = R.id.dotImageView6;
      ImageView dotImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView6 == null) {
        break missingId;
      }

      id = R.id.dotImageView7;
      ImageView dotImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView7 == null) {
        break missingId;
      }

      id = R.id.dotImageView8;
      ImageView dotImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView8 == null) {
        break missingId;
      }

      id = R.id.dotImageView9;
      ImageView dotImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (dotImageView9 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after all sixteen lookups succeeded.
      return new FragmentHelpBinding((RelativeLayout) rootView, dotImageView1, dotImageView10,
          dotImageView11, dotImageView12, dotImageView13, dotImageView14, dotImageView15,
          dotImageView2, dotImageView3, dotImageView4, dotImageView5, dotImageView6, dotImageView7,
          dotImageView8, dotImageView9, pager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
