/*
 * Gives typed, non-null access to the eighteen views of the fragment_voyage search form: three
 * auto-complete inputs, each with an image button, a label and a wrapping layout, plus search and
 * reset buttons, mandatory-field markers and an error text. inflate creates the layout and passes
 * its root to bind. bind checks each required id in order and stops at the first that is absent,
 * throwing with that id's name. When all are found, it passes them positionally to the private
 * constructor. Because bind is the only route to an instance, no public field is ever null.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;
import com.peltezo.app.widget.CustomAutoCompleteTextView;

public final class FragmentVoyageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts the incoming root view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageButton btnShippingLine;

  @NonNull
  public final ImageButton btnTerminal;

  @NonNull
  public final ImageButton btnVesselName;

  /**
   * Typed as the app's CustomAutoCompleteTextView, so the layout element with this id must be that
   * class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final CustomAutoCompleteTextView edtxtShippingLine;

  @NonNull
  public final CustomAutoCompleteTextView edtxtTerminal;

  @NonNull
  public final CustomAutoCompleteTextView edtxtVesselName;

  @NonNull
  public final LinearLayout shippingLineLayout;

  @NonNull
  public final LinearLayout terminalLayout;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtMandatoryField1;

  @NonNull
  public final TextView txtMandatoryField2;

  @NonNull
  public final TextView txtMandatoryField3;

  @NonNull
  public final TextView txtShippingLine;

  @NonNull
  public final TextView txtTerminal;

  @NonNull
  public final TextView txtVesselName;

  @NonNull
  public final LinearLayout vesselNameLayout;

  /**
   * bind passes all eighteen views by position. Runs of equal types, such as the three
   * ImageButtons, three CustomAutoCompleteTextViews and seven TextViews, mean a reordered argument
   * compiles but wires the wrong view to a field.
   */
  private FragmentVoyageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull ImageButton btnShippingLine,
      @NonNull ImageButton btnTerminal, @NonNull ImageButton btnVesselName,
      @NonNull CustomAutoCompleteTextView edtxtShippingLine,
      @NonNull CustomAutoCompleteTextView edtxtTerminal,
      @NonNull CustomAutoCompleteTextView edtxtVesselName,
      @NonNull LinearLayout shippingLineLayout, @NonNull LinearLayout terminalLayout,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtMandatoryField1,
      @NonNull TextView txtMandatoryField2, @NonNull TextView txtMandatoryField3,
      @NonNull TextView txtShippingLine, @NonNull TextView txtTerminal,
      @NonNull TextView txtVesselName, @NonNull LinearLayout vesselNameLayout) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.btnShippingLine = btnShippingLine;
    this.btnTerminal = btnTerminal;
    this.btnVesselName = btnVesselName;
    this.edtxtShippingLine = edtxtShippingLine;
    this.edtxtTerminal = edtxtTerminal;
    this.edtxtVesselName = edtxtVesselName;
    this.shippingLineLayout = shippingLineLayout;
    this.terminalLayout = terminalLayout;
    this.txtErrorMsg = txtErrorMsg;
    this.txtMandatoryField1 = txtMandatoryField1;
    this.txtMandatoryField2 = txtMandatoryField2;
    this.txtMandatoryField3 = txtMandatoryField3;
    this.txtShippingLine = txtShippingLine;
    this.txtTerminal = txtTerminal;
    this.txtVesselName = txtVesselName;
    this.vesselNameLayout = vesselNameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoyageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoyageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; the parent, when given, only lets the root's
    // layout parameters match that parent.
    View root = inflater.inflate(R.layout.fragment_voyage, parent, false);
    // The manual addView needs a non-null parent, so attachToParent true with a null parent is not
    // supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoyageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out here, skipping construction. Since id is reassigned before every
    // lookup, it names exactly the view that was missing when the throw below runs.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Ids mix styles, for example btn_shipping_line and btnReset. Each field name is the id with
      // underscores removed and the next letter upper-cased, so btn_shipping_line is held as
      // btnShippingLine.
      id = R.id.btn_shipping_line;
      ImageButton btnShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (btnShippingLine == null) {
        break missingId;
      }

      id = R.id.btn_terminal;
      ImageButton btnTerminal = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminal == null) {
        break missingId;
      }

      id = R.id.btn_vessel_name;
      ImageButton btnVesselName = ViewBindings.findChildViewById(rootView, id);
      if (btnVesselName == null) {
        break missingId;
      }

      id = R.id.edtxt_shipping_line;
      // Like every lookup here, the result is cast to the declared type. A view with this id that
      // is not a CustomAutoCompleteTextView throws ClassCastException rather than being reported
      // as missing.
      CustomAutoCompleteTextView edtxtShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (edtxtShippingLine == null) {
        break missingId;
      }

      id = R.id.edtxt_terminal;
      CustomAutoCompleteTextView edtxtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (edtxtTerminal == null) {
        break missingId;
      }

      id = R.id.edtxt_vessel_name;
      CustomAutoCompleteTextView edtxtVesselName = ViewBindings.findChildViewById(rootView, id);
      if (edtxtVesselName == null) {
        break missingId;
      }

      id = R.id.shippingLineLayout;
      LinearLayout shippingLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLineLayout == null) {
        break missingId;
      }

      id = R.id.terminalLayout;
      LinearLayout terminalLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalLayout == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // The three mandatory-field markers are separate required views, so dropping any one of them
      // from the layout makes bind throw.
      id = R.id.txt_mandatory_field_1;
      TextView txtMandatoryField1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatoryField1 == null) {
        break missingId;
      }

      id = R.id.txt_mandatory_field_2;
      TextView txtMandatoryField2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatoryField2 == null) {
        break missingId;
      }

      id = R.id.txt_mandatory_field_3;
      TextView txtMandatoryField3 = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatoryField3 == null) {
        break missingId;
      }

      id = R.id.txt_shipping_line;
      TextView txtShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingLine == null) {
        break missingId;
      }

      // The id txtTerminal is already camel-cased and is used as the field name unchanged, unlike
      // its neighbours txt_shipping_line and txt_vessel_name.
      id = R.id.txtTerminal;
      TextView txtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminal == null) {
        break missingId;
      }

      id = R.id.txt_vessel_name;
      TextView txtVesselName = ViewBindings.findChildViewById(rootView, id);
      if (txtVesselName == null) {
        break missingId;
      }

      id = R.id.vesselNameLayout;
      LinearLayout vesselNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vesselNameLayout == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups returned views. The unchecked RelativeLayout cast
      // is the remaining way construction can fail.
      return new FragmentVoyageBinding((RelativeLayout) rootView, btnReset, btnSearch,
          btnShippingLine, btnTerminal, btnVesselName, edtxtShippingLine, edtxtTerminal,
          edtxtVesselName, shippingLineLayout, terminalLayout, txtErrorMsg, txtMandatoryField1,
          txtMandatoryField2, txtMandatoryField3, txtShippingLine, txtTerminal, txtVesselName,
          vesselNameLayout);
    }
    // Resolves the failed id to its package:type/entry name so the exception says which layout
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
