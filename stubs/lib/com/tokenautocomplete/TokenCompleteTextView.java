// Stand-in for TokenAutoComplete's TokenCompleteTextView (library not served for androidx here): typed text
// becomes a token object (defaultObject) on ',' or ';', on the IME action or when a suggestion is picked;
// each token is a span drawn with the view from getViewForObject; deleting a token's text removes it.
package com.tokenautocomplete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TokenCompleteTextView<T> extends AppCompatAutoCompleteTextView {
    private Object selectedObject;
    private boolean completing;

    public TokenCompleteTextView(Context context) {
        super(context);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** The token for text the user typed, or null to leave the text as it is. */
    protected abstract T defaultObject(String completionText);

    /** The view a token is drawn with. */
    protected abstract View getViewForObject(T object);

    private void init() {
        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (completing || s.length() <= tokensEnd()) return;
                char last = s.charAt(s.length() - 1);
                if (last == ',' || last == ';') {
                    completing = true;
                    s.delete(s.length() - 1, s.length());
                    completing = false;
                    performCompletion();
                }
            }
        });
    }

    /** The tokens, in text order. */
    @SuppressWarnings("unchecked")
    public List<T> getObjects() {
        Editable text = getText();
        TokenSpan[] spans = text.getSpans(0, text.length(), TokenSpan.class);
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<T> objects = new ArrayList<>();
        for (TokenSpan span : spans) objects.add((T) span.token);
        return objects;
    }

    /** The typed text after the last token. */
    public String currentCompletionText() {
        Editable text = getText();
        return text.subSequence(tokensEnd(), text.length()).toString().trim();
    }

    /** A suggestion selected in the list becomes a token; else the typed text, if defaultObject gives one. */
    @Override
    public void performCompletion() {
        if (getAdapter() != null && getListSelection() != ListView.INVALID_POSITION) {
            super.performCompletion();
            return;
        }
        // Only the typed text becomes a token here; by default the library first takes the top
        // suggestion shown as a best guess before it falls back to defaultObject.
        String typed = currentCompletionText();
        if (typed.isEmpty()) return;
        insertToken(defaultObject(typed));
    }

    public void addObjectSync(T object) {
        insertToken(object);
    }

    public void removeObjectSync(T object) {
        Editable text = getText();
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            if (span.token.equals(object)) text.delete(text.getSpanStart(span), text.getSpanEnd(span));
        }
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedObject = selectedItem;
        return super.convertSelectionToString(selectedItem);
    }

    /** A suggestion picked from the list becomes a token. */
    @Override
    @SuppressWarnings("unchecked")
    protected void replaceText(CharSequence text) {
        Object picked = selectedObject;
        selectedObject = null;
        insertToken(picked != null ? (T) picked : defaultObject(text.toString()));
    }

    /** Suggestions are filtered on the typed text after the tokens only. */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering(currentCompletionText(), keyCode);
    }

    @Override
    public void onEditorAction(int actionCode) {
        performCompletion();
        super.onEditorAction(actionCode);
    }

    private int tokensEnd() {
        Editable text = getText();
        int end = 0;
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) end = Math.max(end, text.getSpanEnd(span));
        return end;
    }

    private void insertToken(T object) {
        if (object == null) return;
        SpannableStringBuilder token = new SpannableStringBuilder(object + ", ");
        token.setSpan(new TokenSpan(object, getViewForObject(object)), 0, token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        completing = true;
        text.replace(tokensEnd(), text.length(), token);
        completing = false;
        setSelection(text.length());
    }

    /** Draws a token's view in place of its text. */
    private class TokenSpan extends ReplacementSpan {
        final Object token;
        final View view;

        TokenSpan(Object token, View view) {
            this.token = token;
            this.view = view;
        }

        private void measure() {
            int max = getWidth() - getPaddingLeft() - getPaddingRight();
            int widthSpec = max > 0 ? View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (view == null) return (int) paint.measureText(text, start, end);
            measure();
            if (fm != null) {
                int extra = view.getMeasuredHeight() - (fm.descent - fm.ascent);
                if (extra > 0) {
                    fm.ascent -= extra;
                    fm.top = fm.ascent;
                }
            }
            return view.getMeasuredWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (view == null) {
                canvas.drawText(text, start, end, x, y, paint);
                return;
            }
            measure();
            canvas.save();
            canvas.translate(x, bottom - view.getHeight());
            view.draw(canvas);
            canvas.restore();
        }
    }
}
