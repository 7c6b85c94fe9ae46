package app.config;

/** One text of the text service: its label (LBL_*) and its text. */
public final class LabeledText {
    private final String label;
    private final String text;

    /**
     * Neither label nor text is checked, so either may be null.
     */
    public LabeledText(String label, String text) {
        this.label = label;
        this.text = text;
    }

    public final String getLabel() {
        return label;
    }

    public final String getText() {
        return text;
    }
}
