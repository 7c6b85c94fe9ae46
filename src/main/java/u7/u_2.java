package u7;

import java.util.ArrayList;
import java.util.List;

import app.category.AppText;
import app.category.AppTextList;
import app.config.TextEntity;

/** Makes text lists. */
public final class u_2 {
    public final AppTextList of(List<TextEntity> texts) {
        ArrayList<AppText> items = new ArrayList<>();
        for (TextEntity text : texts) {
            items.add(new AppText(text.getLabel(), text.getText()));
        }
        return new AppTextList(items);
    }
}
