/*
 * The constructor takes an expiry time but stores nothing.
 */
package app.util.cache;

public class TimeValue {
    public TimeValue(long expiresAt) {
    }
}
