/*
 * Binds the container-search layout, R.layout.fragment_container: a RelativeLayout root with reset
 * and search buttons, a container-number EditText and label, and an error TextView. inflate
 * creates the tree and bind fetches each child by id, so a returned instance always holds all five
 * views; otherwise bind throws with the first missing id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtxtContainerNo;

  @NonNull
  public final TextView txtContainerNo;

  @NonNull
  public final TextView txtErrorMsg;

  private FragmentContainerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull EditText edtxtContainerNo,
      @NonNull TextView txtContainerNo, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.edtxtContainerNo = edtxtContainerNo;
    this.txtContainerNo = txtContainerNo;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as addView is called on it after inflation rather
   * than by the inflater.
   */
  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnReset;
      // findChildViewById is generic, so the result is cast to Button on assignment; a view with
      // this id of another class throws ClassCastException instead of breaking out.
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtxt_container_no;
      EditText edtxtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (edtxtContainerNo == null) {
        break missingId;
      }

      id = R.id.txt_container_no;
      TextView txtContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNo == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new FragmentContainerBinding((RelativeLayout) rootView, btnReset, btnSearch,
          edtxtContainerNo, txtContainerNo, txtErrorMsg);
    }
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace. Example: if only txt_error_msg is absent, id still holds R.id.txt_error_msg and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
