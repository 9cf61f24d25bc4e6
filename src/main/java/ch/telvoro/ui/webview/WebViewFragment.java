/*
 * Shows one of three configured pages, FAQ, bank website or terms, in a web view with a
 * pull-to-refresh spinner and a back arrow. onCreate reads the required urlType navigation
 * argument and tracks a state for two of the types. onCreateView loads the stored configuration,
 * binds the views, sets the title and the url field from urlType and the device language, then
 * installs the client and loads the url. The client stops and disables the spinner when a page
 * finishes or the main frame fails. Lookup and connect failures push true into dialogResult, whose
 * observer opens the retry dialog, and onRetry reloads the same url. Other failures and SSL errors
 * show an error text with the contact email instead of the page.
 */
package ch.telvoro.ui.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import androidx.lifecycle.MutableLiveData;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.SwipeWebBinding;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.utils.app_utils.AppUtils;

import com.adobe.marketing.mobile.MobileCore;

import java.util.Locale;
import java.util.Objects;

public class WebViewFragment extends Fragment implements NoInternetDialogFragment.NoInternetDialogListener {
    private WebView webView;
    private TextView errorView;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Set in onCreateView and cleared by the runnable that bindViews posts, so each view creation
     * shows the spinner once.
     */
    private boolean shouldRefresh;

    /**
     * Filled by one of the resolve methods and reused by onRetry; it keeps its old value when
     * urlType matches none of the three types.
     */
    private String url;
    private String urlType;
    /**
     * Read from the configuration in onCreateView and put into the error text in place of the
     * placeholder address.
     */
    private String contactEmail;
    private AppConfig contactConfig;

    private SwipeWebBinding binding;
    private final NoInternetDialogFragment confirmDialog = new NoInternetDialogFragment();

    /**
     * true from a lookup or connect error opens the retry dialog through the observer that
     * observeConfirm registers; onDestroyView leaves false as the latest value.
     */
    MutableLiveData<Boolean> dialogResult = new MutableLiveData<>();

    private void hideRefreshing() {
        // Posted to the same view queue as the setRefreshing(true) in bindViews, so it runs after
        // it when both are queued. Disabling the layout also stops pull-to-refresh after the first
        // page ends.
        swipeRefresh.post(() -> {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(false);
        });
    }

    private void resolveFaqUrl() {
        // Italian and French language codes pick their own URL and every other language falls back
        // to the German one; the two resolve methods below follow the same rule.
        String language = Locale.getDefault().getLanguage();
        switch (language) {
            case "it":
                url = contactConfig.getItFaqUrl();
                break;
            case "fr":
                url = contactConfig.getFrFaqUrl();
                break;
            default:
                url = contactConfig.getDeFaqUrl();
                break;
        }
    }

    private void resolveTelvoroUrl() {
        String language = Locale.getDefault().getLanguage();
        switch (language) {
            case "it":
                url = contactConfig.getItBankWeblink();
                break;
            case "fr":
                url = contactConfig.getFrBankWeblink();
                break;
            default:
                url = contactConfig.getDeBankWeblink();
                break;
        }
    }

    private void resolveTermsUrl() {
        String language = Locale.getDefault().getLanguage();
        switch (language) {
            case "it":
                url = contactConfig.getItTermsAndConditionsUrl();
                break;
            case "fr":
                url = contactConfig.getFrTermsAndConditionsUrl();
                break;
            default:
                url = contactConfig.getDeTermsAndConditionsUrl();
                break;
        }
    }

    private void loadUrlByType() {
        // Sets the title and the url together. A urlType other than these three leaves both
        // unchanged.
        switch (urlType) {
            case "FAQ_URL":
                binding.setTitle(getResources().getString(R.string.webview_faq));
                resolveFaqUrl();
                break;
            case "TELVORO_URL":
                binding.setTitle(getResources().getString(R.string.webview_rfe_website));
                resolveTelvoroUrl();
                break;
            case "TERMS_URL":
                binding.setTitle(getResources().getString(R.string.webview_terms_and_conditions));
                resolveTermsUrl();
                break;
        }
    }

    private void setupRefreshColors() {
        swipeRefresh.setColorSchemeResources(R.color.progressColor, R.color.progressColor, R.color.progressColor);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebView() {
        // The client is installed before loadUrl at the end, so the first load's callbacks already
        // reach it.
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WebViewFragment.this.hideRefreshing();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script leaves the page as it is.
                if (!request.isForMainFrame()) return;
                WebViewFragment.this.hideRefreshing();
                // Lookup and connect failures offer a retry dialog
                if (error.getErrorCode() == ERROR_HOST_LOOKUP || error.getErrorCode() == ERROR_CONNECT) {
                    observeConfirm();
                    dialogResult.setValue(true);
                } else {
                    showErrorMessage(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", contactEmail));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops the load over the failing certificate, so the page never proceeds
                // past an SSL error.
                handler.cancel();
                WebViewFragment.this.showErrorMessage(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", contactEmail));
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
        });

        webView.loadUrl(url);
    }

    private void showConfirmDialog() {
        // Only when not added or showing yet, and added at once, so errors in a row show one dialog.
        if (!confirmDialog.isAdded() && (confirmDialog.getDialog() == null || !confirmDialog.getDialog().isShowing())) {
            confirmDialog.setListener(this);
            // No fragment commit is allowed after the state is saved, so in that case no dialog is
            // shown for this error.
            if (!getChildFragmentManager().isStateSaved()) {
                confirmDialog.showNow(getChildFragmentManager(), WebViewFragment.class.getSimpleName());
            }
        }
    }

    private void showErrorMessage(String errorMessage) {
        // The error text takes the web view's place.
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorMessage);
        webView.setVisibility(View.GONE);
    }

    private void bindViews(View view) {
        // Fills the view fields that the client callbacks and the error display use.
        webView = view.findViewById(R.id.webView);
        errorView = view.findViewById(R.id.textView_WebView_Error);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        setupRefreshColors();
        if (shouldRefresh) {
            // Posting queues the spinner start on the layout's queue, ahead of any hideRefreshing
            // posted later by the client.
            swipeRefresh.post(() -> {
                swipeRefresh.setRefreshing(true);
                shouldRefresh = false;
            });
        }

        ImageView backImage = view.findViewById(R.id.imageView_BackArrow);
        backImage.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
    }

    /**
     * Drops earlier observers on this fragment's lifecycle before adding one, so repeated errors
     * keep a single observer. In this class the value is only ever set to true or false, so
     * unboxing it does not meet null.
     */
    public void observeConfirm() {
        dialogResult.removeObservers(this);
        dialogResult.observe(this, confirmed -> {
            if (confirmed) {
                showConfirmDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments urlType stays null, and the switch on a null String throws
        // NullPointerException. fromBundle also throws when the key is missing or its value is
        // null.
        Bundle args = getArguments();
        if (args != null) {
            urlType = WebViewFragmentArgs.fromBundle(args).getUrlType();
        }

        switch (urlType) {
            // Only the FAQ and terms pages record a tracked state.
            case "FAQ_URL":
                MobileCore.trackState("faq", null);
                break;
            case "TERMS_URL":
                MobileCore.trackState("terms_and_conditions", null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
        contactConfig = AppPreferences.getDefaultParameters(getActivity());
        // A missing stored configuration makes requireNonNull throw here, before any view is
        // bound.
        contactEmail = Objects.requireNonNull(contactConfig).getContactUsEmail();

        // Must be set before bindViews, which reads it.
        shouldRefresh = true;

        bindViews(binding.getRoot());
        loadUrlByType();
        loadWebView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Leaves false as the latest value, so an observer that becomes active later does not
        // reopen the dialog.
        dialogResult.setValue(false);
    }

    @Override
    public void onRetry() {
        // Reloads the url resolved in onCreateView, with the client already installed.
        webView.loadUrl(url);
    }
}
