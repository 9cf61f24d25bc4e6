package ch.telvoro.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports when its drop-down opens and, once it closes again, the selection.
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface SpinnerSelectionListener {
        void onOpened();

        void onItemSelected(AppCompatSpinner spinner);
    }

    private SpinnerSelectionListener listener;
    /**
     * Set only by performClick, so a focus regain after another window closes reports nothing
     * unless this spinner opened first.
     */
    private boolean opened;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerEventsListener(SpinnerSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        opened = true;
        if (listener != null) {
            listener.onOpened();
        }
        // The listener hears onOpened before super shows the drop-down.
        return super.performClick();
    }

    // The drop-down takes the window focus while open, so regaining it means it closed.
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (opened && hasWindowFocus) {
            // Cleared before notifying, so later focus changes without a new click stay silent.
            opened = false;
            if (listener != null) {
                listener.onItemSelected(this);
            }
        }
    }
}
