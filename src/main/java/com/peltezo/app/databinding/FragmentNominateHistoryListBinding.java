/*
 * Binds the six child views of the fragment_nominate_history_list layout under a RelativeLayout
 * root: a Button, a LinearLayout, a ListView, an EditText and two plain separator Views. Both
 * inflate overloads end in bind, which resolves each id in turn. bind throws a
 * NullPointerException naming the first id not found, so a constructed instance always holds all
 * six.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentNominateHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutfortext;

  /**
   * Backed by the id lv_nominatehistory; the field name is that id in camel case, so searching the
   * code for one spelling will not find the other.
   */
  @NonNull
  public final ListView lvNominatehistory;

  @NonNull
  public final EditText txtsearch;

  /**
   * Both separator fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewseparatorline;

  @NonNull
  public final View viewseparatorline2;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private FragmentNominateHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull LinearLayout layoutfortext,
      @NonNull ListView lvNominatehistory, @NonNull EditText txtsearch,
      @NonNull View viewseparatorline, @NonNull View viewseparatorline2) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutfortext = layoutfortext;
    this.lvNominatehistory = lvNominatehistory;
    this.txtsearch = txtsearch;
    this.viewseparatorline = viewseparatorline;
    this.viewseparatorline2 = viewseparatorline2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNominateHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent by hand only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentNominateHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nominate_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNominateHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutfortext;
      LinearLayout layoutfortext = ViewBindings.findChildViewById(rootView, id);
      if (layoutfortext == null) {
        break missingId;
      }

      // The only lookup in this file whose id is spelled differently from its field.
      id = R.id.lv_nominatehistory;
      ListView lvNominatehistory = ViewBindings.findChildViewById(rootView, id);
      if (lvNominatehistory == null) {
        break missingId;
      }

      id = R.id.txtsearch;
      EditText txtsearch = ViewBindings.findChildViewById(rootView, id);
      if (txtsearch == null) {
        break missingId;
      }

      id = R.id.viewseparatorline;
      View viewseparatorline = ViewBindings.findChildViewById(rootView, id);
      if (viewseparatorline == null) {
        break missingId;
      }

      id = R.id.viewseparatorline2;
      View viewseparatorline2 = ViewBindings.findChildViewById(rootView, id);
      if (viewseparatorline2 == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentNominateHistoryListBinding((RelativeLayout) rootView, btnSubmit,
          layoutfortext, lvNominatehistory, txtsearch, viewseparatorline, viewseparatorline2);
    }
    // Reached only through a break, with id set to the first lookup that returned null. The id is
    // turned into its resource name so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
