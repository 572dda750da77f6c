package app.base.event;

/**
 * Posted on EventBus when a voice recording has ended: its uploaded URL, its length in seconds and
 * whether it succeeded.
 */
public class RecordOverEvent {
    public String recordUrl;
    public int recordSeconds;
    public boolean success;

    public RecordOverEvent(String recordUrl, int recordSeconds, boolean success) {
        this.recordUrl = recordUrl;
        this.recordSeconds = recordSeconds;
        this.success = success;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public int getRecordSeconds() {
        return recordSeconds;
    }

    public boolean isSuccess() {
        return success;
    }
}
