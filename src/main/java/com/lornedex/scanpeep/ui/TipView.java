/*
 * The tip line at the top of the membership payment screen.
 */
package com.lornedex.scanpeep.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TipView extends TextView {

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
