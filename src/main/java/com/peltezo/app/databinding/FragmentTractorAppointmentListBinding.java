/*
 * Gives typed, non-null access to the views of the fragment_tractor_appointment_list layout,
 * including its header and footer rows and its list view. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves nine required children one by one and
 * constructs the binding only if all are present. The first absent id stops the search and is
 * reported in a NullPointerException. The private constructor leaves bind as the sole factory.
 */
package com.peltezo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentTractorAppointmentListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is cast from the View given to bind, so the layout's top element must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footerTractorAppointment;

  @NonNull
  public final LinearLayout headerTractorAppointment;

  @NonNull
  public final ListView lvTractorAppointment;

  @NonNull
  public final TextView txtAppDate;

  @NonNull
  public final TextView txtAppHour;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtContainerNumber;

  @NonNull
  public final TextView txtMessageTractorAppointment;

  @NonNull
  public final TextView txtPickLoc;

  /**
   * The parameter order must match the call in bind exactly. Several neighbours share a type (two
   * LinearLayouts, six TextViews), so a swapped pair would still compile while binding the wrong
   * views.
   */
  private FragmentTractorAppointmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout footerTractorAppointment,
      @NonNull LinearLayout headerTractorAppointment, @NonNull ListView lvTractorAppointment,
      @NonNull TextView txtAppDate, @NonNull TextView txtAppHour, @NonNull TextView txtButton,
      @NonNull TextView txtContainerNumber, @NonNull TextView txtMessageTractorAppointment,
      @NonNull TextView txtPickLoc) {
    this.rootView = rootView;
    this.footerTractorAppointment = footerTractorAppointment;
    this.headerTractorAppointment = headerTractorAppointment;
    this.lvTractorAppointment = lvTractorAppointment;
    this.txtAppDate = txtAppDate;
    this.txtAppHour = txtAppHour;
    this.txtButton = txtButton;
    this.txtContainerNumber = txtContainerNumber;
    this.txtMessageTractorAppointment = txtMessageTractorAppointment;
    this.txtPickLoc = txtPickLoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTractorAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root's layout parameters
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTractorAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_tractor_appointment_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTractorAppointmentListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A missing view breaks to the code after this block. There id still names the lookup that
    // failed, because each assignment to id comes right before its own lookup.
    missingId: {
      id = R.id.footer_tractorAppointment;
      // The lookup skips rootView itself and searches only beneath it, so the root's own id can
      // never satisfy this check.
      LinearLayout footerTractorAppointment = ViewBindings.findChildViewById(rootView, id);
      if (footerTractorAppointment == null) {
        break missingId;
      }

      id = R.id.header_tractorAppointment;
      LinearLayout headerTractorAppointment = ViewBindings.findChildViewById(rootView, id);
      if (headerTractorAppointment == null) {
        break missingId;
      }

      // Field names drop the underscores from ids and capitalise the following letter, so
      // lv_tractorAppointment is held as lvTractorAppointment. Renaming the id in the layout
      // changes this constant.
      id = R.id.lv_tractorAppointment;
      ListView lvTractorAppointment = ViewBindings.findChildViewById(rootView, id);
      if (lvTractorAppointment == null) {
        break missingId;
      }

      id = R.id.txtAppDate;
      TextView txtAppDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAppDate == null) {
        break missingId;
      }

      id = R.id.txtAppHour;
      TextView txtAppHour = ViewBindings.findChildViewById(rootView, id);
      if (txtAppHour == null) {
        break missingId;
      }

      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txtContainerNumber;
      TextView txtContainerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContainerNumber == null) {
        break missingId;
      }

      id = R.id.txtMessageTractorAppointment;
      TextView txtMessageTractorAppointment = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTractorAppointment == null) {
        break missingId;
      }

      id = R.id.txtPickLoc;
      TextView txtPickLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtPickLoc == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to RelativeLayout is not checked
      // beforehand and throws ClassCastException if the root is of another type.
      return new FragmentTractorAppointmentListBinding((RelativeLayout) rootView,
          footerTractorAppointment, headerTractorAppointment, lvTractorAppointment, txtAppDate,
          txtAppHour, txtButton, txtContainerNumber, txtMessageTractorAppointment, txtPickLoc);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
