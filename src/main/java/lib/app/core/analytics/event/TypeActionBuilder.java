package lib.app.core.analytics.event;

/** Analytics event: an action in a category. */
public class TypeActionBuilder extends EventBuilder {
}
