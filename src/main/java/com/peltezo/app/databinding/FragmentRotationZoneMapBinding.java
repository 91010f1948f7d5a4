/*
 * Binds the fragment_rotation_zone_map layout, a LinearLayout root with an ImageView, three
 * TextViews and an included header section. inflate builds the tree and calls bind, which finds
 * each child in order. The included view is wrapped by HeaderBinding.bind and stored as a nested
 * binding rather than a raw view. Any missing child stops the lookups and throws a
 * NullPointerException naming its id.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentRotationZoneMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRotationZone;

  /**
   * A nested binding for the included layout; its views are reached through its own fields, not
   * through this class.
   */
  @NonNull
  public final HeaderBinding include;

  @NonNull
  public final TextView txtRotationZone;

  @NonNull
  public final TextView txtRotationZoneResult;

  @NonNull
  public final TextView txtTerminalLocation;

  private FragmentRotationZoneMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRotationZone, @NonNull HeaderBinding include,
      @NonNull TextView txtRotationZone, @NonNull TextView txtRotationZoneResult,
      @NonNull TextView txtTerminalLocation) {
    this.rootView = rootView;
    this.imageViewRotationZone = imageViewRotationZone;
    this.include = include;
    this.txtRotationZone = txtRotationZone;
    this.txtRotationZoneResult = txtRotationZoneResult;
    this.txtTerminalLocation = txtTerminalLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotationZoneMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotationZoneMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rotation_zone_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotationZoneMapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageViewRotationZone;
      ImageView imageViewRotationZone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRotationZone == null) {
        break missingId;
      }

      id = R.id.include;
      // The include element is found as a plain View so its presence is checked here before it is
      // passed on.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining
      // TextViews are searched, so anything HeaderBinding.bind throws surfaces before
      // txtRotationZone is looked up.
      HeaderBinding binding_include = HeaderBinding.bind(include);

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

      // The cast needs a LinearLayout root, and the nested header binding fills the include slot.
      return new FragmentRotationZoneMapBinding((LinearLayout) rootView, imageViewRotationZone,
          binding_include, txtRotationZone, txtRotationZoneResult, txtTerminalLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
