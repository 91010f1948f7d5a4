/*
 * Holds the four child views of the list_rotation_zone_item layout, one ImageView and three
 * TextViews under a RelativeLayout root. inflate builds the layout unattached, optionally adds it
 * to a parent, and then calls bind. bind looks up the four ids in order and either builds the
 * binding or throws, naming the first missing id.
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

public final class ListRotationZoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by the private constructor after bind has found it, so it is never null.
   */
  @NonNull
  public final ImageView imageViewRotationZone;

  @NonNull
  public final TextView txtRotationZone;

  @NonNull
  public final TextView txtRotationZoneResult;

  @NonNull
  public final TextView txtTerminalLocation;

  private ListRotationZoneItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewRotationZone, @NonNull TextView txtRotationZone,
      @NonNull TextView txtRotationZoneResult, @NonNull TextView txtTerminalLocation) {
    this.rootView = rootView;
    this.imageViewRotationZone = imageViewRotationZone;
    this.txtRotationZone = txtRotationZone;
    this.txtRotationZoneResult = txtRotationZoneResult;
    this.txtTerminalLocation = txtTerminalLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRotationZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout root that bind needs.
   * The parent still supplies layout params, and addView attaches the root when requested, which
   * requires a non-null parent.
   */
  @NonNull
  public static ListRotationZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_rotation_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. Example: if only txtTerminalLocation is
   * missing, the first three succeed, id ends as R.id.txtTerminalLocation, and the throw below
   * reports that name.
   */
  @NonNull
  public static ListRotationZoneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewRotationZone;
      ImageView imageViewRotationZone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRotationZone == null) {
        break missingId;
      }

      id = R.id.txtRotationZone;
      TextView txtRotationZone = ViewBindings.findChildViewById(rootView, id);
      if (txtRotationZone == null) {
        break missingId;
      }

      id = R.id.txtRotationZoneResult;
      TextView txtRotationZoneResult = ViewBindings.findChildViewById(rootView, id);
      if (txtRotationZoneResult == null) {
        break missingId;
      }

      id = R.id.txtTerminalLocation;
      TextView txtTerminalLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminalLocation == null) {
        break missingId;
      }

      // All four views are present here. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new ListRotationZoneItemBinding((RelativeLayout) rootView, imageViewRotationZone,
          txtRotationZone, txtRotationZoneResult, txtTerminalLocation);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
