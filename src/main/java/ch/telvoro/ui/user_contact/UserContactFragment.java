/*
 * Shows a contact page in a web view, with a back arrow and a loading dialog. The page address
 * comes from the stored configuration and is picked by the device language. onCreateView wires the
 * back button and the web view client, starts the load and then shows the loading dialog, which
 * the client hides when the page finishes or the main frame fails. A main-frame lookup or connect
 * failure while offline pushes true into retryResult, whose single observer opens the no-internet
 * dialog, and that dialog's onRetry callback loads the page again. Other main-frame failures and
 * SSL errors replace the web view with an error text holding the configured contact email.
 */
package ch.telvoro.ui.user_contact;

import android.annotation.SuppressLint;
import androidx.lifecycle.MutableLiveData;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.LoadingDialogFragment;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.WebToolbarBinding;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.NetworkChecker;

import com.adobe.marketing.mobile.MobileCore;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class UserContactFragment extends Fragment implements NoInternetDialogFragment.NoInternetDialogListener {
    private NetworkChecker connectivityChecker;
    private WebToolbarBinding binding;
    /**
     * One loading dialog instance is reused for every show and hide, and showProgress adds it
     * through the parent fragment manager, not the child one.
     */
    private final LoadingDialogFragment progressDialog = new LoadingDialogFragment();
    private final NoInternetDialogFragment confirmDialog = new NoInternetDialogFragment();

    /**
     * Carries the retry signal: true from an offline error opens the dialog through the observer
     * that observeRetry registers, and onDestroyView leaves false as the latest value.
     */
    MutableLiveData<Boolean> retryResult = new MutableLiveData<>();

    private void setupBackButton() {
        binding.backImage.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
    }

    /**
     * When no URL can be built, no load starts and onPageFinished never runs, so hideProgress is
     * posted to the main thread's queue. It then runs after onCreateView has called showProgress,
     * which comes after this method.
     */
    private void loadContactPage() {
        URL finalUrl = buildUrl();
        if (finalUrl != null) {
            binding.contentWebView.loadUrl(finalUrl.toString());
        } else {
            new Handler().post(this::hideProgress);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebViewClient myWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UserContactFragment.this.hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script leaves the page as it is.
                if (!request.isForMainFrame()) return;
                UserContactFragment.this.hideProgress();
                // Lookup and connect failures offer a retry dialog when the device is offline
                if (error.getErrorCode() == ERROR_HOST_LOOKUP || error.getErrorCode() == ERROR_CONNECT) {
                    // Only when the checker reports no connection; a lookup or connect error while
                    // online neither opens the dialog nor shows the error text here.
                    if (!connectivityChecker.hasInternet()) {
                        observeRetry();
                        // setValue works here because WebViewClient callbacks arrive on the main
                        // thread, and the observer reacts only while the fragment is at least
                        // started.
                        retryResult.setValue(true);
                    }
                } else {
                    // The string resource holds a placeholder address, which is replaced by the
                    // contact email that AppUtils returns for this context.
                    UserContactFragment.this.showErrorMessage(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", AppUtils.getContactEmail(getContext())));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops the load over the failing certificate, so the page never proceeds
                // past an SSL error.
                handler.cancel();
                UserContactFragment.this.hideProgress();
                UserContactFragment.this.showErrorMessage(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", AppUtils.getContactEmail(getContext())));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean shouldOverride;
                if (AppUtils.isHostWhitelisted(getContext(), request.getUrl().toString())) {
                    shouldOverride = false;
                } else {
                    Intent openInBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                    try {
                        startActivity(openInBrowser);
                    } catch (ActivityNotFoundException ignored) { }
                    shouldOverride = true;
                }
                return shouldOverride;
            }
        };

        binding.contentWebView.setWebViewClient(myWebViewClient);
        binding.contentWebView.getSettings().setJavaScriptEnabled(true);
        binding.contentWebView.getSettings().setAllowFileAccess(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance and read by onReceivedError to decide whether to
        // offer a retry.
        connectivityChecker = new NetworkChecker(getContext());

        MobileCore.trackState("contact", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the setup steps below, which all read its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_contact, container, false);

        setupBackButton();
        setupWebView();
        loadContactPage();
        showProgress();

        return binding.getRoot();
    }


    @Override
    public void onRetry() {
        // Loads the page again with its client; a failed retry opens the dialog again.
        loadContactPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves false as the latest value, so an observer that becomes active later does not open
        // the dialog from an earlier error.
        retryResult.setValue(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading dialog on every pause, even while the page is still loading;
        // nothing shows it again on resume.
        hideProgress();
    }

    private URL buildUrl() {
        String url = getContactUrl();
        if (!url.contains("http")) {
            url = "https://" + url;
        }
        Uri builtUri = Uri.parse(url);
        URL finalUrl = null;

        try {
            finalUrl = new URL(builtUri.toString());
        } catch (MalformedURLException ignored) { }

        return finalUrl;
    }

    private String getContactUrl() {
        // Italian and French language codes pick their own page and every other language picks the
        // German one. Without a stored configuration the result is an empty string, which buildUrl
        // still prefixes.
        AppConfig config = AppPreferences.getDefaultParameters(getContext());
        String language = Locale.getDefault().getLanguage();
        if (config != null) {
            switch (language) {
                case "it": return config.getItContactRequestPage();
                case "fr": return config.getFrContactRequestPage();
                default: return config.getDeContactRequestPage();
            }
        } else {
            return "";
        }
    }

    private void showConfirmDialog() {
        // Skips when the dialog is already added or showing, and adds it at once, so repeated
        // errors do not stack dialogs.
        if (!confirmDialog.isAdded() && (confirmDialog.getDialog() == null || !confirmDialog.getDialog().isShowing())) {
            confirmDialog.setListener(this);
            // No fragment commit is allowed after the state is saved, so in that case the dialog
            // is not shown for this error.
            if (!getChildFragmentManager().isStateSaved()) {
                confirmDialog.showNow(getChildFragmentManager(), UserContactFragment.class.getSimpleName());
            }
        }
    }

    private void showProgress() {
        // Shows the dialog when it has no Dialog yet or its Dialog is not showing, and sets the
        // "PopupMessage" argument each time; getFragmentManager is null once the fragment is
        // detached, and then nothing is shown.
        if (progressDialog.getDialog() == null || (progressDialog.getDialog() != null && !progressDialog.getDialog().isShowing())) {
            Bundle bundle = new Bundle();
            bundle.putString("PopupMessage", getResources().getString(R.string.please_wait));
            progressDialog.setArguments(bundle);
            if (getFragmentManager() != null) {
                progressDialog.show(getFragmentManager(), UserContactFragment.class.getSimpleName());
            }
        }
    }

    private void hideProgress() {
        if (progressDialog.getDialog() != null && progressDialog.getDialog().isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showErrorMessage(String errorMessage) {
        // The error text takes the web view's place in the layout.
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(errorMessage);
        binding.contentWebView.setVisibility(View.GONE);
    }

    /**
     * Replaces the observer an earlier error added, so one observer shows the retry dialog.
     */
    public void observeRetry() {
        retryResult.removeObservers(this);
        // The observer is tied to the fragment's lifecycle, not the view's, so it stays registered
        // across view recreation until it is removed here or the fragment is destroyed.
        retryResult.observe(this, result -> {
            if (result != null && result) {
                showConfirmDialog();
            }
        });
    }
}
