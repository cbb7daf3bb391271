/*
 * A TextView that only hands its inflation constructor to TextView, adding no behaviour of its
 * own.
 */
package com.caiyi.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that shows forum post content.
 */
public class EmojiconTextView extends TextView {
    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
