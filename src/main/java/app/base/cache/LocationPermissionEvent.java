package app.base.cache;

/**
 * Posted on EventBus when the location permission request has been answered.
 */
public class LocationPermissionEvent {
}
