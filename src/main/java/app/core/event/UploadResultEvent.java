package app.core.event;

/**
 * Posted on EventBus when the upload of a voice recording has ended; as a RecordOverEvent it
 * reaches the screens waiting for the recording.
 */
public class UploadResultEvent extends app.base.event.RecordOverEvent {

    public UploadResultEvent(String recordUrl, int recordSeconds, boolean success) {
        super(recordUrl, recordSeconds, success);
    }
}
