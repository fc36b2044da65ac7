package support.data.repository;

import app.common.core.service.DataRepository;
import app.core.common.preference.value.BooleanConverter;
import app.core.common.preference.value.BooleanValue;
import app.core.common.preference.value.IntConverter;
import app.core.common.preference.value.IntValue;
import app.core.common.preference.value.LongConverter;
import app.core.common.preference.value.LongValue;
import app.core.common.preference.value.Preference;
import app.core.common.preference.value.StringConverter;
import app.core.common.preference.value.StringValue;
import app.core.common.preference.value.Values;
import app.module.common.integration.settings.KeyedSetting;

/** The app's remote-config settings, read from the preferences file the config is kept in, with their defaults. */
public final class ConfigRepository implements DataRepository {
    public static final ConfigRepository INSTANCE = new ConfigRepository();

    public static final String FILE = "remote_config";

    @Override
    public Preference<StringValue> fetchPlans() {
        return new KeyedSetting<>(FILE, "plans", Values.ofString(""), StringConverter.INSTANCE);
    }

    @Override
    public Preference<StringValue> fetchFeeds() {
        return new KeyedSetting<>(FILE, "feeds", Values.ofString(""), StringConverter.INSTANCE);
    }

    @Override
    public Preference<BooleanValue> fetchBanners() {
        return new KeyedSetting<>(FILE, "banners", Values.ofBoolean(false), BooleanConverter.INSTANCE);
    }

    @Override
    public Preference<IntValue> fetchItems(String key) {
        return new KeyedSetting<>(FILE, key, Values.ofInt(0), IntConverter.INSTANCE);
    }

    @Override
    public Preference<StringValue> fetchTitles() {
        return new KeyedSetting<>(FILE, "titles", Values.ofString(""), StringConverter.INSTANCE);
    }

    /** How long the splash's progress runs, in milliseconds. */
    @Override
    public Preference<LongValue> fetchOrders() {
        return new KeyedSetting<>(FILE, "splash_duration", Values.ofLong(2000L), LongConverter.INSTANCE);
    }

    /** The chat tab's suggested questions, a JSON list of chat records. */
    @Override
    public Preference<StringValue> historyCache() {
        return new KeyedSetting<>(FILE, "suggestions", Values.ofString(""), StringConverter.INSTANCE);
    }

    /** The topics tab's groups of chat rooms, a JSON list of topics. */
    @Override
    public Preference<StringValue> topicsJson() {
        return new KeyedSetting<>(FILE, "topics", Values.ofString(""), StringConverter.INSTANCE);
    }
}
