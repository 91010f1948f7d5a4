/*
 * Inflates item_change_personal_profile into this row, then reads CustomItemAttr values from XML
 * to set the title and content text, hide the trailing arrow, and, for the "full" style, drop the
 * content text. The setters and getters work on the two TextViews looked up right after inflation,
 * so the inflate call has to come before those lookups.
 */
package com.peltezo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltezo.app.R;

public class ChangePersonalProfileItemView extends LinearLayout {
    TextView tvTitle;
    TextView tvContent;

    public ChangePersonalProfileItemView(Context context) {
        this(context, null);
    }

    public ChangePersonalProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute array is taken before inflation and recycled in the finally block, so it
        // is released even if a lookup or setText throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomItemAttr, 0, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_change_personal_profile, this, true);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        try {
            String title = typedArray.getString(R.styleable.CustomItemAttr_itemTitle);
            // A missing attribute leaves the text the layout already holds.
            if (title != null) {
                tvTitle.setText(title);
            }

            String content = typedArray.getString(R.styleable.CustomItemAttr_itemValue);
            if (content != null) {
                tvContent.setText(content);
            }

            // The default is true, so the arrow stays visible unless the attribute is set to
            // false; INVISIBLE keeps the space it takes in the row.
            boolean haveNextIcon = typedArray.getBoolean(R.styleable.CustomItemAttr_haveNextIcon, true);
            if (!haveNextIcon) {
                findViewById(R.id.iv_next).setVisibility(INVISIBLE);
            }
            String itemStyle = typedArray.getString(R.styleable.CustomItemAttr_itemStyle);
            if (itemStyle != null) {
                // Only "full", in any letter case, hides the content; any other value is ignored.
                if (itemStyle.equalsIgnoreCase("full")) {
                    tvContent.setVisibility(GONE);
                }
            }
        } finally {
            typedArray.recycle();
        }

    }


    public void setTitleTextView(String title) {
        tvTitle.setText(title);
    }

    public void setContentTextView(String content) {
        tvContent.setText(content);
    }
    public TextView getTitleTextView(){
        return  tvTitle;
    }
    public TextView getContentTextView(){
        return  tvContent;
    }
}
