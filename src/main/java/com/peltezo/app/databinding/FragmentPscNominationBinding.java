/*
 * Binds the fragment_psc_nomination layout, exposing its RelativeLayout root and one ListView.
 * inflate produces the tree and passes it to bind, which requires that ListView under the root and
 * otherwise throws a NullPointerException naming its resource.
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

public final class FragmentPscNominationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView pscListViewMenu;

  private FragmentPscNominationBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView pscListViewMenu) {
    this.rootView = rootView;
    this.pscListViewMenu = pscListViewMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPscNominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPscNominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_psc_nomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPscNominationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With one lookup, the labeled block ends either by returning the binding or by break, which
    // leaves id as R.id.pscListViewMenu for the message.
    missingId: {
      id = R.id.pscListViewMenu;
      ListView pscListViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (pscListViewMenu == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root element throws
      // ClassCastException here.
      return new FragmentPscNominationBinding((RelativeLayout) rootView, pscListViewMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
