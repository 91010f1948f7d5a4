/*
 * Gives typed access to the seventeen child views of R.layout.fragment_empty_return, held under a
 * RelativeLayout root. The children are three CustomAutoCompleteTextView inputs, each with an
 * image button, a label and a LinearLayout container. Alongside them sit reset and search buttons,
 * an error text and two mandatory-field labels. Both inflate overloads end in bind, which finds
 * every child in a fixed order and either returns a fully populated binding or throws, naming the
 * first missing id.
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

public final class FragmentEmptyReturnBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised name follows the layout id R.id.ContainerTypeLayout exactly, so it stays as it
   * is unless that id changes in the layout too.
   */
  @NonNull
  public final LinearLayout ContainerTypeLayout;

  @NonNull
  public final ImageButton btnContainerType;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageButton btnShippingLine;

  @NonNull
  public final ImageButton btnTerminal;

  /**
   * The three inputs use the app's own CustomAutoCompleteTextView, so bind's lookup checks for
   * that class; a plain text view under the same id would fail with ClassCastException.
   */
  @NonNull
  public final CustomAutoCompleteTextView edtxtContainerType;

  @NonNull
  public final CustomAutoCompleteTextView edtxtShippingLine;

  @NonNull
  public final CustomAutoCompleteTextView edtxtTerminal;

  @NonNull
  public final LinearLayout shippingLineLayout;

  @NonNull
  public final LinearLayout terminalLayout;

  @NonNull
  public final TextView txtContainerType;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtMandatoryField1;

  @NonNull
  public final TextView txtMandatoryField2;

  @NonNull
  public final TextView txtShippingLine;

  @NonNull
  public final TextView txtTerminal;

  /**
   * The constructor is private and called only from bind, after all seventeen lookups have
   * returned non-null, so no field can be null.
   */
  private FragmentEmptyReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ContainerTypeLayout, @NonNull ImageButton btnContainerType,
      @NonNull Button btnReset, @NonNull Button btnSearch, @NonNull ImageButton btnShippingLine,
      @NonNull ImageButton btnTerminal, @NonNull CustomAutoCompleteTextView edtxtContainerType,
      @NonNull CustomAutoCompleteTextView edtxtShippingLine,
      @NonNull CustomAutoCompleteTextView edtxtTerminal, @NonNull LinearLayout shippingLineLayout,
      @NonNull LinearLayout terminalLayout, @NonNull TextView txtContainerType,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtMandatoryField1,
      @NonNull TextView txtMandatoryField2, @NonNull TextView txtShippingLine,
      @NonNull TextView txtTerminal) {
    this.rootView = rootView;
    this.ContainerTypeLayout = ContainerTypeLayout;
    this.btnContainerType = btnContainerType;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.btnShippingLine = btnShippingLine;
    this.btnTerminal = btnTerminal;
    this.edtxtContainerType = edtxtContainerType;
    this.edtxtShippingLine = edtxtShippingLine;
    this.edtxtTerminal = edtxtTerminal;
    this.shippingLineLayout = shippingLineLayout;
    this.terminalLayout = terminalLayout;
    this.txtContainerType = txtContainerType;
    this.txtErrorMsg = txtErrorMsg;
    this.txtMandatoryField1 = txtMandatoryField1;
    this.txtMandatoryField2 = txtMandatoryField2;
    this.txtShippingLine = txtShippingLine;
    this.txtTerminal = txtTerminal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params here; attaching is done separately below
    // so that bind always sees the tree the same way.
    View root = inflater.inflate(R.layout.fragment_empty_return, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly. The root is
    // appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyReturnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ContainerTypeLayout;
      // findChildViewById returns whatever type the local expects, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      LinearLayout ContainerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContainerTypeLayout == null) {
        break missingId;
      }

      id = R.id.btn_container_type;
      ImageButton btnContainerType = ViewBindings.findChildViewById(rootView, id);
      if (btnContainerType == null) {
        break missingId;
      }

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

      id = R.id.edtxt_container_type;
      CustomAutoCompleteTextView edtxtContainerType = ViewBindings.findChildViewById(rootView, id);
      if (edtxtContainerType == null) {
        break missingId;
      }

      id = R.id.edtxt_shipping_line;
      CustomAutoCompleteTextView edtxtShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (edtxtShippingLine == null) {
        break missingId;
      }

      id = R.id.edtxt_terminal;
      CustomAutoCompleteTextView edtxtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (edtxtTerminal == null) {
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

      id = R.id.txt_container_type;
      TextView txtContainerType = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerType == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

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

      id = R.id.txt_shipping_line;
      TextView txtShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingLine == null) {
        break missingId;
      }

      id = R.id.txtTerminal;
      TextView txtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; passing a tree with another root
      // to bind fails here.
      return new FragmentEmptyReturnBinding((RelativeLayout) rootView, ContainerTypeLayout,
          btnContainerType, btnReset, btnSearch, btnShippingLine, btnTerminal, edtxtContainerType,
          edtxtShippingLine, edtxtTerminal, shippingLineLayout, terminalLayout, txtContainerType,
          txtErrorMsg, txtMandatoryField1, txtMandatoryField2, txtShippingLine, txtTerminal);
    }
    // Resolving the id to its resource name makes the exception name the missing view instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
