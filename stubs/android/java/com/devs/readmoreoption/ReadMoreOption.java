// Stand-in for ReadMoreOption (com.devs.readmoreoption, library not served here), written for this project.
package com.devs.readmoreoption;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Trims a TextView's text to a number of characters or lines and adds a "more" / "less" toggle. */
public class ReadMoreOption {
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CHARACTER = 2;

    private final int textLength, textLengthType, moreLabelColor, lessLabelColor;
    private final String moreLabel, lessLabel;
    private final boolean labelUnderLine, expandAnimation;

    private ReadMoreOption(Builder b) {
        textLength = b.textLength;
        textLengthType = b.textLengthType;
        moreLabel = b.moreLabel;
        lessLabel = b.lessLabel;
        moreLabelColor = b.moreLabelColor;
        lessLabelColor = b.lessLabelColor;
        labelUnderLine = b.labelUnderLine;
        expandAnimation = b.expandAnimation;
    }

    public void addReadMoreTo(TextView textView, CharSequence text) {
        if (textLengthType == TYPE_CHARACTER) {
            if (text.length() <= textLength) textView.setText(text);
            else collapse(textView, text, textLength);
            return;
        }
        textView.setText(text);
        textView.post(() -> {
            Layout layout = textView.getLayout();
            if (layout == null || layout.getLineCount() <= textLength || !TextUtils.equals(textView.getText(), text)) return;
            int end = layout.getLineEnd(textLength - 1) - (moreLabel.length() + 4);
            collapse(textView, text, Math.max(0, end));
        });
    }

    private void collapse(TextView textView, CharSequence text, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text, 0, end).append("... ");
        appendLabel(ssb, moreLabel, moreLabelColor, v -> {
            animate(textView);
            SpannableStringBuilder full = new SpannableStringBuilder(text).append(' ');
            appendLabel(full, lessLabel, lessLabelColor, w -> {
                animate(textView);
                addReadMoreTo(textView, text);
            });
            textView.setText(full, TextView.BufferType.SPANNABLE);
        });
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLabel(SpannableStringBuilder ssb, String label, int color, View.OnClickListener onClick) {
        int start = ssb.length();
        ssb.append(label);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) { onClick.onClick(widget); }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(labelUnderLine);
                ds.setColor(color);
            }
        }, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void animate(TextView textView) {
        if (expandAnimation && textView.getParent() instanceof ViewGroup)
            TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent());
    }

    public static class Builder {
        private int textLength = 100, textLengthType = TYPE_CHARACTER;
        private String moreLabel = "read more", lessLabel = "read less";
        private int moreLabelColor = 0xFF0000FF, lessLabelColor = 0xFF0000FF;
        private boolean labelUnderLine, expandAnimation;

        public Builder(Context context) {}

        public Builder textLength(int length, int type) {
            textLength = length;
            textLengthType = type;
            return this;
        }

        public Builder moreLabel(String label) { moreLabel = label; return this; }

        public Builder lessLabel(String label) { lessLabel = label; return this; }

        public Builder moreLabelColor(int color) { moreLabelColor = color; return this; }

        public Builder lessLabelColor(int color) { lessLabelColor = color; return this; }

        public Builder labelUnderLine(boolean underline) { labelUnderLine = underline; return this; }

        public Builder expandAnimation(boolean animate) { expandAnimation = animate; return this; }

        public ReadMoreOption build() { return new ReadMoreOption(this); }
    }
}
