/*
 * Shows a location report in a WebView. On creation it either asks the view model for a report URL
 * built from the latitude and longitude arguments, or loads a default page chosen by device
 * language. A loading dialog goes up at once and is dismissed when a page finishes, fails, or a
 * request errors. A 401 from the view model triggers a re-request through PriceFetcher, whose
 * onResult then repeats the load. Every no-connection case sets connectionErrorLiveData to true,
 * and the view-bound observer turns that into the no-internet dialog, whose retry runs the load
 * again.
 */
package ch.telvoro.ui.location_info;

import android.annotation.SuppressLint;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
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
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.LoadingDialogFragment;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.dialogs.SuccessDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.LocationInfoBinding;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.NetworkChecker;
import ch.telvoro.utils.app_utils.PriceFetcher;

import com.adobe.marketing.mobile.MobileCore;

import java.util.Locale;
import java.util.Objects;

public class LocationInfoFragment extends Fragment implements NavigateUpListener, LocationInfoViewModel.ResultListener, PriceFetcher.PriceCallback, NoInternetDialogFragment.NoInternetDialogListener {

    private LocationInfoBinding binding;
    private LocationInfoViewModel viewModel;
    /**
     * Created in onCreate with this fragment as its callback; only the 401 case in onError uses
     * it.
     */
    private PriceFetcher connectionHelper;
    /**
     * Consulted only when the WebView reports a connect or host-lookup error, to tell an offline
     * device from a server problem.
     */
    private NetworkChecker connectionChecker;

    /**
     * Each dialog is a single instance reused for every show, so the isAdded, isVisible and
     * getDialog checks always refer to the same dialog.
     */
    private final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    private final SuccessDialogFragment errorDialog = new SuccessDialogFragment();
    private final NoInternetDialogFragment noInternetDialog = new NoInternetDialogFragment();
    /**
     * Built in setupWebViewClient and attached right before each loadUrl, so every load in this
     * class goes through it.
     */
    private WebViewClient webViewClient;
    /**
     * Captured in onCreateView; onResult reads it again to choose between the report request and
     * the default page.
     */
    private Bundle arguments;
    /**
     * True means the no-internet dialog should open; onDestroyView resets it to false.
     */
    MutableLiveData<Boolean> connectionErrorLiveData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConnectionHelper();
        // The view model is scoped to this fragment, and its listener is set here, before
        // onCreateView can start a request.
        viewModel = ViewModelProviders.of(this).get(LocationInfoViewModel.class);
        viewModel.setListener(this);
        connectionChecker = new NetworkChecker(getContext());
        // Records a tracking state named location_info with no extra data, once per creation.
        MobileCore.trackState("location_info",null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_info, container, false);
        binding.setViewModel(viewModel);
        binding.setPresenter(this);
        binding.contentWebView.getSettings().setJavaScriptEnabled(true);
        binding.contentWebView.getSettings().setAllowFileAccess(false);
        // Clears cookies and builds the client; this must run before any of the loads below attach
        // it.
        setupWebViewClient();
        // Shown before the request or load starts, so onPageFinished, the error handlers or an
        // error status can dismiss it.
        showLoadingDialog();
        arguments = getArguments();
        if (arguments != null) {
            // Each string goes through requireNonNull, then parseDouble. For example, "46.95"
            // becomes 46.95, a null value throws NullPointerException and unparsable text throws
            // NumberFormatException. The result arrives later through onUrlReady or onError.
            viewModel.loadLocationInfo(Double.parseDouble(Objects.requireNonNull(LocationInfoArgs.fromBundle(arguments).getLatitude())),
                    Double.parseDouble(Objects.requireNonNull(LocationInfoArgs.fromBundle(arguments).getLongitude())),
                    AppUtils.getLocaleCantonTag(), AppPreferences.getSessionKey(getContext()));
        } else {
            binding.contentWebView.setWebViewClient(webViewClient);
            binding.contentWebView.loadUrl(getLocalizedUrl());
        }
        // Registered only now because the observer is tied to getViewLifecycleOwner, which needs
        // the view.
        observeConnection();
        return binding.getRoot();
    }

    /**
     * Picks the page by the default locale's language code: "it" and "fr" get their own pages, and
     * anything else, such as "en" or "de", gets the De page. With no stored config it returns an
     * empty string.
     */
    private String getLocalizedUrl() {
        AppConfig config = AppPreferences.getDefaultParameters(getContext());
        String locale = Locale.getDefault().getLanguage();
        if (config != null) {
            switch (locale) {
                case "it":
                    return config.getItDefaultLocationInfoPage();
                case "fr":
                    return config.getFrDefaultLocationInfoPage();
                default:
                    return config.getDeDefaultLocationInfoPage();
            }
        }
        return "";
    }

    private void dismissLoadingDialog() {
        // getDialog is null until the dialog has been shown, so a dismiss before then does
        // nothing.
        if (loadingDialog.getDialog() != null) {
            loadingDialog.getDialog().dismiss();
        }
    }

    private void initConnectionHelper() {
        connectionHelper = new PriceFetcher(getContext());
        connectionHelper.setCallback(this);
    }

    private void setupWebViewClient() {
        // All cookies are cleared each time the client is built, which is once per view creation;
        // the callback ignores the result.
        CookieManager.getInstance().removeAllCookies(aBoolean -> { });
        webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading state for every finished page, including later navigations
                // inside the WebView.
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script leaves the page as it is.
                if (!request.isForMainFrame()) return;
                dismissLoadingDialog();
                // Connection failures only report a missing network when the device is offline
                if (error.getErrorCode() == WebViewClient.ERROR_CONNECT || error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    // While the device is online, a connect or lookup failure shows no message and
                    // leaves the view as it is.
                    if (!connectionChecker.hasInternet()) {
                        connectionErrorLiveData.setValue(true);
                    }
                } else {
                    // The placeholder address in the string resource is swapped for the configured
                    // contact email, if any.
                    showMessage(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", AppUtils.getContactEmail(getContext())));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel aborts the load instead of going on past the certificate error; the web
                // view is then replaced by the contact message.
                handler.cancel();
                dismissLoadingDialog();
                showMessage(getString(R.string.we_could_not_verify_the_connection_to_the_server_if_the_problem_persists_please_contact_us_at_infoatiazich).replace("info@customer.example", AppUtils.getContactEmail(getContext())));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Allowed hosts load in the WebView (returning false lets it proceed). Any other
                // URL goes to an ACTION_VIEW intent, and returning true stops the WebView from
                // loading it. If no app can handle it, the link is dropped silently.
                if (AppUtils.isHostWhitelisted(getContext(), request.getUrl().toString())) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) { }
                    return true;
                }
            }
        };
    }

    /**
     * Runs only from the observer in observeConnection, so every no-connection path passes through
     * connectionErrorLiveData.
     */
    private void showNoInternetDialog() {
        if (!noInternetDialog.isAdded() && (noInternetDialog.getDialog() == null || !noInternetDialog.getDialog().isShowing())) {
            noInternetDialog.setListener(this);
            // The show is skipped when the child manager's isStateSaved() check is true, so the dialog is
            // never committed in that state. The outer check and the add at once keep a second copy
            // from being added while one is up.
            if (!getChildFragmentManager().isStateSaved()) {
                noInternetDialog.showNow(getChildFragmentManager(), LocationInfoFragment.class.getSimpleName());
            }
        }
    }

    private void showLoadingDialog() {
        Bundle bundle = new Bundle();
        // The please-wait text travels under the PopupMessage key. This dialog uses the parent
        // fragment manager, unlike the no-internet dialog, which uses the child manager.
        bundle.putString("PopupMessage", getResources().getString(R.string.please_wait));
        loadingDialog.setArguments(bundle);

        if (getFragmentManager() != null) {
            loadingDialog.show(getFragmentManager(), LocationInfoFragment.class.getSimpleName());
        }
    }

    private void showErrorMessage(String message) {
        AppConfig config = AppPreferences.getDefaultParameters(getContext());
        Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", message);
        bundle.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
        errorDialog.setArguments(bundle);
        errorDialog.setCancelable(true);

        if (getFragmentManager() != null) {
            errorDialog.show(getFragmentManager(), LocationInfoFragment.class.getSimpleName());
        }
        final Handler handler = new Handler();
        Runnable closeDialogRunnable = () -> {
            // The runnable may fire after the dialog has already been closed, hence the visibility
            // check.
            if (errorDialog.isVisible()) {
                errorDialog.dismiss();
            }
        };
        if (config != null) {
            // The delay comes from config in seconds: "3" becomes 3000 ms, and a non-numeric value
            // throws NumberFormatException. Without config there is no auto-close, and the dialog
            // stays until it is closed or onPause runs.
            handler.postDelayed(closeDialogRunnable, Integer.parseInt(config.getAlertDismissDelayInSeconds()) * 1000);
        }
        // When the dialog calls this listener, the pending close is removed so the runnable no
        // longer runs later.
        errorDialog.setListener(() -> handler.removeCallbacks(closeDialogRunnable));
    }

    private void showMessage(String message) {
        // The web view is hidden and only the text stays on screen.
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(message);
        binding.contentWebView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LiveData hands its latest value to each new observer, so a leftover true would reopen
        // the no-internet dialog as soon as the next view starts observing.
        connectionErrorLiveData.setValue(false);
    }

    public void observeConnection() {
        // Observed with the view as owner, so the observer goes with the view. Each true value opens
        // the no-internet dialog, and false or null do nothing.
        connectionErrorLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                if (aBoolean) showNoInternetDialog();
            }
        });
    }

    @Override
    public void onResult(String request, int status) {
        // Only the locationInfoRequest name is handled, which is the name onError passes to
        // requestPrice. Status 200 repeats the original load, 1 means no connection, 401 sends the
        // user to registration, 429 shows the usage-limit message and anything else shows the
        // generic failure.
        if ("locationInfoRequest".equals(request)) {
            switch (status) {
                case 200:
                    if (arguments != null) {
                        viewModel.loadLocationInfo(Double.parseDouble(Objects.requireNonNull(LocationInfoArgs.fromBundle(arguments).getLatitude())),
                                Double.parseDouble(Objects.requireNonNull(LocationInfoArgs.fromBundle(arguments).getLongitude())),
                                AppUtils.getLocaleCantonTag(), AppPreferences.getSessionKey(getContext()));
                    } else {
                        binding.contentWebView.setWebViewClient(webViewClient);
                        binding.contentWebView.loadUrl(getLocalizedUrl());
                    }
                    break;
                case 1:
                    dismissLoadingDialog();
                    connectionErrorLiveData.setValue(true);
                    break;
                case 401:
                    AppUtils.navigateToRegistration(getContext());
                    break;
                default:
                    dismissLoadingDialog();
                    if (status == 429) {
                        showErrorMessage(getResources().getString(R.string.usage_limit_exceeded_try_again_tomorrow));
                    } else {
                        showErrorMessage(getResources().getString(R.string.failed_to_get_location_info));
                    }
                    break;
            }
        }
    }

    @Override
    public void onNavigateUp(View view) {
        // Pops the current destination off the back stack of the controller found from the clicked
        // view.
        Navigation.findNavController(view).popBackStack();
    }

    @Override
    public void onUrlReady(String url) {
        // The client is attached first so the loading dialog closes on onPageFinished and the link
        // rules apply to the report page.
        binding.contentWebView.setWebViewClient(webViewClient);
        binding.contentWebView.loadUrl(url);
    }

    @Override
    public void onError(int status) {
        // The status is an HTTP code from the view model, or 1 for a request that failed without a
        // response. Trace for 401: the report returns 401, requestPrice runs, onResult gets 200
        // and calls loadLocationInfo again.
        switch (status) {
            case 401:
                connectionHelper.requestPrice("locationInfoRequest");
                break;
            case 1:
                dismissLoadingDialog();
                connectionErrorLiveData.setValue(true);
                break;
            default:
                dismissLoadingDialog();
                if (status == 429) {
                    showErrorMessage(getString(R.string.usage_limit_exceeded_try_again_tomorrow));
                    // On 429 the default localized page is loaded behind the message, unlike the
                    // same status in onResult.
                    binding.contentWebView.setWebViewClient(webViewClient);
                    binding.contentWebView.loadUrl(getLocalizedUrl());
                } else {
                    showErrorMessage(getString(R.string.failed_to_get_location_info));
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both dialogs are closed when the fragment pauses, while the no-internet dialog is left
        // as it is.
        if (errorDialog.isVisible()) {
            errorDialog.dismiss();
        }
        dismissLoadingDialog();
    }

    @Override
    public void onRetry() {
        // Runs the original load path again, as a 200 of the re-request does; the client is set
        // again before each load.
        onResult("locationInfoRequest", 200);
    }

}
