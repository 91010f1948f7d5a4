/*
 * Backs a grid with two fixed menu entries built once in the constructor. getView either rebinds a
 * recycled row or inflates a new one, then fills it from the entry at that position. The list
 * never changes after construction, so getCount, getItem and getItemId all read the same two
 * entries.
 */
package com.peltezo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltezo.app.R;
import com.peltezo.app.databinding.GridPscMenuItemBinding;
import com.peltezo.app.model.MenuItem;

import java.util.ArrayList;

/**
 * The PSC menu: row 0 nominates a container, row 1 lists the nomination history. Each row carries
 * its position as its tag and hands its clicks to the listener.
 */
public class GridViewPSCNominationMenuAdapter extends BaseAdapter {
    private final ArrayList<MenuItem> data = new ArrayList<>();
    private final Context context;
    private final View.OnClickListener listener;

    public GridViewPSCNominationMenuAdapter(Context context, View.OnClickListener listener) {
        // The position a row reports through its tag is this list's index, so reordering these two
        // adds changes which entry each click stands for.
        data.add(new MenuItem(R.drawable.icon10_blue, R.string.landing_menu10));
        data.add(new MenuItem(R.drawable.icon11_blue, R.string.landing_menu11));
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is rebound with bind instead of being inflated again, which expects that
        // row to be the root of the same layout.
        GridPscMenuItemBinding binding = row == null
                ? GridPscMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : GridPscMenuItemBinding.bind(row);

        MenuItem item = data.get(position);
        binding.itemText.setText(item.getTitleResID());
        binding.itemImage.setImageResource(item.getImgResID());
        // Set on every call because a recycled row may still carry the tag of the position it
        // showed before. The tag is a boxed Integer.
        binding.getRoot().setTag(position);
        binding.getRoot().setOnClickListener(listener);
        return binding.getRoot();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int index) {
        return data.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, which stays stable because the list is fixed.
        return index;
    }
}
