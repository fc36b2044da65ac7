package lib.app.core.analytics.event;

/** Analytics event: a screen or app event of a type. */
public class TypeEventBuilder extends EventBuilder {
}
