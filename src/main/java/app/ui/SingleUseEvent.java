package app.ui;

/**
 * Wraps a value that should be handled once, for example by one observer.
 */
public final class SingleUseEvent {
    public final Object content;
    public boolean hasBeenHandled = false;
    public SingleUseEvent(final Object content) {
        this.content = content;
    }
    /**
     * Returns the content on the first call and null after that, so a null content looks the same
     * as already handled.
     */
    public Object getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }
    @Override
    public String toString() {
        return "Event{content=" + this.content + ", hasBeenHandled=" + this.hasBeenHandled + '}';
    }
}
