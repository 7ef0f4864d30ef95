/*
 * A TextView subclass with no behaviour of its own. The two-argument constructor is the one a
 * layout inflater calls.
 */
package com.tellevan.guesstheletter.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that shows the winner's name; Winner gives it its font.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
