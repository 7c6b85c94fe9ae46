/*
 * Hands its content out once: the first getContentIfNotHandled call returns it, and later calls
 * return null.
 */
package app.ui;

public final class SingleUseEvent<T> {
    public final T content;
    public boolean handled = false;
    public SingleUseEvent(final T content) {
        this.content = content;
    }
    public T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        // Marked before returning, so even null content counts as used.
        this.handled = true;
        return this.content;
    }
    @Override
    public String toString() {
        return "Event{content=" + this.content + ", handled=" + this.handled + '}';
    }
}
