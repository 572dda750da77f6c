package app.ui.dialog.handler;

import android.os.Message;

/**
 * Receives messages posted through DialogHandler until it is released.
 */
public interface MessageCallback{
    /**
     * Subclasses must implement this to receive messages.
     */
    public void handleMessage(Message msg) ;
}
