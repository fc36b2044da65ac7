/*
 * Gathers separate static probes of device and runtime state, each returning a boolean, a cached
 * string or a duration, and turning any failure into false, an empty string or zero. Most probes
 * read the shared application context from SdkRuntime; the context checks and the camera check
 * take a context argument instead. When DEBUG is on, several probes first read SdkRuntime debug
 * overrides that can force the answer, and most log their result and the elapsed time. File
 * content and the cache duration are kept in public static fields and recomputed while they stay
 * empty or zero, while the certificate scan result is fixed after its first run.
 */
package sdk.core.internal.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import platform.base.app.config.ObfuscatedStrings;
import sdk.core.internal.SdkRuntime;
import sdk.core.internal.checks.detectors.ContextInspector;
import sdk.core.internal.checks.detectors.ContextIntegrityCheck;
import sdk.core.internal.checks.detectors.ThrowableInspector;
import sdk.core.internal.checks.util.ErrorReporter;
import sdk.core.internal.checks.util.PropertyReader;
import sdk.core.internal.time.ServerClock;

public class DeviceEnvironment {

    /**
     * As Boolean.FALSE, every "if (DEBUG)" block unboxes to false, so no override, logging or
     * timing code runs; variables such as "now" are only set inside those blocks.
     */
    public static final Boolean DEBUG = Boolean.FALSE;

    public static boolean isLargeScreen(){


        Context context = SdkRuntime.getContext();
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The mask keeps only the size bits of screenLayout, and because of ">=" both LARGE and
        // XLARGE qualify; e.g. a NORMAL size (2) gives 2 >= 3, which is false.
        boolean result = (screenLayout  & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        if (DEBUG) {

            Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result);
        }

        return result;
    }


    public static boolean isAdbEnabled() {

        boolean result = false;

        try {

            // Any nonzero value of the looked-up global setting counts as enabled; a missing
            // setting defaults to 0, and any exception leaves the result false.
            int value = Settings.Global.getInt(SdkRuntime.getContext().getContentResolver(), ObfuscatedStrings.getString(""), 0);
            result = (value != 0);
        } catch (Exception e) {

            if (DEBUG) {
                e.printStackTrace();
            }
        }

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result);
        }

        return result;
    }

    public static boolean isTimeSkewed() {

        long now = 0;
        if (DEBUG) {
            now = System.currentTimeMillis();
        }
        boolean result = false;

        long serverTime = 0;
        try {

            // A failure to get server time is answered as "not skewed" rather than passed to the
            // caller.
            serverTime = ServerClock.getServerTime();

        } catch (Exception e) {

            if (DEBUG) {
                Log.v(ObfuscatedStrings.getString(""), "", e);
            }
            return false;
        }

        // Zero means no server time is known, so the check cannot decide and reports false.
        if (serverTime == 0) {
            return result;
        }

        // more than five minutes apart from the server clock
        long localTime = System.currentTimeMillis();
        // The limit is 300000 ms in either direction; e.g. local 1,000,000 and server 1,400,000
        // differ by 400,000, which counts as skewed.
        if (Math.abs(localTime - serverTime) > 1000 * 60 * 5) {
            result = true;
        }

        if (DEBUG) {
            long after = System.currentTimeMillis();
            Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result + ObfuscatedStrings.getString("") + (after - now));
        }

        return result;
    }


    public static boolean isMonkeyTest() {

        long now = 0;
        if (DEBUG) {
            now = System.currentTimeMillis();
        }
        // Asks the platform whether the user interface is currently being driven by the monkey
        // test tool.
        boolean result = ActivityManager.isUserAMonkey();

        if (DEBUG) {
            long after = System.currentTimeMillis();
            Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result + ObfuscatedStrings.getString("") + (after - now));
        }
        return result;
    }

    public static boolean isSimAbsent() {

        boolean result = false;

        // debug builds may force the result through an override value
        if (DEBUG) {
            String value = SdkRuntime.getDebugOverrides().get(ObfuscatedStrings.getString(""));
            // An override equal to one looked-up value forces true and one equal to another forces
            // false; an empty or unmatched value falls through to the real check.
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(ObfuscatedStrings.getString(""))) {
                    return true;
                } else if (value.equals(ObfuscatedStrings.getString(""))) {
                    return false;
                }
            }
        }

        try {
            // A missing service gives a null manager, whose call throws inside the try, so an
            // unreadable SIM state is reported as not absent.
            TelephonyManager tm = (TelephonyManager) SdkRuntime.getContext().getSystemService(ObfuscatedStrings.getString(""));
            result = (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT);
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result);
        }

        return result;
    }

    public static boolean isSuspiciousThrowable(Throwable throwable) {

        long now = 0;
        if (DEBUG) {
            now = System.currentTimeMillis();
        }

        // A new inspector is built for each call, so nothing is kept between calls here.
        boolean result = new ThrowableInspector(throwable).isSuspicious();


        if (DEBUG) {
            long after = System.currentTimeMillis();
            Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result + ObfuscatedStrings.getString("") + (after - now));
        }
        return result;
    }

    public static boolean isContextSuspicious(Context context) {

        long now = 0;
        if (DEBUG) {
            now = System.currentTimeMillis();
        }

        // A new inspector is built for each call; the result depends only on the given context.
        boolean result = new ContextInspector().isSuspicious(context);

        if (DEBUG) {
            long after = System.currentTimeMillis();
            Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result + ObfuscatedStrings.getString("") + (after - now));
        }
        return result;
    }

    public static boolean isCharging() {

        boolean result = false;
        if (DEBUG) {
            // Same debug override rule as in isSimAbsent.
            String value = SdkRuntime.getDebugOverrides().get(ObfuscatedStrings.getString(""));
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(ObfuscatedStrings.getString(""))) {
                    return true;
                } else if (value.equals(ObfuscatedStrings.getString(""))) {
                    return false;
                }
            }
        }

        try {
            Context context = SdkRuntime.getContext();
            IntentFilter intentFilter = new IntentFilter(ObfuscatedStrings.getString(""));
            // A null receiver registers nothing and only returns the current sticky intent for the
            // filter; if there is none, the null intent makes getIntExtra throw, which is caught
            // and leaves false.
            Intent intent = context.registerReceiver(null, intentFilter);

            // reads the sticky broadcast; 1 and 2 count as powered
            int status = intent.getIntExtra(ObfuscatedStrings.getString(""), -1);
            // A missing extra yields the default -1, which matches neither value and so gives
            // false.
            result = (status == 2
                    || status == 1);

        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result);
        }

        return result;
    }


    public static boolean isContextTampered(Context context) {
        long now = 0;
        if (DEBUG) {
            now = System.currentTimeMillis();
        }

        // Each call builds a new integrity check around the given context.
        boolean result = new ContextIntegrityCheck(context).isTampered();
        if (DEBUG) {
            long after = System.currentTimeMillis();
            Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result + ObfuscatedStrings.getString("") + (after - now));
        }
        return result;
    }

    /**
     * Cache shared by getFileContent; as a public field, any code that writes it changes what
     * later calls return.
     */
    public static String cachedFileContent;

    public static String getFileContent() {
        // Only a nonempty cache returns early, so an empty result from a failed or empty read is
        // stored as "" and the file is read again on the next call.
        if (!TextUtils.isEmpty(cachedFileContent)) {
            if (DEBUG) {
                Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + cachedFileContent);
            }
            return cachedFileContent;
        }

        long now = 0;
        if (DEBUG) {
            now = System.currentTimeMillis();
        }

        String result = "";
        File file = new File(ObfuscatedStrings.getString(""));

        BufferedReader br = null;
        try {

            br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line terminators, so lines are joined with no separator; e.g.
                // lines "a" and "b" become "ab".
                result += line;
            }

        } catch (Exception e) {

            if (DEBUG) {
                e.printStackTrace();
            }
        } finally {

            // The reader is closed whether or not reading failed; a close error is printed even
            // when DEBUG is off.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Lines read before an exception are still stored, since result keeps whatever was
        // appended.
        cachedFileContent = result;

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + cachedFileContent);
            long after = System.currentTimeMillis();
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + (after - now));
        }

        return cachedFileContent;
    }


    public static boolean isInstallNonMarketEnabled() {

        boolean result = false;

        if (DEBUG) {
            // Same debug override rule as in isSimAbsent.
            String value = SdkRuntime.getDebugOverrides().get(ObfuscatedStrings.getString(""));
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(ObfuscatedStrings.getString(""))) {
                    return true;
                } else if (value.equals(ObfuscatedStrings.getString(""))) {
                    return false;
                }
            }
        }

        try {
            Context context = SdkRuntime.getContext();
            // A nonzero value of the looked-up secure setting means enabled; a missing setting
            // defaults to 0, and an exception leaves false.
            int value = Settings.Secure.getInt(context.getContentResolver(), ObfuscatedStrings.getString(""), 0);
            result = (value != 0);

        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result);
        }
        return result;
    }

    public static boolean isCameraMissing(Context context) {

        // A null context is sent to ErrorReporter and answered as "camera present" (false) instead
        // of throwing.
        if (context == null) {
            ErrorReporter.report(ObfuscatedStrings.getString(""));
            return false;
        }


        long now = 0;
        if (DEBUG) {

            now = System.currentTimeMillis();
        }

        try {

            PackageManager pm = context.getPackageManager();
            // The camera counts as present only when the package manager reports the looked-up
            // feature and the camera service lists at least one id; if either is missing the
            // method returns true.
            boolean hasFeature = pm.hasSystemFeature(ObfuscatedStrings.getString(""));

            CameraManager manager = (CameraManager) context.getSystemService(ObfuscatedStrings.getString(""));
            boolean hasCam = manager.getCameraIdList().length >= 1;

            if (!(hasFeature && hasCam)) {

                if (DEBUG) {

                    long after = System.currentTimeMillis();
                    Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + (after - now));
                }

                return true;
            } else {

                if (DEBUG) {

                    long after = System.currentTimeMillis();
                    Log.v(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + (after - now));
                }

                return false;
            }

        } catch (Exception e) {

            // Any failure, such as a null service or a camera access error from getCameraIdList,
            // is printed and falls through to false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Zero marks "not yet loaded"; a nonzero value is returned at once by loadCacheDuration.
     */
    public static long cacheDurationMillis = 0l;

    public static long loadCacheDuration() {
        if (cacheDurationMillis != 0) {
            if (DEBUG) {
                Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + cacheDurationMillis);
            }
            return cacheDurationMillis;
        }

        long now = 0;
        if (DEBUG) {
            now = System.currentTimeMillis();
        }

        String result = PropertyReader.getInstance().get(ObfuscatedStrings.getString(""));

        // value is given in seconds
        try {
            // Seconds become milliseconds, e.g. "30" gives 30000; a null or non-numeric value
            // throws NumberFormatException, which is printed and leaves the field at 0, so the
            // property is read again on the next call.
            cacheDurationMillis = Long.parseLong(result) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + cacheDurationMillis);

            long after = System.currentTimeMillis();
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + (after - now));
        }

        return cacheDurationMillis;
    }


    /**
     * Result of the single keystore scan; it only has meaning once testCertChecked is true.
     */
    public static boolean testCertFound = false;

    /**
     * Set before scanning begins, so an exception partway through still fixes the answer at the
     * current testCertFound, which is false unless a match was already found.
     */
    public static boolean testCertChecked = false;

    public static boolean hasTestKeysCertificate() {

        if (DEBUG) {
            String value = SdkRuntime.getDebugOverrides().get(ObfuscatedStrings.getString(""));
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(ObfuscatedStrings.getString(""))) {
                    return true;
                } else if (value.equals(ObfuscatedStrings.getString(""))) {
                    return false;
                }
            }
        }

        // With DEBUG off the scan runs once per process; in debug builds the override is checked
        // before this cache.
        if (testCertChecked) {
            return testCertFound;
        }

        testCertChecked = true;

        // Each of these names is matched as a substring of a certificate's subject or issuer.
        String[] certs = new String[]{
                ObfuscatedStrings.getString(""),
                ObfuscatedStrings.getString(""),
                ObfuscatedStrings.getString(""),
                ObfuscatedStrings.getString("")
        };
        try {
            KeyStore keyStore = KeyStore.getInstance(ObfuscatedStrings.getString(""));
            // Loading with a null stream and password sets up the keystore without reading any
            // external file.
            keyStore.load(null, null);

            // looks for a known name in subject or issuer of matching aliases
            for (Enumeration<String> e = keyStore.aliases(); e.hasMoreElements(); ) {
                String alias = e.nextElement();
                // Only aliases with the looked-up prefix are examined; others are skipped without
                // loading their certificate.
                if (alias.startsWith(ObfuscatedStrings.getString(""))) {
                    // A certificate that is not X.509 raises ClassCastException, and a null one
                    // raises NullPointerException on the next line; both are caught below and end
                    // the scan with the current result.
                    X509Certificate c = (X509Certificate) keyStore.getCertificate(alias);

                    String subjectDN = c.getSubjectDN().toString();
                    // The subject comes from toString and the issuer from getName, and both are
                    // searched as plain strings.
                    String issuerDN = c.getIssuerDN().getName();
                    for (String fakeCN : certs) {
                        if (subjectDN.contains(fakeCN) || issuerDN.contains(fakeCN)) {
                            if (DEBUG) {
                                Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + subjectDN + ObfuscatedStrings.getString("") + issuerDN);
                                Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + fakeCN);
                            }
                            testCertFound = true;
                            // The first name found in either field ends the scan with true.
                            return testCertFound;

                        }
                    }
                }
            }

        } catch (Exception e) {

            if (DEBUG) {
                e.printStackTrace();
            }
        }

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + testCertFound);
        }
        return testCertFound;
    }

    public static boolean isSecureSettingEnabled() {

        boolean result = false;

        if (DEBUG) {
            String value = SdkRuntime.getDebugOverrides().get(ObfuscatedStrings.getString(""));
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(ObfuscatedStrings.getString(""))) {
                    return true;
                } else if (value.equals(ObfuscatedStrings.getString(""))) {
                    return false;
                }
            }
        }

        try {
            Context context = SdkRuntime.getContext();
            // Same rule as the other secure setting: nonzero means enabled, and a missing value or
            // an exception gives false.
            int value = Settings.Secure.getInt(context.getContentResolver(), ObfuscatedStrings.getString(""), 0);
            result = (value != 0);

        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

        if (DEBUG) {
            Log.d(ObfuscatedStrings.getString(""), ObfuscatedStrings.getString("") + result);
        }
        return result;
    }
}
