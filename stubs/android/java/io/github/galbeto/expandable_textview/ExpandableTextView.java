// Stand-in for ExpandableTextView (io.github.galbeto.expandable_textview, library not served here), written for this project.
package io.github.galbeto.expandable_textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** Shows originalText cut to limitedMaxLines lines; a tap expands or collapses it. */
public class ExpandableTextView extends AppCompatTextView {
    private CharSequence originalText = "";
    private int limitedMaxLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        try {
            limitedMaxLines = a.getInt(R.styleable.ExpandableTextView_limitedMaxLines, limitedMaxLines);
            CharSequence text = a.getText(R.styleable.ExpandableTextView_originalText);
            if (text != null) originalText = text;
        } finally {
            a.recycle();
        }
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            expanded = !expanded;
            applyLines();
        });
        setOriginalText(originalText);
    }

    public CharSequence getOriginalText() { return originalText; }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        setText(originalText);
        applyLines();
    }

    private void applyLines() { setMaxLines(expanded ? Integer.MAX_VALUE : limitedMaxLines); }
}
