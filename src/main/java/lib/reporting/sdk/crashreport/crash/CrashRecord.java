/*
 * Holds one stored crash's times, message and flags, and orders records by crashTime so that a
 * sort puts the oldest crash first.
 */
package lib.reporting.sdk.crashreport.crash;

public final class CrashRecord implements Comparable {
    public long uploadTime = -1;
    public long crashTime = -1;
    public String crashMessage = null;
    public boolean uploaded = false;
    public boolean isNative = false;
    @Override
    public final int compareTo(Object another) {
        CrashRecord other = (CrashRecord) another;
        // A null argument makes this method return 1; equal crash times return 0.
        if (other != null) {
            long t = this.crashTime - other.crashTime;
            return (t <= 0) ? ((t < 0) ? -1 : 0) : 1;
        }
        return 1;
    }

    public int crashType = 0;
}
