/*
 * Shows order-flow text whose inline markup becomes bold runs, some of them clickable. setLinkText
 * stores the raw string and activity and clears segments. parseLinks then strips each <red>,
 * <link>, <tel> and <LQUrl>label|url</LQUrl> pair from text while recording offsets, and
 * applySpans turns those offsets into spans on the stripped string. The two must run in that order
 * because the offsets only fit the stripped text. Taps on phone and URL runs go to
 * selectionListener, and URL taps fall back to UrlRouter with the stored activity when no listener
 * is set.
 */
package com.fennetor.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.common.Analytics;
import app.common.UrlRouter;
import app.widget.listener.SelectionListener;

import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.ArrayList;
import java.util.List;

public class HomeMyOrderFlowTextView extends TextView {
    /**
     * Runs recorded by parseLinks, kept in step with text as later tags are removed.
     */
    public List<TextSegment> segments = new ArrayList<>();
    /**
     * Working copy that parseLinks rewrites in place, so after setLinkText it holds the string
     * actually displayed.
     */
    public String text = "";
    /**
     * Read only by the LQURL fallback when no listener is set.
     */
    public Activity activity;
    public SelectionListener<Entry> selectionListener;

    /**
     * Each type pairs a literal opening and closing tag. The tags contain no regex metacharacters,
     * which matters because parseLinks removes them with replaceFirst.
     */
    public enum ParseType {
        RED("<red>", "</red>"),
        LINK("<link>", "</link>"),
        TEL("<tel>", "</tel>"),
        LQURL("<LQUrl>", "</LQUrl>");

        public String openTag;
        public String closeTag;

        ParseType(String openTag, String closeTag) {
            this.openTag = openTag;
            this.closeTag = closeTag;
        }

        public String getOpenTag() {
            return openTag;
        }

        public String getCloseTag() {
            return closeTag;
        }
    }

    /**
     * Search order for parseLinks. Each recursive call starts again from RED, so a RED run is
     * always consumed before a LINK run, wherever they sit.
     */
    public ParseType[] parseTypes = {
            ParseType.RED,
            ParseType.LINK,
            ParseType.TEL,
            ParseType.LQURL
    };

    /**
     * One tagged run. start and end are offsets into the text once all tags are gone,
     * with end exclusive. value holds the number for TEL or the URL for LQURL, and stays ""
     * otherwise.
     */
    public class TextSegment {
        public int start = -1;
        public int end = -1;
        public String value = "";
        public ParseType type;

        public int getEnd() {
            return end;
        }

        public String getValue() {
            return value;
        }

        public ParseType getType() {
            return type;
        }

        public int getStart() {
            return start;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setType(ParseType type) {
            this.type = type;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

    public HomeMyOrderFlowTextView(Context context) {
        super(context);
    }

    public HomeMyOrderFlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HomeMyOrderFlowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    // Strips the markup tags from the text and records each tagged segment
    public final void parseLinks() {

        // A match recurses, and the recursive call starts over from the first type, so one run is
        // consumed per call. When the call returns, no complete pair is left, so the remaining
        // iterations find nothing.
        for (ParseType parseType : parseTypes) {

            if (!TextUtils.isEmpty(text)) {
                // Only the first opening and first closing tag of a type are used, so runs of one
                // type must not nest and each opening tag must precede its closing tag.
                int start = text.indexOf(parseType.getOpenTag());
                int end = text.indexOf(parseType.getCloseTag());
                // A lone opening or closing tag is left in the text and shows as written.
                if (start >= 0 && end > 0) {
                    TextSegment item = new TextSegment();
                    item.setStart(start);
                    // The close tag's index minus the opening tag's length is where the close tag
                    // sits once the opening tag is gone, which is the run's exclusive end.
                    item.setEnd(end - parseType.getOpenTag().length());
                    item.setType(parseType);

                    if (parseType == ParseType.LQURL) {
                        String value = text.substring(start, end);
                        // value still begins with the opening tag and holds label|url, so element
                        // 1 of the split is the URL. The run must therefore contain a '|' before
                        // the URL.
                        String data = value.split("\\|")[1];
                        item.setValue(data);
                        item.setEnd(end - parseType.getOpenTag().length() - data.length() - 1);
                    } else if (parseType == ParseType.TEL) {
                        // The number is whatever lies between the tags.
                        String value = text.substring(start + parseType.getOpenTag().length(), end);
                        item.setValue(value);
                    }
                    // replaceFirst removes the same occurrences indexOf found, since both scan
                    // from the start.
                    text = text.replaceFirst(parseType.getOpenTag(), "");
                    text = text.replaceFirst(parseType.getCloseTag(), "");

                    if (parseType == ParseType.LQURL) {
                        // This removes only the "|url" that follows this run's label.
                        text = text.substring(0, item.getEnd())
                                + text.substring(item.getEnd() + item.getValue().length() + 1);
                    }

                    // Earlier segments are shifted once per removal, going from the rightmost to
                    // the leftmost: the close tag at end, then the '|url' just before it, then the
                    // opening tag at start. All positions are in the text as it was before this
                    // run's removals, so each stays valid when it is applied.
                    shiftSegments(end, parseType.getCloseTag().length());
                    if (parseType == ParseType.LQURL) {
                        shiftSegments(end - item.getValue().length() - 1, item.getValue().length() + 1);
                    }
                    shiftSegments(start, parseType.getOpenTag().length());
                    // Added only after the shifts, because its own offsets were already computed
                    // for the stripped text.
                    segments.add(item);
                    parseLinks();
                }
            }
        }


    }

    /**
     * Offsets at or past the removed range move left by length, offsets inside it snap to from,
     * and those before it stay. For example, a segment from 5 to 10 with 3 chars removed at 7
     * becomes 5 to 7.
     */
    private void shiftSegments(int from, int length) {
        for (TextSegment segment : segments) {
            segment.setStart(segment.getStart() >= from + length
                    ? segment.getStart() - length : Math.min(segment.getStart(), from));
            segment.setEnd(segment.getEnd() >= from + length
                    ? segment.getEnd() - length : Math.min(segment.getEnd(), from));
        }
    }

    public final void applySpans() {
        // text is null when setLinkText received null, since parseLinks skips empty input; it is
        // shown as an empty string.
        Spannable span = new SpannableString(text == null ? "" : text);
        for (final TextSegment item : segments) {
            switch (item.getType()) {
                case RED:
                    // RED only makes the run bold here; no color is set.
                    span.setSpan(new StyleSpan(Typeface.BOLD), item.getStart(), item.getEnd(),

                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case TEL:
                    span.setSpan(new StyleSpan(Typeface.BOLD), item.getStart(), item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Taps are passed on only when a listener is set, so with none a phone run
                    // does nothing.
                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (selectionListener != null) {
                                WrapperObj obj = new WrapperObj<>();
                                obj.setValue(item.getValue());
                                // The number travels in the WrapperObj value with an intent action
                                // of com.call.phone.
                                obj.setIntent(new Intent("com.call.phone"));
                                selectionListener.onSelectionChanged(obj, true);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Overriding without calling super keeps the normal text color and
                            // drops the underline, so bold is the only mark.
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();

                        }
                    };
                    span.setSpan(clickableSpan1, item.getStart(), item.getEnd(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
                case LINK:
                    span.setSpan(new StyleSpan(Typeface.BOLD), item.getStart(), item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case LQURL:
                    span.setSpan(new StyleSpan(Typeface.BOLD), item.getStart(), item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (selectionListener != null) {
                                // The analytics event is logged only on the listener path, not on
                                // the UrlRouter fallback.
                                Analytics.onEvent(getContext(), "home_order_status_track");
                                WrapperObj obj = new WrapperObj<>();
                                obj.setValue(item.getValue());
                                obj.setIntent(new Intent("com.goto.link"));
                                selectionListener.onSelectionChanged(obj, true);
                            } else {
                                if (activity != null) {
                                    UrlRouter.routeUrl(activity, item.getValue(), "");
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // URL runs are underlined but, with super not called, keep the normal
                            // text color.
                            ds.setUnderlineText(true);
                            ds.clearShadowLayer();
                        }
                    };
                    span.setSpan(clickableSpan2, item.getStart(), item.getEnd(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
            }
        }
        // LinkMovementMethod delivers taps to the ClickableSpans; without it no run would respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(span);


    }

    /**
     * Resets segments before parsing so runs from an earlier call are not applied to the new text.
     */
    public void setLinkText(String text, Activity activity) {
        this.activity = activity;
        this.segments = new ArrayList<>();
        this.text = text;
        parseLinks();
        applySpans();
    }

    public void setSelectionListener(SelectionListener<Entry> selectionListener) {
        this.selectionListener = selectionListener;
    }


}
