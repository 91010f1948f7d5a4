/*
 * Inflates or wraps the fragment_oneport_announcement_detail layout and exposes its three
 * TextViews as typed fields. Both inflate overloads end in bind, which looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * root is cast to RelativeLayout, so the layout's top element must be one.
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

/**
 * Instances come only from bind, so every public field is set once and stays non-null for the
 * binding's lifetime.
 */
public final class FragmentOneportAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRead;

  private FragmentOneportAnnouncementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtContent, @NonNull TextView txtDate, @NonNull TextView txtRead) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtRead = txtRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneportAnnouncementDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneportAnnouncementDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout
    // root and not the parent; attaching is done by hand afterwards, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oneport_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneportAnnouncementDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order: if txt_content exists but txt_date does not, the exception
    // names txt_date and txt_read is never searched.
    missingId: {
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

      id = R.id.txt_read;
      TextView txtRead = ViewBindings.findChildViewById(rootView, id);
      if (txtRead == null) {
        break missingId;
      }

      return new FragmentOneportAnnouncementDetailBinding((RelativeLayout) rootView, txtContent,
          txtDate, txtRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
