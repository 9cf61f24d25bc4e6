package ch.telvoro.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Number field of the estimate screen; closing the keyboard with back clears the focus, so the
 * focus listener commits the value.
 */
public class Estimate_Custom_EditText extends AppCompatEditText {

    public Estimate_Custom_EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back is handled, so clearFocus runs once per press; the event is
        // still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
