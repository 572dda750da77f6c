package app.util.cache;

/**
 * Posted on EventBus when a new chat message has arrived.
 */
public class NewMessageEvent {
}
