/*
 * Hosts the navigation graph and its bottom bar. onCreate picks the first screen from stored
 * onboarding and login flags. onDestinationChanged then reads each destination's label to show or
 * hide the bar, highlight a tab, reset the shared AddressSearchViewModel and record state in
 * fields. Tab taps and the back button read those same fields (currentDestinationId,
 * isEstimateScreen, isSendingAppraisal, isCameraFlow, returnHomeOnBack) to choose where to
 * navigate, and tabs that need a connection show a no-internet dialog when NetworkChecker reports
 * none. Resume and pause feed the MobileCore lifecycle.
 */
package ch.telvoro;

import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import ch.telvoro.casacheck.R;
import ch.telvoro.dialogs.NoInternetDialogFragment;
import ch.telvoro.k.prefs.AppPreferences;
import ch.telvoro.mortgage.SelectedAddress;
import ch.telvoro.ui.address_search.AddressSearchViewModel;
import ch.telvoro.ui.estimate.EstimateFragmentDirections;
import ch.telvoro.utils.app_utils.NetworkChecker;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.gms.maps.model.LatLng;

public class MainActivity extends AppCompatActivity implements NavController.OnDestinationChangedListener, BottomNavigationView.OnNavigationItemSelectedListener {

    private BottomNavigationView bottomNavigationView;
    private NavController navController;
    private NetworkChecker networkChecker;
    /**
     * Holds the menu item id of the tab treated as current (R.id.action_home, action_contact or
     * action_location_info), or 0 when no tab is current, so that a tap on any tab navigates.
     */
    private int currentDestinationId = 0;
    /**
     * Set on the estimate screen and cleared only by fragment_home; while it is set, tab taps pop
     * back to estimateFragment and location info receives selectedLocation.
     */
    private boolean isEstimateScreen = false;
    /**
     * Set from outside through setCameraFlow; when true, back on the address search returns to the
     * camera.
     */
    private boolean isCameraFlow = false;
    /**
     * Set through setReturnHomeOnBack; on the address search outside the camera flow, back goes to
     * homeFragment when true.
     */
    private boolean returnHomeOnBack = false;
    /**
     * True on fragment_send_default_appraisal, where back presses are ignored; every other listed
     * destination clears it.
     */
    private boolean isSendingAppraisal = false;
    /**
     * Starts at (0,0) and is reset to it on fragment_home; setSelectedLocation replaces it.
     */
    private LatLng selectedLocation=new LatLng(0,0);
    private AddressSearchViewModel addressSearchViewModel;
    /**
     * One dialog instance for the activity's lifetime, so showNoInternetDialog can check whether
     * it is already showing.
     */
    private final NoInternetDialogFragment noInternetDialog = new NoInternetDialogFragment();
    /**
     * Rebuilt by onCreate and by tab taps; each build replaces the previous options.
     */
    private NavOptions navOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_main through data binding; the mapper's case 1 builds
        // BottomNavigationBindingImpl for it, and the returned binding is not kept.
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        // ViewModelProviders.of(this) scopes the ViewModel to this activity, so the instance
        // survives configuration changes.
        addressSearchViewModel = ViewModelProviders.of(this).get(AddressSearchViewModel.class);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Popping up to and including onBoardingFragment keeps it out of the back stack under the
        // first screen, whichever screen that is.
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setPopUpTo(R.id.onBoardingFragment, true);
        navOptions=builder.build();

        // Only on a fresh start; after recreation the controller's restored back stack is kept
        // instead of navigating again.
        if (savedInstanceState == null) {
            if (!isOnboardingComplete()) {
                navController.navigate(R.id.onBoardingFragment, null, navOptions);
            } else if (!isOnboardingComplete()) {
                navController.navigate(R.id.onBoardingFragment, null, navOptions);
            } else if (isUserRegistered()) {
                navController.navigate(R.id.homeFragment, null, navOptions);
            } else {
                // A user who is not registered gets the registration screen with each text
                // argument set to a single space and resendCount set to 0.
                Bundle bundle = new Bundle();
                bundle.putString("userEmail", " ");
                bundle.putString("userFirstName", " ");
                bundle.putString("userLastName", " ");
                bundle.putString("contactPhone", " ");
                bundle.putInt("resendCount", 0);
                navController.navigate(R.id.registrationFragment, bundle, navOptions);
            }
        }

        // Added after the first navigate; the controller reports the current destination to a
        // newly added listener, so the bar state matches the first screen.
        navController.addOnDestinationChangedListener(this);

        networkChecker = new NetworkChecker(this);
    }

    private boolean isOnboardingComplete() {
        return AppPreferences.isOnboardingComplete(this);
    }

    private boolean isUserRegistered() {
        return AppPreferences.isLogin(this);
    }

    /**
     * Destinations are matched on the string form of destination.getLabel(). A destination whose getLabel() is
     * null, or whose string is unlisted, leaves all state untouched.
     */
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination,
                           Bundle arguments) {
        if (destination.getLabel() != null) {
            // An empty address, used to clear the ViewModel's selected address and search result
            // on the camera and home screens.
            SelectedAddress selectedAddress = new SelectedAddress("", "", null);
            switch (destination.getLabel().toString()) {
                // Sets the flag that makes onBackPressed ignore back until another listed
                // destination clears it.
                case "fragment_send_default_appraisal":
                    isSendingAppraisal = true;
                    bottomNavigationView.setVisibility(View.GONE);
                    return;

                case "fragment_camera":
                    bottomNavigationView.setVisibility(View.GONE);
                    addressSearchViewModel.setSelectedAddress(selectedAddress);
                    addressSearchViewModel.setSearchResult(selectedAddress);
                    addressSearchViewModel.setLoading(false);
                    isSendingAppraisal = false;
                    currentDestinationId = 0;
                    return;
                // Index 10 lies outside 0..2, so no tab text is styled active and all three icons
                // take their regular drawables while the bar stays visible.
                case "fragment_estimate":
                    bottomNavigationView.setVisibility(View.VISIBLE);
                    updateNavItemTextAppearance(10);
                    updateNavIcons(10);
                    isEstimateScreen = true;
                    isSendingAppraisal = false;
                    currentDestinationId = 0;
                    return;

                case "fragment_address_search":
                    isSendingAppraisal = false;
                    currentDestinationId = 0;
                    return;

                // Settings also clears currentDestinationId, then shares the hide-bar steps of the
                // group below.
                case "fragment_settings":
                    currentDestinationId = 0;
                    // falls through
                case "fragment_on_boarding":
                case "fragment_location_permission":
                case "fragment_location_required":
                case "fragment_registration":
                case "fragment_otp":
                case "fragment_timeline":
                case "fragment_web_view":
                case "fragment_camera_required":
                    isSendingAppraisal = false;
                    bottomNavigationView.setVisibility(View.GONE);
                    return;

                // Home resets the address state, selectedLocation to (0,0) and isEstimateScreen,
                // and marks action_home as current so a second tap on that tab does nothing.
                case "fragment_home":
                    bottomNavigationView.setVisibility(View.VISIBLE);
                    addressSearchViewModel.setSelectedAddress(selectedAddress);
                    addressSearchViewModel.setSearchResult(selectedAddress);
                    addressSearchViewModel.setLoading(false);
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                    updateNavItemTextAppearance(0);
                    updateNavIcons(0);
                    isSendingAppraisal = false;
                    currentDestinationId = R.id.action_home;
                    selectedLocation =new LatLng(0,0);
                    isEstimateScreen=false;
                    return;
                // Contact and location info check menu items 1 and 2 and record their tab ids,
                // which makes repeat taps on those tabs return false.
                case "fragment_user_contact":
                    bottomNavigationView.setVisibility(View.VISIBLE);
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                    updateNavItemTextAppearance(1);
                    updateNavIcons(1);
                    isSendingAppraisal = false;
                    currentDestinationId = R.id.action_contact;
                    return;
                case "fragment_location_info":
                    bottomNavigationView.setVisibility(View.VISIBLE);
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                    updateNavItemTextAppearance(2);
                    updateNavIcons(2);
                    isSendingAppraisal = false;
                    currentDestinationId = R.id.action_location_info;
                    return;

                default:
                    return;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true shows the tapped item as selected; false keeps the previous selection,
        // which happens for repeat taps, a missing connection and unknown items.
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        switch (item.getItemId()) {
            case R.id.action_home:
                if (currentDestinationId == R.id.action_home) {
                    return false; // Already on Home Screen
                }
                // builder is declared in this case; the later cases share the switch scope and
                // assign it before use.
                NavOptions.Builder builder = new NavOptions.Builder();
                builder.setEnterAnim(R.anim.fade_in);
                // Popping up to and including homeFragment before navigating to it leaves a single
                // home entry on top of the stack.
                builder.setPopUpTo(R.id.homeFragment, true);
                builder.setPopEnterAnim(R.anim.fade_in);
                navOptions=builder.build();
                controller.navigate(R.id.homeFragment, null,
                        navOptions);
                currentDestinationId = R.id.action_home;
                return true;

            case R.id.action_location_info:
                if (currentDestinationId == R.id.action_location_info) {
                    return false; // Already on Location Info Screen
                }

                // Without a connection the case breaks out, so the method ends in
                // showNoInternetDialog, returns false and leaves currentDestinationId unchanged.
                if (networkChecker.hasInternet()) {
                    // Non-inclusive pop: estimateFragment, or homeFragment when no estimate has
                    // been shown, stays on the stack below the new screen.
                    if (isEstimateScreen) {
                        builder = new NavOptions.Builder();
                        builder.setPopUpTo(R.id.estimateFragment, false);
                    } else {
                        builder=new NavOptions.Builder();
                        builder.setPopUpTo(R.id.homeFragment, false);
                    }
                    builder.setEnterAnim(R.anim.fade_in);
                    builder.setPopEnterAnim(R.anim.fade_in);

                    navOptions=builder.build();
                    // On the estimate screen the generated action is used and the options just
                    // built are not passed; the coordinates go as strings, e.g. (0,0) gives "0.0"
                    // and "0.0".
                    if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getLabel() != null && controller.getCurrentDestination().getLabel().toString().contentEquals("fragment_estimate")) {
                        controller.navigate(EstimateFragmentDirections.actionEstimateFragmentToLocationInfoFragment(String.valueOf(selectedLocation.latitude), String.valueOf(selectedLocation.longitude)));
                    }else {

                        // Reached when the current screen is not the estimate but isEstimateScreen
                        // is still set from an earlier visit, so the coordinates go in a bundle
                        // instead.
                        if (isEstimateScreen) {
                            Bundle bundle = new Bundle();
                            bundle.putString("latitude", String.valueOf(selectedLocation.latitude));
                            bundle.putString("longitude", String.valueOf(selectedLocation.longitude));
                            controller.navigate(R.id.locationInfoFragment, bundle, navOptions);
                        } else {
                            controller.navigate(R.id.locationInfoFragment, null,
                                    navOptions);
                        }
                    }
                    currentDestinationId = R.id.action_location_info;
                    return true;
                }
                break;

            case R.id.action_contact:
                if (currentDestinationId == R.id.action_contact) {
                    return false; // Already on Contact Screen
                }

                if (networkChecker.hasInternet()) {
                    if (isEstimateScreen) {
                        builder = new NavOptions.Builder();
                        builder.setPopUpTo(R.id.estimateFragment, false);
                    } else {
                        builder=new NavOptions.Builder();
                        builder.setPopUpTo(R.id.homeFragment, false);
                    }
                    builder.setEnterAnim(R.anim.fade_in);
                    builder.setPopEnterAnim(R.anim.fade_in);

                    navOptions=builder.build();
                    if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getLabel() != null && controller.getCurrentDestination().getLabel().toString().contentEquals("fragment_estimate")) {
                        controller.navigate(EstimateFragmentDirections.actionEstimateFragmentToNewUserContactFragment());
                    } else {
                        controller.navigate(R.id.userContactFragment, null,
                                navOptions);
                    }
                    currentDestinationId = R.id.action_contact;
                    return true;
                }
                break;
            // Any other item gets the bold house icon and is not selected.
            default:
                item.setIcon(R.drawable.ic_house_bold);
                return false;
        }
        // Reached only through a break, that is, when a tab that needs a connection has none.
        showNoInternetDialog();
        return false;
    }

    // Tab indices 0..2 are the bottom navigation items; any other value leaves no tab highlighted
    private void updateNavItemTextAppearance(int tabIndex) {
        if(tabIndex == 0 || tabIndex == 1 || tabIndex == 2){
            bottomNavigationView.setItemTextAppearanceActive(R.style.BottomNavigation_ActiveItemTextAppearance);
        }else{
            bottomNavigationView.setItemTextAppearanceActive(R.style.BottomNavigation_InActiveItemTextAppearance);
        }
        // Inactive items always use the inactive style, so for an index like 10 every item looks
        // inactive.
        bottomNavigationView.setItemTextAppearanceInactive(R.style.BottomNavigation_InActiveItemTextAppearance);
    }

    /**
     * Sets the bold drawable only on the tab at tabIndex; example: 1 gives a regular house, a bold
     * contact and a regular marker; any other value makes all three regular.
     */
    private void updateNavIcons(int tabIndex) {
        switch (tabIndex) {
            case 0:
                bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_house_bold);
                bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_contact);
                bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_marker_pin_black);
                break;
            case 1:
                bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_house);
                bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_contact_bold);
                bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_marker_pin_black);
                break;
            case 2:
                bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_house);
                bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_contact);
                bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_marker_pin_black_bold);
                break;
            default:
                bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_house);
                bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.ic_contact);
                bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.ic_marker_pin_black);

        }
    }

    /**
     * Called from outside; the value is read when the location info tab opens while
     * isEstimateScreen is set.
     */
    public void setSelectedLocation(double latitude, double longitude) {
        this.selectedLocation = new LatLng(latitude, longitude);
    }

    private void showNoInternetDialog() {
        // showNow is skipped while the dialog exists and is showing, so a second tap without a
        // connection does not add the same fragment instance again.
        if ((noInternetDialog.getDialog() == null || !noInternetDialog.getDialog().isShowing()) && getSupportFragmentManager() != null) {
            noInternetDialog
                    .showNow(getSupportFragmentManager(), MainActivity.class.getSimpleName());
        }
    }

    public void hideBottomNavigation() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    public void setReturnHomeOnBack(boolean returnHomeOnBack) {
        this.returnHomeOnBack = returnHomeOnBack;
    }

    public void setCameraFlow(boolean isCameraFlow) {
        this.isCameraFlow = isCameraFlow;
    }

    @Override
    public void onBackPressed() {
        String currentDestination = "";
        SelectedAddress selectedAddress = new SelectedAddress("", "", null);
        // Back does nothing while the appraisal is being sent; onDestinationChanged clears the
        // flag.
        if(isSendingAppraisal){
            return;
        }
        if(navController.getCurrentDestination()!=null && navController.getCurrentDestination().getLabel()!=null)
        {
            currentDestination=navController.getCurrentDestination().getLabel().toString();
        }
        // An empty string (no destination or null getLabel()) falls to the default system back handling.
        switch (currentDestination) {
            // From these entry screens and from home, back closes the activity instead of popping
            // the stack.
            case "fragment_on_boarding":
            case "fragment_location_permission":
                finish();
                break;
            case "fragment_registration":
            case "fragment_otp":
            case "fragment_home":
                finish();
                break;
            // The estimate screen navigates forward to homeFragment with fade animations instead
            // of popping, and sets no popUpTo.
            case "fragment_estimate":
                NavOptions.Builder builder = new NavOptions.Builder();
                builder.setEnterAnim(R.anim.fade_in);
                builder.setExitAnim(R.anim.fade_out);
                builder.setPopEnterAnim(R.anim.fade_in);
                builder.setPopExitAnim(R.anim.fade_out);
                NavOptions options = builder.build();
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.homeFragment, null, options);
                break;
            case "fragment_camera":
                // Pops back to homeFragment and keeps it, so every screen above it is removed.
                Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack(R.id.homeFragment, false);
                break;
            case "fragment_address_search":
                // In the camera flow back goes to the camera screen; otherwise the address state
                // is cleared first, then either home or the default back is used.
                if (isCameraFlow) {
                    builder = new NavOptions.Builder();
                    builder.setEnterAnim(R.anim.fade_in);
                    builder.setExitAnim(R.anim.fade_out);
                    builder.setPopEnterAnim(R.anim.fade_in);
                    builder.setPopExitAnim(R.anim.fade_out);
                    options = builder.build();
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.cameraFragment, null, options);
                } else {
                    addressSearchViewModel.setSelectedAddress(selectedAddress);
                    addressSearchViewModel.setSearchResult(selectedAddress);
                    addressSearchViewModel.setLoading(false);

                    if (returnHomeOnBack) {
                        // Navigates with default options, so no animation or pop is set.
                        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.homeFragment, null);
                    } else {
                        super.onBackPressed();
                    }
                }
                break;
            default:
                super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds the application and starts a lifecycle session with no extra context data,
        // paired with lifecyclePause in onPause.
        MobileCore.setApplication(getApplication());
        MobileCore.lifecycleStart(null);

    }

    @Override
    public void onPause() {
        super.onPause();

        MobileCore.lifecyclePause();
    }
}
