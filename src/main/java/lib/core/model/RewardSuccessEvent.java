package lib.core.model;

/**
 * Posted on EventBus when a reward to a deliverer has been paid.
 */
public class RewardSuccessEvent {
}
