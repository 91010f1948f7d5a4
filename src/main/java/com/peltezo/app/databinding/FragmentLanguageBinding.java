/*
 * Binds the fragment_language layout, whose root is a RelativeLayout, to four TextView fields:
 * inflate builds the hierarchy and hands it to bind, and bind can also wrap an existing one. bind
 * looks the views up in a fixed order and fails with NullPointerException naming the first id it
 * cannot find.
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

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtEnglish;

  @NonNull
  public final TextView txtSC;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtTC;

  private FragmentLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtEnglish,
      @NonNull TextView txtSC, @NonNull TextView txtSubHeader, @NonNull TextView txtTC) {
    this.rootView = rootView;
    this.txtEnglish = txtEnglish;
    this.txtSC = txtSC;
    this.txtSubHeader = txtSubHeader;
    this.txtTC = txtTC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Each step stores its id before searching, so a break leaves id at the failing lookup: with
    // txtEnglish found and txtSC absent, the message gives the resource name of R.id.txtSC.
    int id;
    missingId: {
      id = R.id.txtEnglish;
      TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglish == null) {
        break missingId;
      }

      id = R.id.txtSC;
      TextView txtSC = ViewBindings.findChildViewById(rootView, id);
      if (txtSC == null) {
        break missingId;
      }

      // The lookup uses the id txt_subHeader, which differs in spelling from the field
      // txtSubHeader it fills.
      id = R.id.txt_subHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      id = R.id.txtTC;
      TextView txtTC = ViewBindings.findChildViewById(rootView, id);
      if (txtTC == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentLanguageBinding((RelativeLayout) rootView, txtEnglish, txtSC, txtSubHeader,
          txtTC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
