/*
 * Show a full-screen popup on a transparent window with a message and an image read from the
 * fragment arguments. Once the popup is dismissed in any way, the optional listener is notified.
 */
package ch.telvoro.dialogs;

import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.PopupLoaderBinding;

public class SuccessDialogFragment extends DialogFragment {

    private SuccessDialogListener listener;

    public interface SuccessDialogListener {
        void onDismissed();
    }

    public void setListener(SuccessDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        PopupLoaderBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_success_dialog, container, false);

        // Without arguments, the layout's own text and image stay as they are.
        Bundle bundle = getArguments();

        // "PopupDrawableID" must be a valid drawable resource id; getDrawable throws otherwise.
        if (bundle != null) {
            b.popupLoaderText.setText(bundle.getString("PopupMessage"));
            b.popupLoaderImage.setImageDrawable(getResources().getDrawable(bundle.getInt("PopupDrawableID"), null));
        }

        // A colour value of 0 is transparent, so the window draws no background of its own.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return b.getRoot();
    }

    /**
     * Runs for every dismissal path, including back and an outside tap, because the dialog stays
     * cancelable.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
