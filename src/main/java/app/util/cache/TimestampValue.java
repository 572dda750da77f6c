/*
 * Holds a long timestamp. The field is public and can be written directly.
 */
package app.util.cache;

public class TimestampValue {

    public long getTimestamp() {
        return timestamp;
    }

    public long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }

}
