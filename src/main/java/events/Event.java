package events;

/** An event a mapper reads. */
public interface Event {
}
