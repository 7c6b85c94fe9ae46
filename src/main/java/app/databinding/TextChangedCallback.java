package app.databinding;

/** A text field's change source: the binding that listens and the field's id in it. */
public final class TextChangedCallback {
    public final TextChangedListener listener;
    public final int sourceId;

    /**
     * Both references are stored as given. Neither is checked for null here.
     */
    public TextChangedCallback(TextChangedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
}
