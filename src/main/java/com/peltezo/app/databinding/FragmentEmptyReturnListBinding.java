/*
 * Gives typed access to a list screen laid out in R.layout.fragment_empty_return_list: a ListView,
 * a note area with its text, a sub-header layout, and footer, record and sub-header texts. Both
 * inflate overloads end in bind, which finds all seven children under a RelativeLayout root or
 * throws, naming the first missing id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentEmptyReturnListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView emptyReturnListView;

  @NonNull
  public final LinearLayout layoutNoteMessageEmptyReturn;

  @NonNull
  public final RelativeLayout subHeaderLayout;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtNoteMessageEmptyReturn;

  @NonNull
  public final TextView txtRecord;

  @NonNull
  public final TextView txtSubHeader;

  /**
   * The constructor is private and reached only from bind once all seven lookups succeed, so every
   * field is non-null.
   */
  private FragmentEmptyReturnListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView emptyReturnListView,
      @NonNull LinearLayout layoutNoteMessageEmptyReturn,
      @NonNull RelativeLayout subHeaderLayout, @NonNull TextView txtFooter,
      @NonNull TextView txtNoteMessageEmptyReturn, @NonNull TextView txtRecord,
      @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.emptyReturnListView = emptyReturnListView;
    this.layoutNoteMessageEmptyReturn = layoutNoteMessageEmptyReturn;
    this.subHeaderLayout = subHeaderLayout;
    this.txtFooter = txtFooter;
    this.txtNoteMessageEmptyReturn = txtNoteMessageEmptyReturn;
    this.txtRecord = txtRecord;
    this.txtSubHeader = txtSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyReturnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyReturnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_empty_return_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyReturnListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyReturnListView;
      ListView emptyReturnListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyReturnListView == null) {
        break missingId;
      }

      id = R.id.layoutNoteMessageEmptyReturn;
      LinearLayout layoutNoteMessageEmptyReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteMessageEmptyReturn == null) {
        break missingId;
      }

      id = R.id.subHeaderLayout;
      RelativeLayout subHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderLayout == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtNoteMessageEmptyReturn;
      TextView txtNoteMessageEmptyReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteMessageEmptyReturn == null) {
        break missingId;
      }

      id = R.id.txt_record;
      TextView txtRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtRecord == null) {
        break missingId;
      }

      id = R.id.txt_subHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentEmptyReturnListBinding((RelativeLayout) rootView, emptyReturnListView,
          layoutNoteMessageEmptyReturn, subHeaderLayout, txtFooter, txtNoteMessageEmptyReturn,
          txtRecord, txtSubHeader);
    }
    // Turns the id kept at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
