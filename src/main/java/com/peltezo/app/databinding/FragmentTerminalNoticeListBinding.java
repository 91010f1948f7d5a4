/*
 * Binds the fragment_terminal_notice_list layout, whose RelativeLayout root must contain a
 * ListView with the lv_terminalNotice id. The list is exposed as a field and the root through
 * getRoot. inflate creates the layout and passes its root to bind, which checks for the list
 * before building the object.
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

public final class FragmentTerminalNoticeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvTerminalNotice;

  private FragmentTerminalNoticeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvTerminalNotice) {
    this.rootView = rootView;
    this.lvTerminalNotice = lvTerminalNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here, so the returned view is the layout root, not the parent. The
    // parent is attached to below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terminal_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalNoticeListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lv_terminalNotice;
      ListView lvTerminalNotice = ViewBindings.findChildViewById(rootView, id);
      if (lvTerminalNotice == null) {
        break missingId;
      }

      return new FragmentTerminalNoticeListBinding((RelativeLayout) rootView, lvTerminalNotice);
    }
    // Reached only when the list was not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
