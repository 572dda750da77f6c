/*
 * Pairs a boolean with a long. The constructor stores its expiresAt argument in time, which
 * getTime returns.
 */
package app.util.cache;

public class TimedFlag {

    public long time = 0;
    public boolean flag = false;

    public TimedFlag(long expiresAt, boolean flag) {
        this.time = expiresAt;
        this.flag = flag;
    }

    public long getTime() {
        return time;
    }

    public boolean getFlag() {
        return flag;
    }


}
