/*
 * The image view that shows the user's avatar on the My page.
 */
package com.lornedex.scanpeep.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewPlus extends ImageView {

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
