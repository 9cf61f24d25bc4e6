package ch.telvoro.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view at the root of the home screen.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Only the two-argument constructor that layout inflation uses is declared.
     */
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
