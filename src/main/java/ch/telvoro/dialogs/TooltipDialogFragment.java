/*
 * Show a full-screen, non-cancelable WebView that loads one of two info pages, chosen from the
 * arguments and the device language. The page comes from the stored app config. Links to allowed
 * hosts open inside the view; all others go to an external app. When the main page fails with a
 * DNS or connect error, a LiveData flag shows a child NoInternetDialogFragment. Any other
 * main-frame or SSL error replaces the page with a contact message.
 */
package ch.telvoro.dialogs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import androidx.lifecycle.MutableLiveData;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ch.telvoro.casacheck.R;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.WebViewBinding;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.ui.estimate.PopupDismissListener;
import ch.telvoro.utils.app_utils.AppUtils;

import java.util.Locale;
import java.util.Objects;

public class TooltipDialogFragment extends DialogFragment implements NoInternetDialogFragment.NoInternetDialogListener {

    private WebViewBinding b;
    private String url;
    /**
     * One child instance is reused for the lifetime of this fragment; showNoInternetDialog checks
     * its state so it is added only once.
     */
    private final NoInternetDialogFragment noInternetDialog = new NoInternetDialogFragment();
    private PopupDismissListener estimate;
    /**
     * True after a host-lookup or connect failure; reset to false when the view is destroyed.
     */
    MutableLiveData<Boolean> connectionFailed = new MutableLiveData<>();
    private String contactEmail;
    private AppConfig clientConfig;
    private final String tag = TooltipDialogFragment.class.getSimpleName();


    /**
     * Only "it" and "fr" have their own pages; any other language falls to the German page. For
     * example, the locale fr_CH gives "fr" and the French page, while en_US gives the German one.
     */
    private void resolveAffordabilityUrl() {
        String lang = Locale.getDefault().getLanguage();

        switch (lang) {
            case "it":
                url = clientConfig.getItAffordabilityInfoPage();
                break;
            case "fr":
                url = clientConfig.getFrAffordabilityInfoPage();
                break;
            default:
                url = clientConfig.getDeAffordabilityInfoPage();
        }
    }

    /**
     * Uses the same language rule as resolveAffordabilityUrl, but reads the loan-to-value page
     * getters.
     */
    private void resolveLoanToValueUrl() {
        String lang = Locale.getDefault().getLanguage();

        switch (lang) {
            case "it":
                url = clientConfig.getItBelehnungInfoPage();
                break;
            case "fr":
                url = clientConfig.getFrBelehnungInfoPage();
                break;
            default:
                url = clientConfig.getDeBelehnungInfoPage();
        }
    }

    /**
     * JavaScript is enabled for the info pages, while file access stays off. The background colour
     * has alpha 1 of 255, which is almost transparent black.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        b.webView.getSettings().setJavaScriptEnabled(true);
        b.webView.getSettings().setAllowFileAccess(false);
        b.webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        b.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script leaves the page as it is; for the page itself, only DNS
                // and connect failures count as offline, and any other error shows the contact text
                // in the caption instead.
                if (!request.isForMainFrame()) return;
                if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP || error.getErrorCode() == WebViewClient.ERROR_CONNECT) {
                    checkConnection();
                    connectionFailed.setValue(true);
                } else {
                    showError(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", contactEmail));
                }

            }

            // Returning false keeps allowed hosts in this WebView. Any other URL is passed to an
            // external ACTION_VIEW activity and blocked here, even when no app can handle it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (AppUtils.isHostWhitelisted(getContext(), request.getUrl().toString())) {
                    return false;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) { }
                return true;
            }

            // cancel() stops the load instead of continuing past the certificate error, and the
            // contact message takes the place of the page.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                showError(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", contactEmail));
            }
        });

        b.webView.loadUrl(url);
    }

    private void showNoInternetDialog() {
        // Shows the child dialog only when it is not added or on screen already, and adds it at
        // once, so repeated errors do not stack copies.
        if (!noInternetDialog.isAdded() && (noInternetDialog.getDialog() == null || (noInternetDialog.getDialog() != null && !noInternetDialog.getDialog().isShowing())) && !getChildFragmentManager().isStateSaved()) {
            noInternetDialog.setCancelable(true);
            noInternetDialog.setListener(this);
            noInternetDialog.showNow(getChildFragmentManager(), tag);
        }
    }

    /**
     * The web view is set to GONE, so the caption text is all that remains.
     */
    private void showError(String message) {
        b.caption.setVisibility(View.VISIBLE);
        b.caption.setText(message);
        b.webView.setVisibility(View.GONE);
    }

    /**
     * Removes any earlier observer first, so repeated errors keep a single observer. Because the
     * fragment is the lifecycle owner, the no-internet dialog only appears while it is started.
     */
    public void checkConnection() {
        connectionFailed.removeObservers(this);
        connectionFailed.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                showNoInternetDialog();
            }
        });

    }

    /**
     * Must be called before the view is created, because onCreateView binds it as the web handler.
     */
    public void setEstimate(PopupDismissListener estimate) {
        this.estimate = estimate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_tooltip_dialog, container, false);
        b.setWebHandler(estimate);

        // Turns off cancelling whenever the dialog has a window, so back and outside taps do not
        // close the tooltip.
        if (getDialog().getWindow() != null) {
            setCancelable(false);
        }

        // requireNonNull throws if no config is stored yet, so this fragment needs a stored config
        // to open.
        clientConfig = AppPreferences.getDefaultParameters(getActivity());
        contactEmail = Objects.requireNonNull(clientConfig).getContactUsEmail();

        // "urlToLoad" selects the page: "affordabilityUrl" or "loanToValueUrl". Any other value,
        // or no arguments, leaves url as it was.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (Objects.equals(bundle.getString("urlToLoad"), "affordabilityUrl")) {
                resolveAffordabilityUrl();
            } else if (Objects.equals(bundle.getString("urlToLoad"), "loanToValueUrl")) {
                resolveLoanToValueUrl();
            }
        }

        loadPage();
        return b.getRoot();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Clear the dismiss message of a retained dialog before its view is destroyed
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);
        // Resets the flag so a later observer does not first receive a stale true and show the
        // dialog again.
        connectionFailed.setValue(false);
        super.onDestroyView();
    }

    /**
     * Reached from the child's dismiss(). It closes the child only if it is still showing, and
     * unlike the web-view dialog it does not reload the page.
     */
    @Override
    public void onRetry() {
        if (noInternetDialog.getDialog() != null && noInternetDialog.getDialog().isShowing()) {
            noInternetDialog.dismiss();
        }
    }
}
