package app.base.cache;

/**
 * Posted on EventBus after the user has logged in.
 */
public class LoginEvent {
}
