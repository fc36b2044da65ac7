package lib.app.core.analytics.event;

import android.os.Bundle;

import sdk.analytics.core.ClientRegistry;

/**
 * An analytics event under construction: each setter puts one field; {@link #build()} fixes them into an event
 * that {@code send()}, {@code report()} and {@code execute()} hand to the app's reporting client.
 */
public abstract class EventBuilder {
    /** The code the reporting client files these events under. */
    public static final int EVENT_CODE = 67240053;

    private final Bundle fields = new Bundle();

    public EventBuilder setName(String name) {
        return put("name", name);
    }

    public EventBuilder setCategory(String category) {
        return put("category", category);
    }

    public EventBuilder setAction(String action) {
        return put("action", action);
    }

    public EventBuilder setEvent(String event) {
        return put("event", event);
    }

    public EventBuilder setLabel(String label) {
        return put("label", label);
    }

    public EventBuilder setTitle(String title) {
        return put("title", title);
    }

    public EventBuilder setText(String text) {
        return put("text", text);
    }

    public EventBuilder setTarget(String target) {
        return put("target", target);
    }

    public EventBuilder setSource(String source) {
        return put("source", source);
    }

    public EventBuilder setStatus(String status) {
        return put("status", status);
    }

    public EventBuilder setResult(String result) {
        return put("result", result);
    }

    public EventBuilder setMessage(String message) {
        return put("message", message);
    }

    public EventBuilder setExtra(String extra) {
        return put("extra", extra);
    }

    public EventBuilder setValue(String value) {
        return put("value", value);
    }

    public EventBuilder setKey(String key) {
        return put("key", key);
    }

    public EventBuilder setDuration(long duration) {
        fields.putLong("duration", duration);
        return this;
    }

    private EventBuilder put(String key, String value) {
        fields.putString(key, value);
        return this;
    }

    public Event build() {
        Bundle data = new Bundle(fields);
        data.putString("type", getClass().getSimpleName());
        return new Event(data);
    }

    /** The built event, by the name some callers use. */
    public Event getTracker() {
        return build();
    }

    public static final class Event {
        public final Bundle data;

        Event(Bundle data) {
            this.data = data;
        }

        public void send() {
            ClientRegistry.createReporter("event").dispatch(EVENT_CODE, data);
        }

        public void report() {
            send();
        }

        public void execute() {
            send();
        }
    }
}
