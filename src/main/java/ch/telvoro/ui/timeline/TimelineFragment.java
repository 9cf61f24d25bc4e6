/*
 * Shows SavedProperty entries as a timeline list, lets the user select and delete them, and
 * recovers when the session key has expired. onCreateView parses the JSON property list from the
 * navigation arguments, drops the entry whose id matches currentRealEstateId, and hands the list
 * to a TimelineAdapter that reports selections and image loads to the TimelineViewModel. The view
 * model runs the image and delete requests and reports their outcomes back here through
 * TimelineViewModelListener. On a 401 the fragment asks PriceFetcher for new credentials, and
 * onResult then resends the same request with a session key re-read from AppPreferences.
 */
package ch.telvoro.ui.timeline;

import androidx.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ch.telvoro.adapters.TimelineAdapter;
import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.LoadingDialogFragment;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.dialogs.SuccessDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.databinding.TimelineBinding;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.mortgage.SavedProperty;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.PriceFetcher;

import com.adobe.marketing.mobile.MobileCore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class TimelineFragment extends Fragment implements TimelineActions, TimelineViewModel.TimelineViewModelListener, PriceFetcher.PriceCallback {

    private TimelineViewModel viewModel;
    /**
     * Replaced by the parsed argument list; it stays empty when the fragment has no arguments, and
     * then no adapter is set.
     */
    private ArrayList<SavedProperty> propertyImages = new ArrayList<>();
    /**
     * Each popup is created once with the fragment and reused, and every show replaces its
     * arguments with the new message.
     */
    private final SuccessDialogFragment successPopup = new SuccessDialogFragment();
    private final SuccessDialogFragment errorPopup = new SuccessDialogFragment();
    private final LoadingDialogFragment loadingPopup = new LoadingDialogFragment();
    private final NoInternetDialogFragment deletionDialog = new NoInternetDialogFragment();
    private PriceFetcher requestHandler;
    private TimelineBinding binding;
    /**
     * May be null, since fromBundle accepts a null value for this key; then nothing is removed
     * from the list.
     */
    private String currentRealEstateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> data = new HashMap<>();
        data.put("language", AppUtils.getLocaleCantonTag());
        MobileCore.trackState("timeline", data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timeline, container, false);
        // A new view model is made on every view creation, so selection state and a pending retry
        // do not survive a view rebuild.
        viewModel = new TimelineViewModel();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // fromBundle throws IllegalArgumentException if propertyList is missing or null, or if
            // the real estate id key is absent.
            String propertyListString = TimelineFragmentArgs.fromBundle(bundle).getPropertyList();
            currentRealEstateId = TimelineFragmentArgs.fromBundle(bundle).getCurrentRealEstateId();
            // The TypeToken keeps the generic ArrayList<SavedProperty> type, so Gson builds
            // SavedProperty objects rather than plain maps.
            Type listType = new TypeToken<ArrayList<SavedProperty>>() {
            }.getType();
            propertyImages = new Gson().fromJson(propertyListString, listType);

            // Runs before the adapter is built, so the adapter never holds the removed entry.
            removeDeletedImage();

            // The view model is passed as both the selection listener and the image loader, so
            // both kinds of adapter event reach it.
            viewModel.setAdapter(new TimelineAdapter(getActivity(), propertyImages, viewModel, viewModel));
        }

        binding.setTimelineHandler(this);
        binding.setTimelineViewModel(viewModel);
        // The view model gets the session key here, not the navigation argument's real estate id;
        // every request uses this value.
        viewModel.setSessionKey(AppPreferences.getSessionKey(getContext()));
        viewModel.setListener(this);
        // Its callback is this fragment, so every PriceFetcher outcome arrives in onResult.
        initRequestHandler();

        return binding.getRoot();
    }

    /**
     * Removes at most one entry, the first whose id equals currentRealEstateId: ids [A, B, C] with
     * current B become [A, C], and a second B would stay. Removal waits until after the loop, so
     * the list is not changed while it is being iterated.
     */
    private void removeDeletedImage() {
        if (currentRealEstateId != null) {
            SavedProperty savedProperty = null;
            for (SavedProperty property : propertyImages) {
                if (property.getRealEstateId().contentEquals(currentRealEstateId)) {
                    savedProperty = property;
                    break;
                }
            }
            if (savedProperty != null) {
                propertyImages.remove(savedProperty);
            }
        }
    }

    private void initRequestHandler() {
        requestHandler = new PriceFetcher(getContext());
        requestHandler.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingPopup.onDestroy();
        errorPopup.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (errorPopup.isVisible()) {
            errorPopup.dismiss();
        }
        if (successPopup.isVisible()) {
            successPopup.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        viewModel.refreshDirty();
    }

    @Override
    public void onResult(String requestName, int errorCode) {
        switch (requestName) {
            case "propertyImageRequest":
                // 200 means new credentials exist, so the image request that got the 401 is resent
                // for the position and image id that the view model stored.
                if (errorCode == 200) {
                    viewModel.setSessionKey(AppPreferences.getSessionKey(getContext()));
                    viewModel.postImageRequest(
                            viewModel.getPosition(),
                            viewModel.getPendingImageId()
                    );
                } else if (errorCode == 401) {
                    AppUtils.navigateToRegistration(getContext());
                } else {
                    // Any other code marks the stored row with the "error" label, as
                    // ImageRequestCallback does for failed loads.
                    viewModel.getAdapter().getProperties().get(viewModel.getPosition()).setLabel("error");
                    viewModel.getAdapter().notifyDataSetChanged();
                }
                break;

            case "deleteImages":
                // Re-enabled on entry, so every outcome of this case leaves the add button
                // clickable.
                binding.addButton.setClickable(true);
                // Code 1 is treated like the view model's no-response failure: the loading popup
                // closes and the deletion dialog opens.
                if (errorCode == 1) {
                    dismissLoadingPopup();
                    showDeletionDialog();
                } else if (errorCode == 200) {
                    viewModel.setSessionKey(AppPreferences.getSessionKey(getContext()));
                    viewModel.deleteSelectedImages();
                } else if (errorCode == 401) {
                    AppUtils.navigateToRegistration(getContext());
                } else {
                    dismissLoadingPopup();
                    // 429 gets the usage-limit message; any other code gets the generic
                    // delete-failure message.
                    if (errorCode == 429) {
                        showErrorPopup(getResources().getString(R.string.usage_limit_exceeded_try_again_tomorrow));
                    } else {
                        showErrorPopup(getResources().getString(R.string.failed_to_delete_pictures));
                    }
                }
                break;
        }
    }

    @Override
    public void onNavigationClick(View view) {
        // Pops the back stack of the navigation controller that holds the clicked view.
        Navigation.findNavController(view).popBackStack();
    }

    private void showDeletionDialog() {
        // Shows the dialog only when it has no dialog yet or is not showing, so repeated failures
        // don't stack it. Without a fragment manager nothing is shown.
        if ((deletionDialog.getDialog() == null || !deletionDialog.getDialog().isShowing())) {
            if (getFragmentManager() != null)
                deletionDialog.show(getFragmentManager(), TimelineFragment.class.getSimpleName());
        }
    }

    private void showLoadingPopup() {
        Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", getResources().getString(R.string.please_wait));
        loadingPopup.setArguments(bundle);
        if (getFragmentManager() != null)
            loadingPopup.show(getFragmentManager(), TimelineFragment.class.getSimpleName());

    }

    private void dismissLoadingPopup() {
        // getDialog is null until the popup has been shown, so this does nothing if it never was.
        if (loadingPopup.getDialog() != null) {
            loadingPopup.getDialog().dismiss();
        }
    }

    /**
     * Shows the success popup and schedules it to close after the configured alert delay; a delay
     * of "3" posts the dismiss 3000 ms later.
     */
    private void showSuccessPopup(String message) {
        AppConfig appConfig = AppPreferences.getDefaultParameters(getContext());
        Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", message);
        bundle.putInt("PopupDrawableID", R.drawable.ic_action_done);
        successPopup.setArguments(bundle);
        successPopup.setCancelable(true);
        if (getFragmentManager() != null) {
            // show throws IllegalStateException once the fragment manager has saved its state.
            // That case is swallowed, and the scheduled dismiss then finds the popup not visible.
            try {
                successPopup.show(getFragmentManager(), TimelineFragment.class.getSimpleName());
            } catch (IllegalStateException ignored){
            }
        }
        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (successPopup.isVisible()) {
                successPopup.dismiss();
            }
        };
        // Needs stored default parameters with a numeric delay, or requireNonNull or parseInt
        // throws.
        handler.postDelayed(runnable, Integer.parseInt(Objects.requireNonNull(appConfig).getAlertDismissDelayInSeconds()) * 1000);
        // The listener given to the popup removes the pending dismiss when the popup calls it.
        successPopup.setListener(() -> handler.removeCallbacks(runnable));
    }

    /**
     * Same timed-dismiss flow as showSuccessPopup, with the not-done icon.
     */
    private void showErrorPopup(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("PopupMessage", message);
        bundle.putInt("PopupDrawableID", R.drawable.ic_action_not_done);
        errorPopup.setArguments(bundle);
        errorPopup.setCancelable(true);
        if (getFragmentManager() != null)
            errorPopup.show(getFragmentManager(), TimelineFragment.class.getSimpleName());
        AppConfig appConfig = AppPreferences.getDefaultParameters(getContext());
        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (errorPopup.isVisible()) {
                errorPopup.dismiss();
            }
        };
        handler.postDelayed(runnable, Integer.parseInt(Objects.requireNonNull(appConfig).getAlertDismissDelayInSeconds()) * 1000);

        errorPopup.setListener(() -> handler.removeCallbacks(runnable));
    }

    @Override
    public void onDeleteSucceeded() {
        // DeleteCallback calls this before the deleted rows leave the adapter. It swaps the
        // loading popup for the success popup and resets emptyText to an underlined select-all
        // label.
        binding.addButton.setClickable(true);
        binding.emptyText.setPaintFlags(binding.emptyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.emptyText.setText(getResources().getString(R.string.select_all));
        dismissLoadingPopup();
        showSuccessPopup(getResources().getString(R.string.pictures_deleted_successfully));
    }

    @Override
    public void onDeleteFailed(int error) {
        binding.addButton.setClickable(true);
        // Code 1 is the value DeleteCallback.onFailure passes.
        if (error == 1) {
            // the request failed without a response
            dismissLoadingPopup();
            showDeletionDialog();
        } else if (error == 401) {
            // A 401 on delete asks the fetcher for new credentials; onResult then retries
            // with request name "deleteImages".
            requestHandler.requestPrice("deleteImages");
        } else {
            dismissLoadingPopup();
            // Uses the same message choice as the deleteImages case in onResult.
            if (error == 429) {
                showErrorPopup(getResources().getString(R.string.usage_limit_exceeded_try_again_tomorrow));
            } else {
                showErrorPopup(getResources().getString(R.string.failed_to_delete_pictures));
            }
        }
    }


    @Override
    public void onAuthRequired(int error) {
        // Only a 401 starts a credential refresh; any other code is ignored here.
        if (error == 401) {
            requestHandler.requestPrice("propertyImageRequest");
        }
    }

    @Override
    public void onDeleteClicked() {
        HashMap<String, String> data = new HashMap<>();
        data.put("language", AppUtils.getLocaleCantonTag());
        MobileCore.trackAction("deleteImages-timeline", data);
        binding.addButton.setClickable(false);
        showLoadingPopup();
        viewModel.deleteSelectedImages();
    }
}
