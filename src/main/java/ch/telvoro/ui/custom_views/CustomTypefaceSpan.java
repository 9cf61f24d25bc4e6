package ch.telvoro.ui.custom_views;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that sets a typeface loaded from assets, which TypefaceSpan's family name cannot reach.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        // The family name only labels the span; both overrides below set the stored typeface and
        // never use it.
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring uses the same typeface as drawing, so the laid-out width matches what is
        // drawn.
        paint.setTypeface(typeface);
    }
}
