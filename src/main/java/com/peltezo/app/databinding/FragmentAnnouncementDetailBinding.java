/*
 * Binds the announcement detail fragment layout to typed fields. bind first finds the included
 * header view by id and wraps it with HeaderBinding.bind. It then resolves four TextViews in order
 * and builds the holder through the private constructor with the RelativeLayout root. A missing id
 * ends the labeled block and is reported by name in a NullPointerException, so an instance exists
 * only when every required view was found.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposes the included header as its own binding object rather than as a bare View.
   */
  @NonNull
  public final HeaderBinding includeLayoutAnnouncementDetailHeader;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtMore;

  private FragmentAnnouncementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding includeLayoutAnnouncementDetailHeader, @NonNull TextView txtContent,
      @NonNull TextView txtDate, @NonNull TextView txtLastUpdate, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.includeLayoutAnnouncementDetailHeader = includeLayoutAnnouncementDetailHeader;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtLastUpdate = txtLastUpdate;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include_layout_announcement_detail_header;
      // Held as a plain View, since it is only handed to HeaderBinding.bind.
      View includeLayoutAnnouncementDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutAnnouncementDetailHeader == null) {
        break missingId;
      }
      // Runs before the text lookups, so HeaderBinding.bind is called even if a later TextView
      // turns out to be missing.
      HeaderBinding binding_includeLayoutAnnouncementDetailHeader = HeaderBinding.bind(includeLayoutAnnouncementDetailHeader);

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_last_update;
      TextView txtLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdate == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The root is cast only here, so a non-RelativeLayout root passes every lookup and then
      // throws ClassCastException.
      return new FragmentAnnouncementDetailBinding((RelativeLayout) rootView,
          binding_includeLayoutAnnouncementDetailHeader, txtContent, txtDate, txtLastUpdate,
          txtMore);
    }
    // For example, if txt_date and txt_more are both absent, id is left at R.id.txt_date and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
