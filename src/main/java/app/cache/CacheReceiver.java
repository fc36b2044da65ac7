/*
 * Registers a receiver for one decoded action and, on each matching broadcast, reads a Bundle
 * extra and passes every non-empty key with its int value to CrashUserData.record. On API 33 and
 * later it is registered with RECEIVER_NOT_EXPORTED.
 */
package app.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

/**
 * 接收广播，将附带 Bundle 中的每个键及其整数值转交处理
 */
public class CacheReceiver extends BroadcastReceiver {

	public static void register(Context context){
		IntentFilter intentFilter = new IntentFilter(platform.base.app.config.ObfuscatedStrings.decode(""));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(new CacheReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(new CacheReceiver(), intentFilter);
		}
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(platform.base.app.config.ObfuscatedStrings.decode("").equals(action)){
			Bundle bundle = intent.getBundleExtra(platform.base.app.config.ObfuscatedStrings.decode(""));
			if(bundle == null) return;
			Set<String> keys = bundle.keySet();
			if(keys.isEmpty()) return;
			for (String key : keys) {
				if (TextUtils.isEmpty(key)) continue;
				// Bundle.getInt gives 0 when a key's value is missing or not an int, and that 0 is
				// recorded.
				CrashUserData.record(context, key, bundle.getInt(key), false);
			}
		}
	}

}
