/*
 * Binds the dialog_psc_warming layout to typed fields: bind finds two Buttons and a message
 * TextView under the LinearLayout root, stores that root itself as linearLayoutContainer, and only
 * then calls the private constructor. Any missing child makes bind throw with that child's
 * resource name, so a returned instance always has every field set.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class DialogPscWarmingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final Button btnNotAgree;

  /**
   * Not a child: it is the root cast, the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView tvMessage;

  private DialogPscWarmingBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextStep,
      @NonNull Button btnNotAgree, @NonNull LinearLayout linearLayoutContainer,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnNotAgree = btnNotAgree;
    this.linearLayoutContainer = linearLayoutContainer;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPscWarmingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPscWarmingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflated root is added once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_psc_warming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPscWarmingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_not_agree;
      Button btnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgree == null) {
        break missingId;
      }

      // Comes after the button lookups, so a missing btn_next_step is reported before a
      // non-LinearLayout root would throw ClassCastException.
      LinearLayout linearLayoutContainer = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogPscWarmingBinding((LinearLayout) rootView, btnNextStep, btnNotAgree,
          linearLayoutContainer, tvMessage);
    }
    // With btn_not_agree and tv_message both missing, the message names btn_not_agree, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
