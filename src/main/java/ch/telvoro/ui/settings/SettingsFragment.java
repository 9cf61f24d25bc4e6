/*
 * Runs the settings screen: it opens web pages for the FAQ and terms, and loads the saved property
 * list before navigating to valuation history. Clicks arrive through SettingsClickListener via the
 * data binding. The IMAGES path shows a loading dialog and asks the shared SettingsViewModel for
 * the list, whose outcome returns in onPropertyListLoaded or onPropertyListFailed. A 401 there
 * starts a PriceFetcher "propertyListRequest", whose status comes back in onResult and either
 * reloads with the stored session key or ends the flow. Offline cases post true to dialogRequest,
 * which the observer turns into the no-internet popup. onCreateView must run before the click and
 * result handlers, since it creates the binding, view model link, network checker and fetcher they
 * use.
 */
package ch.telvoro.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.LoadingDialogFragment;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.dialogs.SuccessDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.AbstractSettingsBinding;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.NetworkChecker;
import ch.telvoro.utils.app_utils.PriceFetcher;

import com.adobe.marketing.mobile.MobileCore;

import java.util.Objects;

/**
 * One object serves as click handler, as the view model's list callback and as the fetcher's
 * result callback, so all three flows report into the same dialogs and binding.
 */
public class SettingsFragment extends Fragment
    implements SettingsClickListener, SettingsViewModel.SettingsCallback, PriceFetcher.PriceCallback {

  /* Network helper */
  private NetworkChecker networkChecker;

  /* Loading dialog fragment */
  private final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

  /* Popup dialog fragment */
  private final NoInternetDialogFragment popupDialog = new NoInternetDialogFragment();

  /* Popup message dialog fragment */
  private final SuccessDialogFragment messageDialog = new SuccessDialogFragment();

  /* View model */
  private SettingsViewModel viewModel;

  /* View binding */
  private AbstractSettingsBinding binding;

  /* Property list response listener */
  private PriceFetcher eventBus;

  /** Dialog request live data. */
  private MutableLiveData<Boolean> dialogRequest = new MutableLiveData<>();

  /** Result ready live data. */
  private MutableLiveData<Boolean> resultReady = new MutableLiveData<>();

  /* Real estate ID */
  private String realEstateId;

  /**
   * Dismiss loading dialog.
   */
  private void dismissLoadingDialog() {
    // getDialog() is null until the dialog has been shown, so this does nothing if the loading
    // dialog never appeared.
    if (loadingDialog.getDialog() != null) loadingDialog.getDialog().dismiss();
  }

  /**
   * Create the fetcher and register this fragment as its callback.
   */
  private void registerEventBus() {
    // A new fetcher is built on each onCreateView, replacing the reference kept from any earlier
    // view.
    eventBus = new PriceFetcher(getContext());
    // onResult receives the fetcher's outcomes through this registration, so eventBus must exist
    // before onPropertyListFailed can handle a 401.
    eventBus.setCallback(this);
  }

  /**
   * @desc Show popup dialog.
   */
  private void showPopupDialog() {
    // isVisible stays false while the dialog object does not exist yet, that is, before the first
    // show.
    boolean isVisible = false;
    if (popupDialog.getDialog() != null) isVisible = popupDialog.getDialog() != null && popupDialog.getDialog().isShowing();
    // The popup is shown only when not already on screen and before the child manager has saved
    // state, because show() after state is saved throws and a second show() would add a duplicate.
    if ( !isVisible && ! getChildFragmentManager().isStateSaved()) {
      popupDialog.show(getChildFragmentManager(), SettingsFragment.class.getSimpleName());
    }
  }

  /*
   * @desc Show loading dialog.
   */
  private void showLoadingDialog() {
    /* Bundle message to carry into dialog */
    Bundle bundle = new Bundle();
    // The loading dialog gets its wait text under the "PopupMessage" argument key.
    bundle.putString("PopupMessage", getResources().getString(R.string.please_wait));
    loadingDialog.setArguments(bundle);
    // This uses the fragment's own manager, unlike the popup's child manager; with no manager the
    // dialog is simply not shown.
    if (getFragmentManager() != null) {
      loadingDialog.show(getFragmentManager(), SettingsFragment.class.getSimpleName());
    }
  }

  /**
   * @desc Show message dialog.
   */
  private void showMessageDialog(String message) {
    /* Bundle message to carry into dialog */
    Bundle bundle = new Bundle();
    bundle.putString("PopupMessage", message);
    // The icon resource ID travels next to the message under "PopupDrawableID".
    bundle.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
    messageDialog.setArguments(bundle);
    messageDialog.setCancelable(true);
    if (getFragmentManager() != null) {
      messageDialog.show(getFragmentManager(), SettingsFragment.class.getSimpleName());
    }

    /* Dismiss the message automatically after the configured delay */
    AppConfig appConfig = AppPreferences.getDefaultParameters(getContext());
    // Handler() binds to the calling thread's looper, so this must be called on the main thread,
    // where the auto-dismiss will run.
    Handler mHandler = new Handler();
    Runnable removeMessageCallback =
        () -> {
          // The isVisible check skips dismissing a message that the user or onPause has already
          // closed.
          if (messageDialog.isVisible()) messageDialog.dismiss();
        };
    // The delay is the configured seconds times 1000, so a setting of "5" gives 5000 ms. A null
    // config throws NullPointerException and a non-numeric value throws NumberFormatException,
    // after the dialog was already shown.
    mHandler.postDelayed(
        removeMessageCallback,
        Integer.parseInt(Objects.requireNonNull(appConfig).getAlertDismissDelayInSeconds()) * 1000);
    // This is registered after postDelayed, so the listener removes exactly the runnable posted
    // above.
    messageDialog.setListener(
        () ->
            /* If user interacts with dialog, stop runnable from closing the message */
            mHandler.removeCallbacks(removeMessageCallback));
  }

  /**
   * Shows the popup dialog whenever a dialog request is posted.
   */
  public void observeDialogRequests() {
    /* Observe popup request */
    dialogRequest.removeObservers(this);
    // removeObservers first leaves a single observer on repeated calls. The observer is bound to
    // the fragment's lifecycle, not the view's, so it only delivers while the fragment is started.
    dialogRequest.observe(
        this,
        ready -> {
          // Only true opens the popup; onDestroyView posts false to clear the stored value.
          if (ready != null && ready) {
            showPopupDialog();
          }
        });
  }

  @Override
  public void onBackClicked(View view) {
    // Returns to the previous destination of the nav graph that contains the clicked view.
    Navigation.findNavController(view).popBackStack();
  }

  @Override
  public void onSettingsItemClicked(View view, String tag) {
    // Tags come from the layout binding. An unknown tag matches no case and does nothing, while a
    // null tag throws NullPointerException in a string switch.
    switch (tag) {
      case "FAQ":
        // Stops when the fragment is not attached, before the network checker is used.
        if (getActivity() == null) return;
        if (networkChecker.hasInternet()) {
          SettingsFragmentDirections.ActionSettingsToWebView action =
              SettingsFragmentDirections.actionSettingsToWebView("FAQ_URL");
          Navigation.findNavController(view).navigate(action);
        } else {
          // When offline, posting true makes the dialogRequest observer show the no-internet
          // popup.
          dialogRequest.setValue(true);
        }
        break;
      case "TERMS_OF_USE":
        if (getActivity() == null) return;
        if (networkChecker.hasInternet()) {
          SettingsFragmentDirections.ActionSettingsToWebView action =
              SettingsFragmentDirections.actionSettingsToWebView("TERMS_URL");
          Navigation.findNavController(view).navigate(action);
        } else {
          dialogRequest.setValue(true);
        }
        break;
      case "IMAGES":
        // Disabled first so repeated taps cannot start a second load; onPropertyListLoaded,
        // onPropertyListFailed and onResume enable it again.
        binding.imagesText.setClickable(false);
        if (getActivity() == null) return;
        if (networkChecker.hasInternet()) {
          /* Show progress and load the property list */
          showLoadingDialog();
          // The result arrives asynchronously in onPropertyListLoaded or onPropertyListFailed, and
          // the loading dialog stays up until then.
          viewModel.loadPropertyList();
        } else {
          // Re-enabled at once because no request was started.
          binding.imagesText.setClickable(true);
          dialogRequest.setValue(true);
        }
        break;
    }
  }

  @Override
  public void onResult(String requestName, int statusCode) {

    // Only "propertyListRequest", started from onPropertyListFailed, is handled; other request
    // names are ignored.
    if ("propertyListRequest".equals(requestName)) {
      switch (statusCode) {
        // Status 1 is handled like the view model's failed-call code: the loading dialog closes
        // and the no-internet popup opens.
        case 1:
          dismissLoadingDialog();
          dialogRequest.setValue(true);
          break;
        // Rather than retrying, the user is sent to registration; the images text stays
        // unclickable until onResume.
        case 401:
          dismissLoadingDialog();
          AppUtils.navigateToRegistration(getContext());
          break;
        case 429:
          dismissLoadingDialog();
          binding.imagesText.setClickable(true);
          showMessageDialog(
              getResources().getString(R.string.usage_limit_exceeded_try_again_tomorrow));
          break;
        // The loading dialog stays open; the reload ends in onPropertyListLoaded or
        // onPropertyListFailed, and another 401 there starts this cycle again.
        case 200:
          // The view model reads the key when the request is built, so the new session key has to
          // be set before the reload.
          viewModel.setSessionKey(AppPreferences.getSessionKey(getContext()));
          viewModel.loadPropertyList();
          break;
        // Any other status, for example 500, ends the flow with the generic failure message.
        default:
          dismissLoadingDialog();
          binding.imagesText.setClickable(true);
          showMessageDialog(getResources().getString(R.string.failed_to_retrieve_images));
          break;
      }
    }
  }

  @Override
  public void onPropertyListLoaded(String data) {
    // Enabled first so the text works again even if navigation is skipped.
    binding.imagesText.setClickable(true);
    dismissLoadingDialog();
    // The observer is registered before true is posted, so setValue delivers to it at once while
    // the fragment is started, or else when it next becomes active.
    navigateToValuationHistory(data);
    resultReady.setValue(true);
  }

  @Override
  public void onPropertyListFailed(int statusCode) {
    // Enabled for every status, including 401, where the loading dialog stays up during the retry.
    binding.imagesText.setClickable(true);
    switch (statusCode) {
      // 1 is what the view model reports from onFailure, when no response came back, so it is
      // shown as the no-internet popup.
      case 1:
        dismissLoadingDialog();
        dialogRequest.setValue(true);
        break;
      case 401:
        // A 401 from the list call triggers a session refresh. onResult then retries or
        // sends the user to registration, and the loading dialog stays up meanwhile.
        eventBus.requestPrice("propertyListRequest");
        break;
      case 429:
        dismissLoadingDialog();
        showMessageDialog(
            getResources().getString(R.string.usage_limit_exceeded_try_again_tomorrow));
        break;
      // Covers other HTTP codes and 600, which the view model sends when a 200 body cannot be read
      // or turned into JSON.
      default:
        dismissLoadingDialog();
        showMessageDialog(getResources().getString(R.string.failed_to_retrieve_images));
        break;
    }
  }

  /**
   * Navigation runs from a resultReady observer so it only happens while the fragment is active.
   * The lambda captures this call's data, and removeObservers drops any earlier observer that
   * holds older data.
   */
  public void navigateToValuationHistory(String data) {
    resultReady.removeObservers(this);
    resultReady.observe(
        this,
        ready -> {
          // The controller is found from the binding root because the observer has no clicked
          // view.
          final androidx.navigation.NavController navController = Navigation.findNavController(binding.getRoot());
          if (ready != null && ready) {
            // The destination check skips navigation once the controller has left settings, for
            // example on a repeated delivery of true. A null list is skipped as well, since the
            // action's constructor rejects null.
            if (data != null && navController.getCurrentDestination().getId() == R.id.settingsFragment) {
              navController.navigate(
                  SettingsFragmentDirections.actionSettingsToValuationHistory(
                      data, realEstateId));
            }
          }
        });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reports the "settings" state once per fragment creation, not once per view.
    MobileCore.trackState("settings", null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    /* Inflate view */
    binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

    /* Get the instance of the Settings View Model */
    if (getActivity() != null) {
      // Scoped to the activity, so the same instance, with its callback and session key, outlives
      // this view and can be shared with other fragments of that activity.
      viewModel = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
    }

    /* Init network helper */
    networkChecker = new NetworkChecker(getContext());

    /* Set callback */
    viewModel.setCallback(this);

    /* Set session key */
    viewModel.setSessionKey(AppPreferences.getSessionKey(getContext()));

    /* Assign Click Listener */
    binding.setSettingsActions(SettingsFragment.this);

    // Without arguments realEstateId stays null; when arguments exist, fromBundle throws if
    // "current_real_estate_id" is missing.
    Bundle args = getArguments();
    if (args != null) {
      SettingsFragmentArgs safeArgs = SettingsFragmentArgs.fromBundle(args);
      realEstateId = safeArgs.getCurrentRealEstateId();
    }

    /* Set up the fetcher */
    registerEventBus();

    /* Observe dialog requests */
    observeDialogRequests();

    /* Return binding view */
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Setting both values to false stops the next view's observers from replaying a stale true,
    // which would reopen the popup or navigate again.
    dialogRequest.setValue(false);
    resultReady.setValue(false);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Closing the message here means a pending auto-dismiss later finds it not visible and does
    // nothing.
    if (messageDialog.isVisible()) messageDialog.dismiss();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Enables the images text on every resume, which covers paths that left it disabled, such as
    // the registration redirect.
    binding.imagesText.setClickable(true);
  }
}
