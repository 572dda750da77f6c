package app.util.cache;

/**
 * Posted on EventBus after the user has logged in. It extends the app.base.cache one, so subscribers
 * of either class receive it.
 */
public class LoginEvent extends app.base.cache.LoginEvent {
}
