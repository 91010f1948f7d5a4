/*
 * Shows the full details of one empty-container return record. The record arrives through the
 * fragment arguments and is read back in onCreate. onViewCreated then fills each row as a
 * localized label, a space and the value. The pickup and return special-instruction sections
 * appear only when their flag equals 1. Taps on the root view and the title bar go to the shared
 * title-bar handler in BaseFragment.
 */
package com.peltezo.app.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltezo.app.R;
import com.peltezo.app.databinding.FragmentEmptyReturnResultBinding;
import com.peltezo.app.model.EmptyReturnItem;

/**
 * Detail screen for one empty-return record. Every value shown comes from item, which the caller
 * hands to newInstance.
 */
public class EmptyReturnResultFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Set in onCreateView and read in onViewCreated, so the view fields are only reachable between
     * those calls and onDestroy.
     */
    private FragmentEmptyReturnResultBinding binding;

    /**
     * onCreate reads this from the arguments that newInstance sets, so it is back when the system
     * recreates the fragment. onViewCreated reads it with no null check.
     */
    public EmptyReturnItem item;
    /**
     * newInstance writes under this key and onCreate reads under it, so both must use the same
     * value.
     */
    private static final String KEY_ITEM = "item";

    public EmptyReturnResultFragment() {
        // Required empty public constructor
    }

    /**
     * EmptyReturnItem goes through putSerializable, so the record and every field it holds must be
     * Serializable, or saving the arguments fails.
     */
    public static EmptyReturnResultFragment newInstance(EmptyReturnItem item) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ITEM, item);

        EmptyReturnResultFragment fragment = new EmptyReturnResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, item keeps its previous value; a fragment made with the empty
        // constructor alone therefore reaches onViewCreated with no record.
        if (getArguments() != null) {
            item = (EmptyReturnItem) getArguments().getSerializable(KEY_ITEM);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentEmptyReturnResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root view go to onClick, which passes them to onClickTitleBar.
        view.setOnClickListener(this);
        initTitleBar(view, this, R.string.side_menu5, null);


        TextView txtSize = binding.txtSize;
        TextView txtType = binding.txtType;
        TextView txtHeight = binding.txtHeight;
        TextView txtPickupLocation = binding.txtPickupLocation;
        TextView txtReturnLocation = binding.txtReturnLocation;
        LinearLayout pickupSpecial = binding.pickupSpecial;
        TextView txtPickupSpecial = binding.txtPickupSpecial;
        TextView txtPickupSpecialFrom = binding.txtPickupSpecialFrom;
        TextView txtPickupSpecialTo = binding.txtPickupSpecialTo;
        TextView txtPickupSpecialLocation = binding.txtPickupSpecialLocation;
        LinearLayout returnSpecial = binding.returnSpecial;
        TextView txtReturnSpecial = binding.txtReturnSpecial;
        TextView txtReturnSpecialFrom = binding.txtReturnSpecialFrom;
        TextView txtReturnSpecialTo = binding.txtReturnSpecialTo;
        TextView txtReturnSpecialLocation = binding.txtReturnSpecialLocation;

        // Each row is built as label + " " + value. For example, the size label followed by a
        // length of "40" gives that label, one space, then 40.
        txtSize.setText(getString(R.string.size) + " " + item.length);
        txtType.setText(getString(R.string.type) + " " + item.containerType);
        txtHeight.setText(getString(R.string.height) + " " + item.height);
        txtPickupLocation.setText(getString(R.string.pickup_location) + " " + item.pickupLocation);
        txtReturnLocation.setText(getString(R.string.return_location) + " " + item.returnLocation);

        TextView txtSubHeader = binding.txtSubHeader;
        TextView txtFooter = binding.txtFooter;
        // shippingLine must not be null here, because length() is called on it. An empty shipping
        // line falls back to the container type, so the subheader is never left blank for a record
        // that has one of them.
        if(item.shippingLine.length() > 0){
            txtSubHeader.setText(item.shippingLine);
        }else{
            txtSubHeader.setText(item.containerType);
        }
        txtFooter.setText(getString(R.string.last_updated) + " " + item.lastUpdateTime);

        // Only the value 1 shows the pickup section; 0 or any other value hides it with GONE, so
        // it takes no layout space.
        if (item.pickupSpecial == 1) {
            pickupSpecial.setVisibility(View.VISIBLE);
            // The special-instruction string resource is parsed as HTML, so any markup in it is
            // shown as formatting rather than as literal tags.
            txtPickupSpecial.setText(Html.fromHtml(getString(R.string.special_instruction)));
            txtPickupSpecialFrom.setText(item.pickupExceptionTimeFrom);
            txtPickupSpecialTo.setText(item.pickupExceptionTimeTo);
            txtPickupSpecialLocation.setText(item.pickupExceptionLocation);
        } else {
            pickupSpecial.setVisibility(View.GONE);
        }
        // Works the same way as the pickup section, using the return flag and the return exception
        // fields.
        if (item.returnSpecial == 1) {
            returnSpecial.setVisibility(View.VISIBLE);
            txtReturnSpecial.setText(Html.fromHtml(getString(R.string.special_instruction)));
            txtReturnSpecialFrom.setText(item.returnExceptionTimeFrom);
            txtReturnSpecialTo.setText(item.returnExceptionTimeTo);
            txtReturnSpecialLocation.setText(item.returnExceptionLocation);
        } else {
            returnSpecial.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View view){
        onClickTitleBar(view);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding reference when the fragment is destroyed.
        binding = null;
    }

}
