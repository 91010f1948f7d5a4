/*
 * Binds the list_empty_item_mtl layout to typed fields: an ImageView and twelve TextViews whose
 * ids and lookup order match ListEmptyItemBinding without the txtVoiceScript pair. Both inflate
 * overloads end in bind, which can also be called on a root built elsewhere. bind either gathers
 * all thirteen child views or throws for the first one it cannot find. Instances come only from
 * bind, through the private constructor, and keep the same views for their whole life, since every
 * field is final.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class ListEmptyItemMtlBinding implements ViewBinding {
  /**
   * The RelativeLayout handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields below are filled only when all thirteen lookups in bind succeed, so
   * none of them is ever null on a constructed binding.
   */
  @NonNull
  public final ImageView imgSpecial;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtHeightValue;

  @NonNull
  public final TextView txtOwner;

  @NonNull
  public final TextView txtOwnerValue;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtPickupValue;

  @NonNull
  public final TextView txtReturn;

  @NonNull
  public final TextView txtReturnValue;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSizeValue;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeValue;

  /**
   * Private, so callers cannot build a binding that skipped the lookups in bind.
   */
  private ListEmptyItemMtlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSpecial,
      @NonNull TextView txtHeight, @NonNull TextView txtHeightValue, @NonNull TextView txtOwner,
      @NonNull TextView txtOwnerValue, @NonNull TextView txtPickup, @NonNull TextView txtPickupValue,
      @NonNull TextView txtReturn, @NonNull TextView txtReturnValue, @NonNull TextView txtSize,
      @NonNull TextView txtSizeValue, @NonNull TextView txtType, @NonNull TextView txtTypeValue) {
    this.rootView = rootView;
    this.imgSpecial = imgSpecial;
    this.txtHeight = txtHeight;
    this.txtHeightValue = txtHeightValue;
    this.txtOwner = txtOwner;
    this.txtOwnerValue = txtOwnerValue;
    this.txtPickup = txtPickup;
    this.txtPickupValue = txtPickupValue;
    this.txtReturn = txtReturn;
    this.txtReturnValue = txtReturnValue;
    this.txtSize = txtSize;
    this.txtSizeValue = txtSizeValue;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ListEmptyItemMtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached so that the returned view is the layout root, not the
   * parent. Attaching, when requested, happens afterwards through addView, which requires a
   * non-null parent.
   */
  @NonNull
  public static ListEmptyItemMtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_empty_item_mtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block is left by break as soon as a lookup returns null, and id keeps the last id
   * tried. Example: if txtTypeValue is the only missing view, all twelve earlier lookups succeed,
   * id ends as R.id.txtTypeValue, and no binding is created.
   */
  @NonNull
  public static ListEmptyItemMtlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgSpecial;
      // Returns null when the id is not found under rootView. The result is checked before the
      // next id is tried, so lookups stop at the first gap.
      ImageView imgSpecial = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecial == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtHeightValue;
      TextView txtHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHeightValue == null) {
        break missingId;
      }

      id = R.id.txtOwner;
      TextView txtOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtOwner == null) {
        break missingId;
      }

      id = R.id.txtOwnerValue;
      TextView txtOwnerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerValue == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtPickupValue;
      TextView txtPickupValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupValue == null) {
        break missingId;
      }

      id = R.id.txtReturn;
      TextView txtReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtReturn == null) {
        break missingId;
      }

      id = R.id.txtReturnValue;
      TextView txtReturnValue = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnValue == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtSizeValue;
      TextView txtSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeValue == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtTypeValue;
      TextView txtTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeValue == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The root itself must be a RelativeLayout
      // or this cast throws ClassCastException.
      return new ListEmptyItemMtlBinding((RelativeLayout) rootView, imgSpecial, txtHeight,
          txtHeightValue, txtOwner, txtOwnerValue, txtPickup, txtPickupValue, txtReturn,
          txtReturnValue, txtSize, txtSizeValue, txtType, txtTypeValue);
    }
    // Turns the failing numeric id into its resource name so the error message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
