/*
 * Holds process-wide static settings (server addresses, a service URL built from them, three
 * sorted maps, a device id, a delay and a distance) and a helper that opens an activity in another
 * installed app. launchApp first asks isPackageInstalled, and only then builds an explicit VIEW
 * intent, so a missing package does nothing.
 */
package app.spotmap.myclass;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.Map;
import java.util.TreeMap;

public final class AppUtils
{
    /** A system property of the same name, read when the class loads, replaces either address. */
    public static String primaryServer = System.getProperty("primaryServer", "http://203.0.113.10:9090");
    /**
     * Read once at class load; serviceUrl below is built from this value at that moment.
     */
    public static String backupServer = System.getProperty("backupServer", "http://203.0.113.20:9090");
    public static String accessKey = "&a_k=YOUR_ACCESS_KEY";
    /**
     * Concatenated once during static initialization, so assigning backupServer later does not
     * change this URL.
     */
    public static String serviceUrl = backupServer + "/sisserver?config=RGC&flag=true&resType=json&cr=0";
    public static Map entries = new TreeMap();
    public static Map entriesByKey = new TreeMap();
    public static Map entriesCache = new TreeMap();
    public static String deviceId = null;
    public static long delayMillis = 1000L;
    public static float minDistance = 10.0F;

    /**
     * Any exception while starting the activity, such as a component that is not exported or does
     * not exist, is printed and swallowed, so the caller gets no signal of failure.
     */
    public static void launchApp(Context context, String packageName, String className)
    {
        try
        {
            if (isPackageInstalled(context, packageName))
            {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, className));
                intent.setAction("android.intent.action.VIEW");
                context.startActivity(intent);
            }
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * For a package that is not installed, getPackageInfo throws NameNotFoundException, which is
     * caught here, so the result is false rather than an exception.
     */
    private static boolean isPackageInstalled(Context context, String packageName)
    {
        boolean installed = false;
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // The returned name must be non-blank and equal to the requested one ignoring case;
            // for example "Com.Example" matches a package reported as "com.example".
            if ((packageInfo != null) && (packageInfo.packageName != null) && (packageInfo.packageName.trim().length() != 0) && (packageName.equalsIgnoreCase(packageInfo.packageName)))
                installed = true;
            return installed;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return installed;
    }
}
