/*
 * Builds the two argument-free navigation actions that leave LocationPermissionFragment: one to
 * the home screen and one to the location-required screen.
 */
package ch.telvoro.ui.location_permission;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ch.telvoro.casacheck.R;

public class LocationPermissionFragmentDirections {
  public static NavDirections toHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_locationPermissionFragment_to_homeFragment);
  }

  public static NavDirections toLocationRequiredFragment() {
    return new ActionOnlyNavDirections(R.id.action_LocationPermissionToLocationRequired);
  }
}
