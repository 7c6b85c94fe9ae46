package app.category;

import java.util.ArrayList;
import java.util.List;

import app.config.TextEntity;

/** The companion of AppTextList: makes text lists. */
public final class AppTextListCompanion {
    /**
     * Keeps the order of texts. An empty list gives an empty AppTextList, and a null one throws.
     */
    public final AppTextList of(List<TextEntity> texts) {
        ArrayList<AppText> items = new ArrayList<>();
        for (TextEntity text : texts) {
            items.add(new AppText(text.getLabel(), text.getText()));
        }
        return new AppTextList(items);
    }
}
