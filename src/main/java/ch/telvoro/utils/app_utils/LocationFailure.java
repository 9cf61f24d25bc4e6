/*
 * Tells whether locating failed for permission or location-source reasons.
 */
package ch.telvoro.utils.app_utils;

public enum LocationFailure {
    PERMISSION,
    LOCATION_SOURCE
}
