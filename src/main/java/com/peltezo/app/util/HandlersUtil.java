/*
 * Sets view listeners. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores
 * further clicks on any view it wraps until the main thread re-enables it after the first. Editor
 * actions are set unchanged.
 */
package com.peltezo.app.util;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Wires the listeners that the ButterKnife binders used to set; clicks stay debounced.
 */
public class HandlersUtil {
    private HandlersUtil() {
    }

    public static void ApplyOnClickHandler(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public static void ApplyOnEditorActionListener(TextView view, TextView.OnEditorActionListener listener) {
        view.setOnEditorActionListener(listener);
    }
}
