/*
 * An auto-complete field that checks its text against a word list. setValidWords keeps two copies:
 * orgWords in the caller's order, used by getIndex and checkingValid, and validWords, which the
 * Validator sorts in place for binary search. Gaining focus filters on the current text and shows
 * the dropdown. Losing focus runs performValidation, which asks the Validator and records its
 * answer in isValid. checkingValid is a separate, case-insensitive check that also rewrites the
 * text to the listed spelling.
 */
package com.peltezo.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.Arrays;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

	/**
	 * validWords is reordered by the Validator's sort, so its indexes stop matching orgWords after
	 * the first validation.
	 */
	public String[] validWords = null;
	public String[] orgWords = null;
	/**
	 * When false, the Validator accepts any text unless isManualCheck is true.
	 */
	public boolean autoCheckValid = true;
    public boolean isManualCheck = false;
    public boolean isValid = false;

	public CustomAutoCompleteTextView(Context context) {
		super(context);
		this.setValidator(new Validator());
	}

	public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setValidator(new Validator());
		this.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// After a suggestion is picked, the cursor moves to the start of the text.
				setSelection(0);
			}
			
		});
		this .setFocusable(true);
		this .setFocusableInTouchMode(true);
	}

	public CustomAutoCompleteTextView(Context context, AttributeSet attrs,
                                      int defStyle) {
		super(context, attrs, defStyle);
		this.setValidator(new Validator());
	}

    public void setValidWords(String[] validWords) {

        // Copying means the Validator's sort never reorders the caller's array; null clears both
        // lists, which makes any text valid.
        if (validWords != null) {
            this.orgWords = new String[validWords.length];
            System.arraycopy(validWords, 0, this.orgWords, 0, validWords.length);
            this.validWords = new String[validWords.length];
            System.arraycopy(validWords, 0, this.validWords, 0, validWords.length);
        } else {
            this.validWords = null;
            this.orgWords = null;
        }
    }

    public int getIndex() {
        if (orgWords == null)
            return -1;

        String text = getText().toString();
        // Linear, case-insensitive search that returns the first match, e.g. orgWords
        // {"Apple","Pear"} with text "pear" gives 1.
        for (int i = 0; i < orgWords.length; i++) {

            if (text.equalsIgnoreCase(orgWords[i]))
                return i;
        }
        return -1;
    }

    public void checkingValid() {

        isValid = false;
        isManualCheck = true;

        // Empty text counts as valid.
        if (this.getText().toString().equalsIgnoreCase("")) {
            isValid = true;
        }

        if (getIndex() != -1) {
            // A case-insensitive match replaces the text with the listed spelling, so "pear"
            // becomes "Pear".
            setText(orgWords[getIndex()]);
            isValid = true;
        }

        isManualCheck = false;
    }


    class Validator implements AutoCompleteTextView.Validator {

        @Override
        public CharSequence fixText(CharSequence invalidText) {
            // Returning the text unchanged means rejected input stays in the field.
            return invalidText;

        }

        @Override
        public boolean isValid(CharSequence text) {

            if (!autoCheckValid && ! isManualCheck)
                return true;


            if (validWords == null || (text.toString().equalsIgnoreCase(""))) {
                isValid = true;
                return true;
            }
            else {
                // The search is exact and case-sensitive, unlike getIndex: with {"Pear"}, "pear"
                // is rejected here, though checkingValid accepts it.
                Arrays.sort(validWords);
                if (Arrays.binarySearch(validWords, text.toString()) >= 0) {
                    isValid = true;
                    return true;
                }
                else {
                    isValid = false;
                    return false;
                }
            }
        }
    }



	@Override
	public boolean enoughToFilter() {
		// Returning true lets filtering run at any text length, including empty, so suggestions
		// appear as soon as the field gains focus.
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused) {
			// Empty text skips the explicit filter call before the dropdown is shown.
			if(getText() != null && !getText().toString().isEmpty()) {
				this.performFiltering(getText(), 0);
			}			
			showDropDown();
		}else{
			performValidation();
		}
	}
}
