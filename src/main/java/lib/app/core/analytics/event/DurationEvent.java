package lib.app.core.analytics.event;

/** Analytics event: a step and how long it took. */
public class DurationEvent extends EventBuilder {
}
