/*
 * Binds the fragment_terminal_notice_map layout: a RelativeLayout root holding a scroll view, an
 * image, an included header, and content and date text views. bind looks these up in field order
 * and stops at the first one missing. The header is wrapped in its own HeaderBinding as soon as it
 * is found, so callers reach its views through includeLayoutTerminalNoticeMapHeader. The inflate
 * overloads build the layout and delegate to bind.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentTerminalNoticeMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field has the same name as its type. Where a bare name could mean either a variable or
   * the class, Java picks the variable, so in this class and in bind the ScrollView class's static
   * members can't be reached by the bare name.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final ImageView imageViewTerminalNotice;

  /**
   * Holds the binding of the included header, not the header view itself.
   */
  @NonNull
  public final HeaderBinding includeLayoutTerminalNoticeMapHeader;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  private FragmentTerminalNoticeMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull ImageView imageViewTerminalNotice,
      @NonNull HeaderBinding includeLayoutTerminalNoticeMapHeader, @NonNull TextView txtContent,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.imageViewTerminalNotice = imageViewTerminalNotice;
    this.includeLayoutTerminalNoticeMapHeader = includeLayoutTerminalNoticeMapHeader;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalNoticeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalNoticeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terminal_notice_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalNoticeMapBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.imageViewTerminalNotice;
      ImageView imageViewTerminalNotice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTerminalNotice == null) {
        break missingId;
      }

      id = R.id.include_layout_terminal_notice_map_header;
      // The include is looked up as a plain View and null-checked before HeaderBinding.bind
      // receives it. That call runs before txt_content and txt_date are looked up.
      View includeLayoutTerminalNoticeMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutTerminalNoticeMapHeader == null) {
        break missingId;
      }
      HeaderBinding binding_includeLayoutTerminalNoticeMapHeader = HeaderBinding.bind(includeLayoutTerminalNoticeMapHeader);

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

      return new FragmentTerminalNoticeMapBinding((RelativeLayout) rootView, ScrollView,
          imageViewTerminalNotice, binding_includeLayoutTerminalNoticeMapHeader, txtContent, txtDate);
    }
    // Names the first view that was missing; for example, txt_date when every earlier lookup
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
