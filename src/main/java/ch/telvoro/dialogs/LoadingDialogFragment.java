/*
 * Show a full-screen, transparent, non-cancelable loader that starts with a progress bar and an
 * optional message from its arguments. Later, showPopupContent swaps the spinner for an image and
 * a message taken from a bundle. The instance is retained across configuration changes, and the
 * listener is told after each dismissal.
 */
package ch.telvoro.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.LoaderOverlayBinding;

import java.util.Objects;

public class LoadingDialogFragment extends DialogFragment {

    private LoadingDialogListener listener;

    public interface LoadingDialogListener {
        void onDismissed();
    }

    public void setListener(LoadingDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Retained instances keep the listener and state through activity recreation. Making the
     * dialog non-cancelable means back or an outside tap cannot close it, so only code can dismiss
     * it.
     */
    public LoadingDialogFragment() {
        setRetainInstance(true);
        setCancelable(false);
    }

    /**
     * Only valid while the dialog exists, since it reads views from it. The bundle must hold
     * "PopupDrawableID" as a drawable resource id and "PopupMessage" as text. The image is made
     * visible and the progress bar is set to GONE, turning the loader into a result popup.
     */
    public void showPopupContent(Bundle bundle) {
        if (getDialog() != null) {
            getDialog().findViewById(R.id.popup_loader_image).setVisibility(View.VISIBLE);
        }

        ImageView image = Objects.requireNonNull(getDialog()).findViewById(R.id.popup_loader_image);
        image.setImageDrawable(getResources().getDrawable(bundle.getInt("PopupDrawableID"), null));
        TextView messageText = getDialog().findViewById(R.id.popup_message);
        messageText.setText(bundle.getString("PopupMessage"));
        getDialog().findViewById(R.id.progressbar).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        LoaderOverlayBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_loading_dialog, container, false);
        // When arguments are present, their "PopupMessage" fills the text and the overlay image is
        // hidden, so only the message and spinner show.
        Bundle bundle = getArguments();
        if (bundle != null) {
            b.messageText.setText(bundle.getString("PopupMessage"));
            b.overlayImage.setVisibility(View.GONE);
        }

        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible over
        // the screen behind it.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return b.getRoot();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Clear the dismiss message of a retained dialog before its view is destroyed
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);
        super.onDestroyView();
    }

    /**
     * Calls super first so the fragment is removed before the listener reacts.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
