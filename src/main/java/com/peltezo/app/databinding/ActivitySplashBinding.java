/*
 * Binds the activity_splash layout, rooted in a RelativeLayout, to a fragment container, a header
 * LinearLayout and a header text view. bind looks each child up by id and either builds the
 * binding or throws naming the first missing one. Both inflate overloads end in bind.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentPop;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private; bind calls it only after all three views have been found.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentPop, @NonNull LinearLayout layoutHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.fragmentPop = fragmentPop;
    this.layoutHeader = layoutHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the root element are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added when attachToParent is true; parent may be null only when it
    // is false.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.fragment_pop;
      FragmentContainerView fragmentPop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPop == null) {
        break missingId;
      }

      // The header ids use camel case, unlike fragment_pop, and bind looks them up under exactly
      // these names.
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast fails unless rootView is a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, fragmentPop, layoutHeader,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
