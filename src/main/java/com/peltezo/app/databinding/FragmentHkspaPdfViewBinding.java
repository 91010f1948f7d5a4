/*
 * Wraps R.layout.fragment_hkspa_pdf_view in typed fields. bind resolves the three children in a
 * fixed sequence, header first, and builds the instance only once all of them are found. Both
 * inflate overloads end in bind. A missing ID aborts with a NullPointerException that names it.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.peltezo.app.R;

/**
 * Holds references into R.layout.fragment_hkspa_pdf_view: a header binding, a PDFView from
 * com.github.barteksc.pdfviewer and a ProgressBar.
 */
public final class FragmentHkspaPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding includeLayoutHkspaPdfViewHeader;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only stores its arguments; bind establishes that each one is non-null before calling it.
   */
  private FragmentHkspaPdfViewBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderBinding includeLayoutHkspaPdfViewHeader, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.includeLayoutHkspaPdfViewHeader = includeLayoutHkspaPdfViewHeader;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHkspaPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHkspaPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_hkspa_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHkspaPdfViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw, leaving id at the ID whose lookup failed.
    missingId: {
      id = R.id.include_layout_hkspa_pdf_view_header;
      View includeLayoutHkspaPdfViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHkspaPdfViewHeader == null) {
        break missingId;
      }
      // The header is bound as its own ViewBinding, so its inner views are reached through
      // includeLayoutHkspaPdfViewHeader rather than through fields of this class.
      HeaderBinding binding_includeLayoutHkspaPdfViewHeader = HeaderBinding.bind(includeLayoutHkspaPdfViewHeader);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The order matters only for the error: if both pdfView and progressBar are missing, pdfView
      // is the one named.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentHkspaPdfViewBinding((RelativeLayout) rootView,
          binding_includeLayoutHkspaPdfViewHeader, pdfView, progressBar);
    }
    // Converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
