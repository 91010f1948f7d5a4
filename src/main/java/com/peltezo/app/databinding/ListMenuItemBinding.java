/*
 * Wraps the list_menu_item layout, a LinearLayout root holding one TextView reachable as itemText:
 * inflate builds the layout and hands its root to bind, which returns the binding or throws if
 * that view is missing.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class ListMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  private ListMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.list_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuItemBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the id is looked up directly and reused for
    // the error message.
    TextView itemText = ViewBindings.findChildViewById(rootView, R.id.item_text);
    if (itemText != null) {
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListMenuItemBinding((LinearLayout) rootView, itemText);
    }

    String missingId = rootView.getResources().getResourceName(R.id.item_text);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
