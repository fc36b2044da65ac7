package app.chat.common.web.config;

import com.calnofen.wnwdbotgptcts.R;

import platform.context.core.AppContext;

/** Where the pay page is: the setting vip_page_url. */
public final class WebConfig {
    public static final WebConfig INSTANCE = new WebConfig();

    public String getDefaultUrl() {
        return AppContext.getContext().getString(R.string.vip_page_url);
    }
}
