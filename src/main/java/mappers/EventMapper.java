package mappers;

import events.Event;

/** Maps events; an event maps to itself. */
public final class EventMapper {
    private EventMapper() {
    }

    public static Object map(Event event) {
        // The same instance is returned, not a copy; null passes through.
        return event;
    }
}
