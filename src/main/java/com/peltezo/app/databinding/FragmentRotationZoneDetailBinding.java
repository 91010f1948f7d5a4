/*
 * Binds the fragment_rotation_zone_detail layout, exposing its RelativeLayout root and one
 * zoomable network image view from an external view library. Creation always goes through bind,
 * which requires that view under the root and throws a NullPointerException naming
 * zoom_networkimageview if it is absent.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.volleyextensions.view.MultiLevelSingleTapZoomNetworkImageView;
import com.peltezo.app.R;

public final class FragmentRotationZoneDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed to the library class, so the element with this id in the layout must be that class or a
   * subclass, or the generic lookup fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview;

  private FragmentRotationZoneDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview) {
    this.rootView = rootView;
    this.zoomNetworkimageview = zoomNetworkimageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotationZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotationZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rotation_zone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotationZoneDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The single lookup either returns the finished binding or breaks with id set to
    // R.id.zoom_networkimageview.
    missingId: {
      id = R.id.zoom_networkimageview;
      MultiLevelSingleTapZoomNetworkImageView zoomNetworkimageview = ViewBindings.findChildViewById(rootView, id);
      if (zoomNetworkimageview == null) {
        break missingId;
      }

      return new FragmentRotationZoneDetailBinding((RelativeLayout) rootView, zoomNetworkimageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
