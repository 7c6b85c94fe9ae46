package text;

import java.util.List;

import kotlin.text.Regex;

/** Splits text around the matches of a regular expression. */
public final class RegexSplitter {
    public final Regex regex;

    public RegexSplitter(String pattern) {
        this.regex = new Regex(pattern);
    }

    public List<String> split(CharSequence input) {
        return regex.split(input, 0);
    }
}
