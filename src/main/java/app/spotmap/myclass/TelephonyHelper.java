/*
 * The constructor obtains the system TelephonyManager and keeps it in a private field; no method
 * uses it.
 */
package app.spotmap.myclass;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyHelper {
	private TelephonyManager tm;//获取到TelephonyManager实例。
	
	public TelephonyHelper(Context context){
		tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
