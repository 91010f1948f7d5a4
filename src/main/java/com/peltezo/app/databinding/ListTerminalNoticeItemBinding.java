/*
 * Binds the list_terminal_notice_item layout, a LinearLayout root with two ImageViews and two
 * TextViews, to final fields. inflate produces the layout and passes its root to bind. bind
 * resolves the four ids in order and returns a binding only if every one is found, otherwise
 * throwing with the first missing id's resource name.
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

public final class ListTerminalNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, assigned once from bind's lookup result and never null.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  private ListTerminalNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imgLogo, @NonNull TextView txtContent,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imgLogo = imgLogo;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTerminalNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so the value passed to bind is the layout root. It is
   * added to parent afterwards only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ListTerminalNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_terminal_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Storing each id before its lookup lets the throw report the exact missing view. Example: if
   * imgLogo is missing, imageView1 is found, id ends as R.id.imgLogo, and txtContent and txtTime
   * are never looked up.
   */
  @NonNull
  public static ListTerminalNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new ListTerminalNoticeItemBinding((LinearLayout) rootView, imageView1, imgLogo,
          txtContent, txtTime);
    }
    // Only a break reaches this point; the numeric id becomes a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
