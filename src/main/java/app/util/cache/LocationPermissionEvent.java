package app.util.cache;

/**
 * Posted on EventBus when the location permission request has been answered. It extends the
 * app.base.cache one, so subscribers of either class receive it.
 */
public class LocationPermissionEvent extends app.base.cache.LocationPermissionEvent {
}
