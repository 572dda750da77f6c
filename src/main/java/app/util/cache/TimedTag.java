/*
 * The constructor takes an expiry time and a tag but stores neither.
 */
package app.util.cache;

public class TimedTag {
    public TimedTag(long expiresAt, String tag) {
    }
}
