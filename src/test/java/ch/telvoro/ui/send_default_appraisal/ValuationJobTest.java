/*
 * Robolectric tests cover valuation: after signing in and launching, a test navigates to the
 * appraisal screen with a bundle carrying a PropertyLocation or a PropertyImageRef as JSON. It
 * then waits for the estimate screen and compares the range shown with the one the API returns for
 * the same coordinates. For photos, a back camera is registered in the shadow CameraManager, the
 * preview gets a surface and the shutter is tapped, which leads into address search with the image
 * id. Other tests cover an answer that arrives while the view is detached, an address outside
 * Switzerland, a refused camera permission and the defaults of the generated directions.
 */
package ch.telvoro.ui.send_default_appraisal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Size;
import android.view.TextureView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ch.telvoro.AppRun;
import ch.telvoro.casacheck.R;
import ch.telvoro.estate.PropertyImageRef;
import ch.telvoro.estate.PropertyLocation;
import ch.telvoro.k.prefs.AppPreferences;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.ArrayList;

/** First valuation of an address, and valuation by photo: MainActivity with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ValuationJobTest {

    /** Opens the appraisal screen with the arguments address search's confirm builds (address or image id). */
    private static void appraise(Activity activity, String addressJson, String imageJson) {
        // Every argument key is put, even with a null value, because Safe Args' generated
        // fromBundle rejects a bundle that lacks a required key.
        Bundle args = new Bundle();
        args.putString("defaultAppraisalParameters", null);
        args.putString("defaultAddressAppraisalParameters", addressJson);
        args.putString("defaultImagePriceParameters", imageJson);
        args.putString("latitude", null);
        args.putString("longitude", null);
        args.putString("imageFilePath", null);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.sendDefaultAppraisalFragment, args);
    }

    private static Activity valueAddress(String latitude, String longitude, String address) throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();
        // The address goes into the location, and the extra repeats it followed by ", Schweiz".
        PropertyLocation location = new PropertyLocation(latitude, longitude, address, "de-CH");
        location.setExtra(address + ", Schweiz");
        appraise(activity, new Gson().toJson(location), null);
        return activity;
    }

    @Test
    public void addressValuationOpensTheEstimateWithTheBackendsPrice() throws Exception {
        Activity activity = valueAddress("47.3667", "8.54", "Bahnhofstrasse 1");

        assertTrue(AppRun.waitFor(() -> "fragment_estimate".equals(AppRun.destination(activity))));
        // The expected range is fetched again for the same coordinates with an empty address, so
        // the comparison assumes the price depends on the coordinates.
        String range = AppRun.api().defaultAddressPrice(new PropertyLocation("47.3667", "8.54", "", "de-CH"),
                AppPreferences.getSessionKey(activity)).execute().body().getAppraisalRange();
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(activity).contains(range)));
    }

    @Test
    public void answerWhileTheViewIsAwayOpensTheEstimateOnceTheViewIsBack() throws Exception {
        Activity activity = valueAddress("47.3667", "8.54", "Bahnhofstrasse 1");
        // the first answer asks for a login, then the valuation is sent again with the new session
        assertTrue(AppRun.waitFor(() -> !AppPreferences.getSessionKey(activity).isEmpty()));
        FragmentManager screens = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        Fragment appraisal = screens.getPrimaryNavigationFragment();
        // Detaching destroys the fragment's view but keeps the fragment and its ViewModel, which
        // is why the ViewModel can still be looked up from it below.
        screens.beginTransaction().detach(appraisal).commitNow();
        SendDefaultAppraisalViewModel viewModel = ViewModelProviders.of(appraisal).get(SendDefaultAppraisalViewModel.class);
        // The answer with code 200 arrives while no view observes it, and reattaching must still
        // take the app to the estimate.
        assertTrue(AppRun.waitFor(() -> viewModel.getAppraisalResult().getValue().code() == 200));

        screens.beginTransaction().attach(appraisal).commitNow();

        assertTrue(AppRun.waitFor(() -> "fragment_estimate".equals(AppRun.destination(activity))));
    }

    @Test
    public void addressSearchActionAndArgumentsWithoutTheOptionalFlagsGiveTheirDefaults() {
        SendDefaultAppraisalDirections.ActionSendDefaultAppraisalFragmentToAddressSearchFragment search =
                SendDefaultAppraisalDirections.actionToAddressSearchFragment("1000", null, null, null, null);
        assertEquals(search, SendDefaultAppraisalDirections.actionToAddressSearchFragment("1000", null, null, null, null));
        assertEquals(search.hashCode(), SendDefaultAppraisalDirections.actionToAddressSearchFragment("1000", null, null, null, null).hashCode());
        assertTrue(search.toString().contains("fromEstimateFragment=false, fromLocationRequiredFragment=false, validateImageCase=false"));

        Bundle address = new Bundle();
        for (String key : new String[]{"defaultAppraisalParameters", "defaultAddressAppraisalParameters",
                "defaultImagePriceParameters", "latitude", "longitude", "imageFilePath"}) {
            // Every key is present with a null value, so fromBundle accepts the bundle and
            // validateImageCase falls back to its default.
            address.putString(key, null);
        }
        assertFalse(SendDefaultAppraisalFragmentArgs.fromBundle(address).getValidateImageCase());
    }

    @Test
    public void addressOutsideSwitzerlandShowsHoppla() throws Exception {
        // For this address the screen must show the country name between double angle brackets.
        Activity activity = valueAddress("47.996", "7.849", "Kaiserstrasse 12");

        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(activity).contains("<<Deutschland>>")));
    }

    @Test
    public void photoIsStoredValidatedAndItsImageIdValuedAfterAddressSearch() throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();
        // The camera permission is granted and a single back-facing camera "0" is registered with
        // one 1280 x 960 output size, enough for the camera screen to open a device.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics device = Shadow.extract(back);
        device.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        device.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 960)).build());
        shadowOf(activity.getSystemService(CameraManager.class)).addCamera("0", back);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.cameraFragment);
        AppRun.settle();
        // the display's part: the preview's surface appears (Robolectric draws no TextureView)
        TextureView preview = activity.findViewById(R.id.textureView);
        // The surface is made by hand and the view's own listener is told it is available, as the
        // display would do on a device.
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, preview.getWidth(), preview.getHeight());
        AppRun.settle();
        ArrayList<View> shutter = new ArrayList<>();
        // The shutter is found by its content description "Take photo".
        activity.getWindow().getDecorView().findViewsWithText(shutter, "Take photo", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        shutter.get(0).performClick();

        // The snap is already in the preferences right after the click, before the test waits for
        // navigation.
        assertNotNull(AppPreferences.getSnap(activity));
        assertTrue(AppRun.waitFor(() -> "fragment_address_search".equals(AppRun.destination(activity))));
        // Address search receives validateImageCase set to true and a non-null imageId, and the
        // test values that id.
        Bundle search = nav.getCurrentBackStackEntry().getArguments();
        assertTrue(search.getBoolean("validateImageCase"));
        String imageId = search.getString("imageId");
        assertNotNull(imageId);

        // The image reference carries the id returned by the camera step; the address JSON is
        // null, so only the image price applies.
        PropertyImageRef place = new PropertyImageRef(imageId, "47.3667", "8.54", "Bahnhofstrasse 1", "de-CH");
        place.setExtra("Bahnhofstrasse 1, 8001 Zürich, Schweiz");
        appraise(activity, null, new Gson().toJson(place));
        assertTrue(AppRun.waitFor(() -> "fragment_estimate".equals(AppRun.destination(activity))));
        String range = AppRun.api().defaultImagePrice(new PropertyImageRef(imageId, "47.3667", "8.54", "", "de-CH"),
                AppPreferences.getSessionKey(activity)).execute().body().getAppraisalRange();
        assertTrue(AppRun.waitFor(() -> AppRun.visibleTexts(activity).contains(range)));
    }

    @Test
    public void refusedCameraPermissionOpensCameraRequired() throws Exception {
        AppRun.signIn();
        Activity activity = AppRun.launch();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.cameraFragment);
        AppRun.settle();
        // The last permission request must ask for the camera first, and its request code is used
        // to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // A denied result for that request must take the app to the camera-required screen.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppRun.settle();

        assertEquals("fragment_camera_required", AppRun.destination(activity));
    }
}
