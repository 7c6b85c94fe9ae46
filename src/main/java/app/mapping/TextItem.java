package app.mapping;

import app.config.TextEntity;

public final class TextItem {
    /**
     * Shared mapper instance. The constructor never reads the null marker passed here.
     */
    public static final EntityMapper Companion = new EntityMapper(null);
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

    public final TextEntity toEntity() {
        // The entity starts empty, then takes label and text from this item, so null fields stay
        // null.
        TextEntity textEntity = new TextEntity();
        textEntity.setLabel(this.label);
        textEntity.setText(this.text);
        return textEntity;
    }
}
