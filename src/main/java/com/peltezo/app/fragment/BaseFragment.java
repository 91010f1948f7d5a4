/*
 * Base for the app's fragments, holding the shared title bar views and keyboard helpers.
 * initTitleBar looks up the back button, title text and logo inside a given view. A subclass's
 * click handler can pass clicks to onClickTitleBar, which routes the back button to
 * MainActivity.back(). onDestroyView hides the soft keyboard before the view is torn down.
 */
package com.peltezo.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peltezo.app.R;
import com.peltezo.app.activity.MainActivity;

public class BaseFragment extends Fragment {
    protected TextView txtHeader;
    protected ImageView imgLogo;
    protected ImageButton btnBack;
    protected View view;

    /**
     * Each lookup tolerates a layout without that view. A null imgId hides the logo instead of
     * leaving the layout's default image.
     */
    protected void initTitleBar(View v, View.OnClickListener listener, int txtId, Integer imgId) {
        btnBack = v.findViewById(R.id.btnBack);

        if (btnBack != null) {
            btnBack.setOnClickListener(listener);
        }

        txtHeader = v.findViewById(R.id.txtTerminalName);
        if (txtHeader != null) {
            txtHeader.setText(txtId);
        }

        imgLogo = v.findViewById(R.id.imgLogo);
        if (imgLogo != null) {
            if (imgId != null) {
                imgLogo.setImageResource(imgId);
            } else {
                imgLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only for the back button, so a caller can tell whether the click was handled.
     */
    protected boolean onClickTitleBar(View view) {
        if (view == btnBack) {
            ((MainActivity) getActivity()).back();
            return true;
        }

        return false;
    }

    /**
     * Does nothing when the view is null or not attached to a window, since a null window token
     * means there is no window to act on.
     */
    protected void hideSoftwareKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (view == null || view.getWindowToken() == null)
            return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        // Called before super so the keyboard is dismissed while the fragment's focused view still
        // exists.
        hideSoftwareFromFocusingView();
        super.onDestroyView();
    }

    /**
     * Hide software keyboard at currently focusing view which is included in this Fragment.
     */
    protected void hideSoftwareFromFocusingView() {
        final Activity activity = getActivity();
        if (activity != null) {
            View focusingView = getActivity().getCurrentFocus();
            // With nothing focused a new View is used. Since it is not attached, its window token
            // is null, and that null is passed to hideSoftInputFromWindow.
            if (focusingView == null) {
                focusingView = new View(activity);
            }
            final InputMethodManager inputManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(focusingView.getWindowToken(), 0);
            }
        }
    }
}
