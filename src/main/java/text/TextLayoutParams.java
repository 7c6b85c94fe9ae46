/*
 * Value object for the settings that shape text layout: a TextPaint, a text direction heuristic, a
 * break strategy and a hyphenation frequency, taken from PrecomputedText.Params or passed in
 * directly. equals and hashCode compare paint attributes rather than paint identity, and the API
 * level decides which attributes count. As a result, two instances built from different TextPaint
 * objects with matching settings compare equal. toString lists the same attributes plus a few more
 * for reading.
 */
package text;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class TextLayoutParams {

    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;

    /**
     * Copies the four values read from params; the paint kept is the object that getTextPaint
     * returns.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not a TextLayoutParams, including null, is unequal.
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }

        TextLayoutParams params = (TextLayoutParams) obj;
        boolean equals;

        // Break strategy and hyphenation frequency are compared only on API 23 and above; below
        // that, two instances differing only in these values still go on to the paint checks.
        if (Build.VERSION.SDK_INT >= 23 && (this.breakStrategy != params.breakStrategy || this.hyphenationFrequency != params.hyphenationFrequency)) {
            equals = false;

        } else if (this.paint.getTextSize() != params.paint.getTextSize()) {
            equals = false;

        } else if (this.paint.getTextScaleX() != params.paint.getTextScaleX()) {
            equals = false;

        } else if (this.paint.getTextSkewX() != params.paint.getTextSkewX()) {
            equals = false;

        } else if (this.paint.getLetterSpacing() != params.paint.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), params.paint.getFontFeatureSettings())) {
            equals = false;

        } else if (this.paint.getFlags() != params.paint.getFlags()) {
            equals = false;

        } else if (Build.VERSION.SDK_INT >= 24) {
            LocaleList textLocales = this.paint.getTextLocales();
            LocaleList textLocales2 = params.paint.getTextLocales();
            if (!ObjectsCompat.equals(textLocales2, textLocales)) {
                equals = false;
            } else {
                // A typeface that is null on both sides counts as equal; a null on one side only
                // does not.
                if (this.paint.getTypeface() == null) {
                    equals = params.paint.getTypeface() == null;
                } else {
                    equals = this.paint.getTypeface().equals(params.paint.getTypeface());
                }
            }

        } else if (!this.paint.getTextLocale().equals(params.paint.getTextLocale())) {
            equals = false;

        } else {
            if (this.paint.getTypeface() == null) {
                equals = params.paint.getTypeface() == null;
            } else {
                equals = this.paint.getTypeface().equals(params.paint.getTypeface());
            }
        }

        if (!equals) {
            return false;
        } else {
            // Direction is checked last and by reference, so equal paints holding different
            // heuristic objects still give false.
            return this.textDirection == params.textDirection;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes ten values; the locale term is the LocaleList on API 24 and above and the single
        // Locale below, matching the locale attribute that equals compares at each level.
        if (Build.VERSION.SDK_INT >= 24) {
            return ObjectsCompat.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(), this.paint.getTypeface(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        } else {
            return ObjectsCompat.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, this.breakStrategy, hyphenationFrequency);
        }
    }

    @Override
    public final String toString() {
        // Builds a brace-wrapped, comma-separated list, for example {textSize=14.0,
        // textScaleX=1.0, ...}; elegant text height and variation settings appear here but are not
        // compared by equals.
        StringBuilder builder = new StringBuilder("{");
        StringBuilder builder2 = new StringBuilder("textSize=");
        builder2.append(this.paint.getTextSize());
        builder.append(builder2.toString());

        StringBuilder builder3 = new StringBuilder(", textScaleX=");
        builder3.append(this.paint.getTextScaleX());
        builder.append(builder3.toString());

        StringBuilder builder4 = new StringBuilder(", textSkewX=");
        builder4.append(this.paint.getTextSkewX());
        builder.append(builder4.toString());

        StringBuilder builder5 = new StringBuilder(", letterSpacing=");
        builder5.append(this.paint.getLetterSpacing());
        builder.append(builder5.toString());

        StringBuilder builder6 = new StringBuilder(", elegantTextHeight=");
        builder6.append(this.paint.isElegantTextHeight());
        builder.append(builder6.toString());

        if (Build.VERSION.SDK_INT >= 24) {
            StringBuilder builder7 = new StringBuilder(", textLocale=");
            builder7.append(this.paint.getTextLocales());
            builder.append(builder7.toString());
        } else {
            StringBuilder builder8 = new StringBuilder(", textLocale=");
            builder8.append(this.paint.getTextLocale());
            builder.append(builder8.toString());
        }

        StringBuilder builder9 = new StringBuilder(", typeface=");
        builder9.append(this.paint.getTypeface());
        builder.append(builder9.toString());

        // Font variation settings are included only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            StringBuilder builder10 = new StringBuilder(", variationSettings=");
            builder10.append(this.paint.getFontVariationSettings());
            builder.append(builder10.toString());
        }

        StringBuilder builder11 = new StringBuilder(", textDir=");
        builder11.append(this.textDirection);
        builder.append(builder11.toString());

        StringBuilder builder12 = new StringBuilder(", breakStrategy=");
        builder12.append(this.breakStrategy);
        builder.append(builder12.toString());

        StringBuilder builder13 = new StringBuilder(", hyphenationFrequency=");
        builder13.append(this.hyphenationFrequency);
        builder.append(builder13.toString());

        builder.append("}");
        return builder.toString();
    }

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenation) {
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(textPaint);
            builder.setBreakStrategy(breakStrategy);
            builder.setHyphenationFrequency(hyphenation);
            builder.setTextDirection(textDir);
            builder.build();
        }
        // The given TextPaint is stored by reference, so later changes to it change what equals,
        // hashCode and toString report.
        this.paint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenation;
    }
}
