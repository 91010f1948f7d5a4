/*
 * Binds the announcement list fragment layout: inflate builds the RelativeLayout tree, bind finds
 * the one required ListView by id, and the private constructor stores both. An instance therefore
 * exists only when the list view is present.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvAnnouncement;

  private FragmentAnnouncementListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvAnnouncement) {
    this.rootView = rootView;
    this.lvAnnouncement = lvAnnouncement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only provides layout parameters, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.fragment_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lv_announcement;
      // This is the only lookup, so a failure always reports lv_announcement.
      ListView lvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (lvAnnouncement == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type throws ClassCastException
      // here instead of the missing-view message.
      return new FragmentAnnouncementListBinding((RelativeLayout) rootView, lvAnnouncement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
