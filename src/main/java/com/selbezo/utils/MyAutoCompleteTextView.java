package com.selbezo.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Only the (Context, AttributeSet) constructor exists, the one layout inflation calls.
 */
public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
     @Override
    protected void replaceText(CharSequence text) {
        // avoid changing the text value when the drop down list item gets clicked
    }
}
