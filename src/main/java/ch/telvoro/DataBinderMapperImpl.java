/*
 * Maps inflated layout roots to their generated binding classes for the data binding framework. A
 * layout resource id is first turned into a local number 1..28 through INTERNAL_LAYOUT_ID_LOOKUP,
 * and that number selects a switch case. The case checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the binding. getLayoutId works in the other direction,
 * from tag string to resource id, through the lazily built InnerLayoutIdLookup map. Both tables
 * and the switch list the same 28 layouts and must be edited together.
 */
package ch.telvoro;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import ch.telvoro.casacheck.R;
import ch.telvoro.databinding.AddressSearchFormBindingImpl;
import ch.telvoro.databinding.AddressSearchBindingImpl;
import ch.telvoro.databinding.BottomNavigationBindingImpl;
import ch.telvoro.databinding.CameraBindingImpl;
import ch.telvoro.databinding.CameraPermissionBinding;
import ch.telvoro.databinding.EstimateFragmentBinding;
import ch.telvoro.databinding.ErrorScreenBinding;
import ch.telvoro.databinding.HomeBindingImpl;
import ch.telvoro.databinding.LocationInfoBindingImpl;
import ch.telvoro.databinding.PermissionDialogBindingImpl;
import ch.telvoro.databinding.LocationPermissionBindingImpl;
import ch.telvoro.databinding.MarkerBoldBinding;
import ch.telvoro.databinding.MarkerRegularBinding;
import ch.telvoro.databinding.OnboardingBindingImpl;
import ch.telvoro.databinding.OtpBindingImpl;
import ch.telvoro.databinding.OutsideChBinding;
import ch.telvoro.databinding.PlaceSearchMarkerBindingImpl;
import ch.telvoro.databinding.LoaderOverlayBindingImpl;
import ch.telvoro.databinding.PopupLoaderBindingImpl;
import ch.telvoro.databinding.RegistrationBindingImpl;
import ch.telvoro.databinding.SendDefaultAppraisalBinding;
import ch.telvoro.databinding.SettingsBinding;
import ch.telvoro.databinding.SingleTextViewBindingImpl;
import ch.telvoro.databinding.SwipeRefreshWebBindingImpl;
import ch.telvoro.databinding.SwipeWebBindingImpl;
import ch.telvoro.databinding.TimelineBindingImpl;
import ch.telvoro.databinding.ToolbarCloseWebBinding;
import ch.telvoro.databinding.WebScreenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding class names here do not follow the layout names, so the switch is the only place that
 * says which class a layout gets: for example activity_main builds BottomNavigationBindingImpl and
 * fragment_hoopla_dilaog builds ErrorScreenBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to its local case number; the capacity 28 matches the entries put below.
   * Numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Local numbers run 1..28 in the order listed; the number, not the order of the put calls,
    // picks the switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_search, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_search, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_required, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_estimate, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hoopla_dilaog, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_dialog, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_info, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_permission, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_required, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_internet_dialog, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_default_appraisal, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success_dialog, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tooltip_dialog, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_contact, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_dialog, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_map_marker_blue, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_map_marker_white, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_places_list_item, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_year_spinner_item, 28);
  }

  /**
   * Called with the root view of an inflated layout; each successful call constructs a new binding
   * from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_otp gives 15, case 15 expects the tag "layout/fragment_otp_0" and
    // returns OtpBindingImpl; an id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies the layout file and variant that produced the view; without
      // a tag no case can be checked, so this throws a RuntimeException rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so only the exact string "layout/<name>_0" is
      // accepted; any other tag for a known layout, such as a different suffix, throws an
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_main_0".equals(tag)) {
            return new BottomNavigationBindingImpl(component, view);
          }
          // The message repeats the layout name and the tag actually found, which shows whether a
          // root from another layout or variant was passed in with this layout id.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_place_search_0".equals(tag)) {
            // activity_place_search builds AddressSearchBindingImpl, while fragment_address_search
            // in case 3 builds AddressSearchFormBindingImpl.
            return new AddressSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_address_search_0".equals(tag)) {
            return new AddressSearchFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_search is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_camera_0".equals(tag)) {
            return new CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_camera_required_0".equals(tag)) {
            // Some cases return a class without the Impl suffix, such as CameraPermissionBinding
            // here; the switch constructs whichever class is named, always with the same two
            // arguments.
            return new CameraPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_required is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_estimate_0".equals(tag)) {
            return new EstimateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_hoopla_dilaog_0".equals(tag)) {
            return new ErrorScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hoopla_dilaog is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_loading_dialog_0".equals(tag)) {
            return new LoaderOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_location_info_0".equals(tag)) {
            return new LocationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_info is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_location_permission_0".equals(tag)) {
            return new LocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_permission is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_location_required_0".equals(tag)) {
            // fragment_location_required builds PermissionDialogBindingImpl, while
            // fragment_location_permission in case 11 builds LocationPermissionBindingImpl.
            return new PermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_required is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_no_internet_dialog_0".equals(tag)) {
            return new OutsideChBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_internet_dialog is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_on_boarding_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_otp_0".equals(tag)) {
            return new OtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_registration_0".equals(tag)) {
            return new RegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_send_default_appraisal_0".equals(tag)) {
            return new SendDefaultAppraisalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_default_appraisal is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_success_dialog_0".equals(tag)) {
            // fragment_success_dialog is bound with PopupLoaderBindingImpl, while
            // fragment_loading_dialog (case 9) uses LoaderOverlayBindingImpl. Keep the two apart.
            return new PopupLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success_dialog is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_timeline_0".equals(tag)) {
            return new TimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_tooltip_dialog_0".equals(tag)) {
            // fragment_tooltip_dialog builds WebScreenBinding and fragment_user_contact in case 22
            // builds ToolbarCloseWebBinding, while the two web view layouts in cases 23 and 24 use
            // the Swipe bindings.
            return new WebScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tooltip_dialog is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/fragment_user_contact_0".equals(tag)) {
            return new ToolbarCloseWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_contact is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new SwipeWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/fragment_webview_dialog_0".equals(tag)) {
            return new SwipeRefreshWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_dialog is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/layout_custom_map_marker_blue_0".equals(tag)) {
            // The blue marker layout builds MarkerBoldBinding and the white one builds
            // MarkerRegularBinding.
            return new MarkerBoldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_map_marker_blue is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/layout_custom_map_marker_white_0".equals(tag)) {
            return new MarkerRegularBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_map_marker_white is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/layout_places_list_item_0".equals(tag)) {
            return new PlaceSearchMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_places_list_item is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/layout_year_spinner_item_0".equals(tag)) {
            // The year spinner item builds SingleTextViewBindingImpl, and the places list item in
            // case 27 builds PlaceSearchMarkerBindingImpl.
            return new SingleTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_year_spinner_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id that is missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the
    // caller that this mapper has no binding for that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload builds no binding: for a listed layout it only checks the first view's tag and
    // throws when that tag is null, and every other path ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a list holding a single mapper, the data binding library's base-adapters
    // DataBinderMapperImpl, so the framework also consults it for bindings this class does not
    // know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Layout id for a root tag of the form "layout/<name>_0", or 0 for a tag that is not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a null lookup key never reaches sKeys.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer, so the string map is built
    // only when getLayoutId is first called, not when this class loads.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer; example: "layout/fragment_home_0" gives
    // R.layout.fragment_home, while "layout/fragment_home_1" is absent and gives 0.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * No binding variable here has a BR id, so there is no name to give.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder class whose static block builds the tag map on first access; only getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that the switch in getDataBinder compares
     * against, and values are the resource ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP, so the
     * two tables link a tag to its local number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // A new layout needs an entry here as well as in INTERNAL_LAYOUT_ID_LOOKUP; without it
      // getLayoutId returns 0 for its tag even though getDataBinder can bind it.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_place_search_0", R.layout.activity_place_search);
      sKeys.put("layout/fragment_address_search_0", R.layout.fragment_address_search);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_required_0", R.layout.fragment_camera_required);
      sKeys.put("layout/fragment_estimate_0", R.layout.fragment_estimate);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hoopla_dilaog_0", R.layout.fragment_hoopla_dilaog);
      sKeys.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
      sKeys.put("layout/fragment_location_info_0", R.layout.fragment_location_info);
      sKeys.put("layout/fragment_location_permission_0", R.layout.fragment_location_permission);
      sKeys.put("layout/fragment_location_required_0", R.layout.fragment_location_required);
      sKeys.put("layout/fragment_no_internet_dialog_0", R.layout.fragment_no_internet_dialog);
      sKeys.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_send_default_appraisal_0", R.layout.fragment_send_default_appraisal);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_success_dialog_0", R.layout.fragment_success_dialog);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/fragment_tooltip_dialog_0", R.layout.fragment_tooltip_dialog);
      sKeys.put("layout/fragment_user_contact_0", R.layout.fragment_user_contact);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_webview_dialog_0", R.layout.fragment_webview_dialog);
      sKeys.put("layout/layout_custom_map_marker_blue_0", R.layout.layout_custom_map_marker_blue);
      sKeys.put("layout/layout_custom_map_marker_white_0", R.layout.layout_custom_map_marker_white);
      sKeys.put("layout/layout_places_list_item_0", R.layout.layout_places_list_item);
      sKeys.put("layout/layout_year_spinner_item_0", R.layout.layout_year_spinner_item);
    }
  }
}
