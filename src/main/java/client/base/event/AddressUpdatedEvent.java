package client.base.event;

/**
 * Posted on EventBus after an address update has been saved; as a UserAddressEvent it reaches the
 * screens that show the current address.
 */
public class AddressUpdatedEvent extends app.util.cache.UserAddressEvent {
}
