/*
 * Holds direct, typed references to the views of the block yard location list layout, so callers
 * need not look them up by id. The inflate overloads build the view tree from
 * R.layout.fragment_block_yard_location_list and pass its root to bind. bind finds each of the
 * eleven required child views by id in a fixed order and constructs the binding only when all of
 * them are present. A missing view makes bind throw a NullPointerException that names the first
 * absent id. The fields are final, and getRoot returns the RelativeLayout root to use as the
 * fragment's view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltezo.app.R;

public final class FragmentBlockYardLocationListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached only through getRoot, which narrows
     * the ViewBinding return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ZoneABorder;

    @NonNull
    public final LinearLayout ZoneBBorder;

    @NonNull
    public final LinearLayout ZoneCBorder;

    @NonNull
    public final LinearLayout blockYardBtnACT;

    @NonNull
    public final LinearLayout blockYardBtnCHT;

    @NonNull
    public final LinearLayout blockYardBtnHIT4;

    @NonNull
    public final LinearLayout blockYardBtnHIT9;

    @NonNull
    public final LinearLayout blockYardBtnMTL125;

    @NonNull
    public final LinearLayout blockYardBtnMTL9;

    @NonNull
    public final LinearLayout terminals;

    @NonNull
    public final TextView txtSelectTerminal;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private FragmentBlockYardLocationListBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout ZoneABorder, @NonNull LinearLayout ZoneBBorder,
            @NonNull LinearLayout ZoneCBorder, @NonNull LinearLayout blockYardBtnACT,
            @NonNull LinearLayout blockYardBtnCHT, @NonNull LinearLayout blockYardBtnHIT4,
            @NonNull LinearLayout blockYardBtnHIT9, @NonNull LinearLayout blockYardBtnMTL125,
            @NonNull LinearLayout blockYardBtnMTL9, @NonNull LinearLayout terminals,
            @NonNull TextView txtSelectTerminal) {
        this.rootView = rootView;
        this.ZoneABorder = ZoneABorder;
        this.ZoneBBorder = ZoneBBorder;
        this.ZoneCBorder = ZoneCBorder;
        this.blockYardBtnACT = blockYardBtnACT;
        this.blockYardBtnCHT = blockYardBtnCHT;
        this.blockYardBtnHIT4 = blockYardBtnHIT4;
        this.blockYardBtnHIT9 = blockYardBtnHIT9;
        this.blockYardBtnMTL125 = blockYardBtnMTL125;
        this.blockYardBtnMTL9 = blockYardBtnMTL9;
        this.terminals = terminals;
        this.txtSelectTerminal = txtSelectTerminal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlockYardLocationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockYardLocationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attach false lets the inflater take layout params from
        // parent while still returning the layout's own root; with true it would return parent
        // instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_block_yard_location_list, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlockYardLocationListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching, so when a break leaves this block, id
        // names exactly the view that was missing, and the later lookups are skipped.
        missingId: {
            id = R.id.ZoneA_border;
            // findChildViewById searches the descendants of rootView, so a view whose id matches
            // only the root itself is not found here.
            LinearLayout ZoneABorder = ViewBindings.findChildViewById(rootView, id);
            if (ZoneABorder == null) {
                break missingId;
            }

            id = R.id.ZoneB_border;
            LinearLayout ZoneBBorder = ViewBindings.findChildViewById(rootView, id);
            if (ZoneBBorder == null) {
                break missingId;
            }

            id = R.id.ZoneC_border;
            LinearLayout ZoneCBorder = ViewBindings.findChildViewById(rootView, id);
            if (ZoneCBorder == null) {
                break missingId;
            }

            id = R.id.blockYardBtn_ACT;
            LinearLayout blockYardBtnACT = ViewBindings.findChildViewById(rootView, id);
            if (blockYardBtnACT == null) {
                break missingId;
            }

            id = R.id.blockYardBtn_CHT;
            LinearLayout blockYardBtnCHT = ViewBindings.findChildViewById(rootView, id);
            if (blockYardBtnCHT == null) {
                break missingId;
            }

            id = R.id.blockYardBtn_HIT4;
            LinearLayout blockYardBtnHIT4 = ViewBindings.findChildViewById(rootView, id);
            if (blockYardBtnHIT4 == null) {
                break missingId;
            }

            id = R.id.blockYardBtn_HIT9;
            LinearLayout blockYardBtnHIT9 = ViewBindings.findChildViewById(rootView, id);
            if (blockYardBtnHIT9 == null) {
                break missingId;
            }

            id = R.id.blockYardBtn_MTL125;
            LinearLayout blockYardBtnMTL125 = ViewBindings.findChildViewById(rootView, id);
            if (blockYardBtnMTL125 == null) {
                break missingId;
            }

            id = R.id.blockYardBtn_MTL9;
            LinearLayout blockYardBtnMTL9 = ViewBindings.findChildViewById(rootView, id);
            if (blockYardBtnMTL9 == null) {
                break missingId;
            }

            id = R.id.terminals;
            LinearLayout terminals = ViewBindings.findChildViewById(rootView, id);
            if (terminals == null) {
                break missingId;
            }

            id = R.id.txtSelectTerminal;
            TextView txtSelectTerminal = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectTerminal == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast requires the bound root to
            // be a RelativeLayout and otherwise throws ClassCastException.
            return new FragmentBlockYardLocationListBinding((RelativeLayout) rootView, ZoneABorder,
                    ZoneBBorder, ZoneCBorder, blockYardBtnACT, blockYardBtnCHT, blockYardBtnHIT4,
                    blockYardBtnHIT9, blockYardBtnMTL125, blockYardBtnMTL9, terminals,
                    txtSelectTerminal);
        }
        // Example: if blockYardBtn_HIT4 is absent, id still holds R.id.blockYardBtn_HIT4 after the
        // break, and the message ends with its resource name in package:id/blockYardBtn_HIT4 form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
