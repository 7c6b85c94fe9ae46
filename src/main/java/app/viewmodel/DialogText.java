/*
 * Immutable title and body text of a dialog; the constructor throws if either one is null.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class DialogText {
    public final String title;
    public final String content;

    public DialogText(String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }
}
