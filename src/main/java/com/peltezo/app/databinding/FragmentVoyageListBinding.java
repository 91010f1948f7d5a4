/*
 * Gives typed, non-null access to the views of the fragment_voyage_list layout: a list view, a
 * sub-header block, a footer and record text, and an empty-result note area. inflate builds the
 * layout and passes its root to bind. bind checks the seven required ids in order and builds the
 * binding only when all are found; otherwise it throws, naming the first absent id. The private
 * constructor keeps bind as the single factory.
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

public final class FragmentVoyageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoteMessageVessel;

  /**
   * Typed as RelativeLayout, the same class as the root, so a lookup that returned the wrong
   * RelativeLayout would still pass the type check.
   */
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

  @NonNull
  public final ListView voyageListView;

  /**
   * The order must match the call in bind. Four TextViews in a row here means swapping two of them
   * would compile unnoticed.
   */
  private FragmentVoyageListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoteMessageVessel, @NonNull RelativeLayout subHeaderLayout,
      @NonNull TextView txtFooter, @NonNull TextView txtNoteMessageEmptyReturn,
      @NonNull TextView txtRecord, @NonNull TextView txtSubHeader,
      @NonNull ListView voyageListView) {
    this.rootView = rootView;
    this.layoutNoteMessageVessel = layoutNoteMessageVessel;
    this.subHeaderLayout = subHeaderLayout;
    this.txtFooter = txtFooter;
    this.txtNoteMessageEmptyReturn = txtNoteMessageEmptyReturn;
    this.txtRecord = txtRecord;
    this.txtSubHeader = txtSubHeader;
    this.voyageListView = voyageListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoyageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoyageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent is used only to build suitable layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_voyage_list, parent, false);
    // A true attachToParent requires a non-null parent, which is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoyageListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // When a lookup returns null, control leaves this block with id set to that lookup's constant
    // and continues to the throw.
    missingId: {
      id = R.id.layoutNoteMessageVessel;
      LinearLayout layoutNoteMessageVessel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoteMessageVessel == null) {
        break missingId;
      }

      id = R.id.subHeaderLayout;
      RelativeLayout subHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderLayout == null) {
        break missingId;
      }

      // txt_footer is held as txtFooter. Each field drops the id's underscores and capitalises the
      // next letter, while ids such as voyageListView are used as they are.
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

      id = R.id.voyageListView;
      ListView voyageListView = ViewBindings.findChildViewById(rootView, id);
      if (voyageListView == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast to RelativeLayout is not
      // checked and throws ClassCastException for any other root type.
      return new FragmentVoyageListBinding((RelativeLayout) rootView, layoutNoteMessageVessel,
          subHeaderLayout, txtFooter, txtNoteMessageEmptyReturn, txtRecord, txtSubHeader,
          voyageListView);
    }
    // Turns the failed numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
