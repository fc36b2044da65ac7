package lib.app.core.analytics.event;

/** Analytics event: a user action on an item. */
public class ActionBuilder extends EventBuilder {
}
