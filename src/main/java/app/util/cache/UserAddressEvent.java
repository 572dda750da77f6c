package app.util.cache;

/**
 * Posted on EventBus when the current user address has changed.
 */
public class UserAddressEvent {
}
