package ch.telvoro.dialogs;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.OutsideChBindingBase;

/**
 * Full-screen notice whose image tap calls dismiss() and then tells the listener to retry.
 */
public class NoInternetDialogFragment extends DialogFragment {

    private NoInternetDialogListener listener;

    public interface NoInternetDialogListener {
        void onRetry();
    }

    public void setListener(NoInternetDialogListener listener) {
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
        OutsideChBindingBase b = DataBindingUtil.inflate(inflater, R.layout.fragment_no_internet_dialog, container, false);
        // The image is the only control wired here; the tap goes through dismiss() so the retry callback
        // follows.
        b.imageView.setOnClickListener(view -> dismiss());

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
     * Runs the base dismiss() first, then onRetry; a listener that calls dismiss() again would call back into
     * here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onRetry();
        }
    }
}
