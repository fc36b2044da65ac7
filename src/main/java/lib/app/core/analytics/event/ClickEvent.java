package lib.app.core.analytics.event;

/** Analytics event: a tap on a control. */
public class ClickEvent extends EventBuilder {
}
