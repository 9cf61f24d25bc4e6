/*
 * Four dialog fragments in one file show a full-screen prompt with a close icon and an
 * address-search button, and forward each tap to an optional listener. The fragment never
 * dismisses itself on a tap; the listener decides what happens next. While resumed, the dialog
 * swallows the back key, so the prompt can only be left through the two controls.
 */
package ch.telvoro.dialogs;

import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.ActionBarBinding;

public class HooplaDialogFragment extends DialogFragment {

    /**
     * Optional; while null, both taps do nothing.
     */
    private HooplaDialogListener listener;

    public interface HooplaDialogListener {
        void onClose();
        void onAddressSearch();
    }

    public void setListener(HooplaDialogListener listener) {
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
        ActionBarBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_hoopla_dilaog, container, false);

        // Both views are looked up by id on the inflated root, so the layout must contain these
        // two ids.
        ImageView imageViewClose = b.getRoot().findViewById(R.id.imageView_Close);
        Button buttonAddressSearch = b.getRoot().findViewById(R.id.button_GoToAddressSearch);

        imageViewClose.setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });

        buttonAddressSearch.setOnClickListener(v -> {
            if (listener != null) listener.onAddressSearch();
        });

        return b.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume because the dialog exists by then. Returning true consumes the back key
        // so the dialog stays open; every other key returns false and keeps its default handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) return true;
            return false;
        });
    }
}
