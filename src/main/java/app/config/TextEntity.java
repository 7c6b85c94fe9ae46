package app.config;

/** One text of the app: its label and its text. */
public final class TextEntity {
    /**
     * Both fields stay null until their setters are called.
     */
    private String label;
    private String text;

    public final String getLabel() {
        return this.label;
    }

    public final String getText() {
        return this.text;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
