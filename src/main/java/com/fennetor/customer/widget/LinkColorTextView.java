/*
 * Renders text whose inline markup becomes colored runs, some of them clickable. setLinkText
 * stores the raw string and a ParentActivity and clears segments. parseLinks then strips each
 * <red>, <link>, <tel> and <LQUrl>label|url</LQUrl> pair from text while recording each run's
 * offsets, and applySpans colors those offsets on the stripped string, so parseLinks must run
 * first. Tapped phone and URL runs go to selectionListener. With no listener set, phone runs call
 * activity.callPhone and URL runs go through UrlRouter.
 */
package com.fennetor.customer.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.common.Analytics;
import app.common.UrlRouter;
import app.widget.listener.SelectionListener;

import com.fennetor.customer.R;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.ArrayList;
import java.util.List;

public class LinkColorTextView extends TextView {
    /**
     * Runs recorded by parseLinks, shifted after every removal so they always match the current
     * text.
     */
    public List<TextSegment> segments = new ArrayList<>();
    /**
     * Rewritten in place by parseLinks until no complete tag pair remains.
     */
    public String text = "";
    /**
     * Fallback target for taps when no listener is set: it places calls and routes URLs.
     */
    public ParentActivity activity;
    public SelectionListener<Entry> selectionListener;

    /**
     * Literal tag pairs; none contains a regex metacharacter, which keeps the replaceFirst
     * removals literal.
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
     * Each recursive call scans in this order from the start, so a RED run is consumed before a
     * LINK run regardless of position.
     */
    public ParseType[] parseTypes = {
            ParseType.RED,
            ParseType.LINK,
            ParseType.TEL,
            ParseType.LQURL
    };

    /**
     * One tagged run. start and end index the text after all tags are removed, with end
     * exclusive. value is the phone number for TEL, the URL for LQURL, and "" for the others.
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

    public LinkColorTextView(Context context) {
        super(context);
    }

    public LinkColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Strips the markup tags from the text and records each tagged segment
    public final void parseLinks() {

        // One run is consumed per call, and the call then recurses from the first type. Once it
        // returns, no complete pair is left and the rest of this loop finds nothing.
        for (ParseType parseType : parseTypes) {

            if (!TextUtils.isEmpty(text)) {
                // Only the first opening and first closing tag of the type are taken, so same-type
                // runs must not nest.
                int start = text.indexOf(parseType.getOpenTag());
                int end = text.indexOf(parseType.getCloseTag());
                if (start >= 0 && end > 0) {
                    TextSegment item = new TextSegment();
                    item.setStart(start);
                    // The close tag's index once the opening tag is removed, used as the run's
                    // exclusive end.
                    item.setEnd(end - parseType.getOpenTag().length());
                    item.setType(parseType);

                    if (parseType == ParseType.LQURL) {
                        String value = text.substring(start, end);
                        // value still includes the opening tag and reads label|url, so split
                        // element 1 is the URL; the run needs a '|' before it.
                        String data = value.split("\\|")[1];
                        item.setValue(data);
                        item.setEnd(end - parseType.getOpenTag().length() - data.length() - 1);
                    } else if (parseType == ParseType.TEL) {
                        String value = text.substring(start + parseType.getOpenTag().length(), end);
                        item.setValue(value);
                    }
                    text = text.replaceFirst(parseType.getOpenTag(), "");
                    // Each removal is followed at once by its shift, using positions in the text
                    // as it stands right after that removal.
                    shiftSegments(start, parseType.getOpenTag().length());
                    text = text.replaceFirst(parseType.getCloseTag(), "");
                    // With the opening tag gone, the close tag now sits one opening-tag length
                    // earlier.
                    shiftSegments(end - parseType.getOpenTag().length(), parseType.getCloseTag().length());

                    if (parseType == ParseType.LQURL) {
                        // This deletes the first "|url" with this URL from the start of this run.
                        int sep = text.indexOf("|" + item.getValue(), item.getStart());
                        text = text.substring(0, sep) + text.substring(sep + item.getValue().length() + 1);
                        // Earlier segments past the cut move left by the same count.
                        shiftSegments(sep, item.getValue().length() + 1);
                    }

                    // Added after the shifts, since its offsets already fit the stripped text.
                    segments.add(item);
                    // Recursion depth equals the number of runs in the input.
                    parseLinks();
                }
            }
        }


    }

    // Moves recorded segment offsets to account for removing length chars at position.
    private void shiftSegments(int position, int length) {
        for (TextSegment segment : segments) {
            int s = segment.getStart();
            int e = segment.getEnd();
            // Offsets past the removed range move left, offsets inside it clamp to position, and
            // earlier ones stay. For example, removing 3 chars at 7 turns a segment from 5 to 10
            // into 5 to 7.
            segment.setStart(s >= position + length ? s - length : Math.min(s, position));
            segment.setEnd(e >= position + length ? e - length : Math.min(e, position));
        }
    }

    public final void applySpans() {
        // A null from setLinkText skips parsing and is shown as an empty string.
        Spannable span = new SpannableString(text == null ? "" : text);
        for (final TextSegment item : segments) {
            switch (item.getType()) {
                case RED:
                    // RED runs are plain red text with no click handling.
                    span.setSpan(
                            new ForegroundColorSpan(Color.RED),
                            item.getStart(),
                            item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    break;
                case TEL:
                    span.setSpan(
                            new ForegroundColorSpan(Color.BLUE),
                            item.getStart(),
                            item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // A listener takes priority; the activity is used only when none is
                            // set.
                            if (selectionListener != null) {
                                WrapperObj obj = new WrapperObj<>();
                                obj.setValue(item.getValue());
                                obj.setIntent(new Intent("com.call.phone"));
                                selectionListener.onSelectionChanged(obj, true);
                            } else {
                                if (activity != null) {
                                    // Prefixes the number with "tel:" to form a telephone URI for
                                    // the activity.
                                    activity.callPhone("tel:" + item.getValue());
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Not calling super keeps the blue from the color span and removes the
                            // link underline.
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();

                        }
                    };
                    span.setSpan(clickableSpan1, item.getStart(), item.getEnd(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
                case LINK:
                    span.setSpan(new ForegroundColorSpan(Color.BLUE), item.getStart(), item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case LQURL:
                    // URL runs take their color from the pulltorefresh_title_color resource
                    // instead of a fixed color.
                    span.setSpan(
                            new ForegroundColorSpan(getContext().getResources().getColor(R.color.pulltorefresh_title_color)),
                            item.getStart(),
                            item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (selectionListener != null) {
                                // Logged only when a listener handles the tap, not on the
                                // UrlRouter path.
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
                            // URL runs are underlined, unlike phone runs.
                            ds.setUnderlineText(true);
                            ds.clearShadowLayer();
                        }
                    };
                    span.setSpan(clickableSpan2, item.getStart(), item.getEnd(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
            }
        }
        // Needed for the ClickableSpans to receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(span);


    }

    /**
     * Clears segments first so nothing from an earlier call leaks into the new text.
     */
    public void setLinkText(String text, ParentActivity activity) {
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
