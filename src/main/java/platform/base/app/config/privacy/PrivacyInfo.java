/*
 * Supplies the ContextInfoProvider contract with an app name and a channel, both read from string
 * resources on each call.
 */
package platform.base.app.config.privacy;

import android.content.Context;

import com.calnofen.wnwdbotgptcts.R;

import app.common.core.service.ContextInfoProvider;

public final class PrivacyInfo implements ContextInfoProvider {
   public static final PrivacyInfo INSTANCE = new PrivacyInfo();

   @Override
   public String getAppName(Context context) {
      // Same resource as AppInfo.getAppName, so the two always agree.
      return context.getString(R.string.he);
   }

   @Override
   public String getChannel(Context context) {
      // Same resource as AppInfo.getChecksum, so the two values always match.
      return context.getString(R.string.i_);
   }
}
