/*
 * Show the terms-and-conditions page in a full-screen WebView inside a swipe-refresh layout, which
 * serves only as a spinner until the first page finishes. The URL comes from the stored config and
 * the device language. Link handling and error handling match the tooltip dialog: connect failures
 * open a child NoInternetDialogFragment, and its retry reloads the page. The instance is retained
 * across configuration changes, and the back arrow closes it.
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
import ch.telvoro.databinding.SwipeRefreshWebBinding;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.utils.app_utils.AppUtils;

import java.util.Locale;

public class WebViewDialogFragment extends DialogFragment implements NoInternetDialogFragment.NoInternetDialogListener {

    private SwipeRefreshWebBinding b;
    private String url;
    private String contactEmail;
    private AppConfig clientConfig;
    /**
     * Set in onCreateView and cleared by the posted runnable once the spinner is started.
     */
    private boolean refreshPending;
    private final NoInternetDialogFragment noInternetDialog = new NoInternetDialogFragment();
    MutableLiveData<Boolean> connectionFailed = new MutableLiveData<>();

    /**
     * Retained so the fragment survives configuration changes; onCreateView still rebuilds the
     * binding and reloads the page each time.
     */
    public WebViewDialogFragment() {
        setRetainInstance(true);
    }

    /**
     * Posted so it runs on the layout's thread after pending layout work. Disabling the layout
     * also stops the user from pulling to refresh later.
     */
    private void stopRefreshing() {
        b.refreshLayout.post(() -> {
            b.refreshLayout.setRefreshing(false);
            b.refreshLayout.setEnabled(false);
        });
    }

    /**
     * Passing the same colour three times gives a single-colour spinner. setRefreshing is posted
     * because calling it before the layout is measured may not show the indicator.
     */
    private void setupRefresh() {
        b.refreshLayout.setColorSchemeResources(R.color.progressColor, R.color.progressColor, R.color.progressColor);
        if (refreshPending) {
            b.refreshLayout.post(() -> {
                b.refreshLayout.setRefreshing(true);
                refreshPending = false;
            });
        }

        // Back arrow closes through dismiss(), the same path as other dismissals.
        b.backImage.setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * Any language other than "it" or "fr" gets the German URL; for example, de_CH and en_GB both
     * resolve to it.
     */
    private void resolveUrl() {
        String lang = Locale.getDefault().getLanguage();

        switch (lang) {
            case "it":
                url = clientConfig.getItTermsAndConditionsUrl();
                break;
            case "fr":
                url = clientConfig.getFrTermsAndConditionsUrl();
                break;
            default:
                url = clientConfig.getDeTermsAndConditionsUrl();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage() {
        b.contentWebView.getSettings().setJavaScriptEnabled(true);
        b.contentWebView.getSettings().setAllowFileAccess(false);

        b.contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Every finished load, including the retry in onRetry, hides and disables the spinner.
            @Override
            public void onPageFinished(WebView view, String url) {
                stopRefreshing();
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script leaves the page as it is; for the page itself, DNS and
                // connect failures lead to the no-internet dialog, and other errors replace the
                // page with the contact text.
                if (!request.isForMainFrame()) return;
                if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP || error.getErrorCode() == WebViewClient.ERROR_CONNECT) {
                    checkConnection();
                    connectionFailed.setValue(true);
                } else {
                    // contactEmail is set whenever a page is loaded, since both need a stored config.
                    showError(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", contactEmail));
                }

            }

            // Allowed hosts load in place. Other URLs are handed to an external viewer and never
            // load here, and a missing viewer is ignored.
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

            // The load is cancelled, not continued, and the page is replaced by the contact
            // message.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                showError(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", contactEmail));
            }
        });

        b.contentWebView.loadUrl(url);
    }

    private void showNoInternetDialog() {
        // Only one no-internet dialog at a time, added at once so a second error finds it, and none
        // once the child manager's state is saved.
        if (!noInternetDialog.isAdded() && (noInternetDialog.getDialog() == null || !noInternetDialog.getDialog().isShowing()) && !getChildFragmentManager().isStateSaved()) {
            noInternetDialog.setCancelable(true);
            noInternetDialog.setListener(this);
            noInternetDialog.showNow(getChildFragmentManager(), WebViewDialogFragment.class.getSimpleName());
        }
    }

    /**
     * The title view doubles as the error text, and the web view is hidden.
     */
    private void showError(String message) {
        b.titleText.setVisibility(View.VISIBLE);
        b.titleText.setText(message);
        b.contentWebView.setVisibility(View.GONE);
    }

    /**
     * A single observer tied to this fragment's lifecycle; it only shows the dialog on true, and
     * only while the fragment is started.
     */
    public void checkConnection() {
        connectionFailed.removeObservers(this);
        connectionFailed.observe(this, aBoolean -> {
            if (aBoolean) {
                showNoInternetDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_webview_dialog, container, false);

        // Null when no config is stored yet; no page is resolved and loaded then.
        clientConfig = AppPreferences.getDefaultParameters(getActivity());

        if (clientConfig != null) {
            contactEmail = clientConfig.getContactUsEmail();
        }
        // Asks setupRefresh to start the spinner for the load that follows.
        refreshPending = true;
        setupRefresh();
        // Without a config, url keeps its previous value, which is null on a fresh instance.
        if (clientConfig != null) resolveUrl();
        loadWebPage();

        return b.getRoot();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Clear the dismiss message of a retained dialog before its view is destroyed
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);
        // Clears the flag so the observer added after the view is recreated does not reopen the
        // no-internet dialog.
        connectionFailed.setValue(false);
        super.onDestroyView();
    }

    /**
     * Called when the child's dismiss() runs.
     */
    @Override
    public void onRetry() {
        if (noInternetDialog.getDialog() != null && noInternetDialog.getDialog().isShowing()) {
            noInternetDialog.dismiss();
        }
        // Loads the page again with its client, whose onPageFinished stops the spinner.
        b.contentWebView.loadUrl(url);
    }
}
