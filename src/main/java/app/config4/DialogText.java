package app.config4;

import checks.Assertions;

public final class DialogText {
    public final String title;
    public final String content;

    /**
     * Both arguments go through checkParameter before either field is set.
     */
    public DialogText(String title, String content) {
        Assertions.checkParameter("title", title);
        Assertions.checkParameter("content", content);
        this.title = title;
        this.content = content;
    }
}
