package app.base.event;

/**
 * Posted on EventBus when the reward payment reports success; as a RewardSuccessEvent it closes the
 * reward screen.
 */
public class RewardPaidEvent extends lib.core.model.RewardSuccessEvent {
}
