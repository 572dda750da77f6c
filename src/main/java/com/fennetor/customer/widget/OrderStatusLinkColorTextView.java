/*
 * Renders order-status text whose inline markup becomes colored, clickable runs. setLinkText
 * stores the raw string and activity and clears segments. parseLinks then has getFirstEntry
 * repeatedly take the leftmost tagged run, strip its tags and record its offsets, and applySpans
 * colors and wires those offsets on the stripped string. Taps on phone, link and URL runs go to
 * selectionListener with distinct intent actions, and only URL runs fall back to UrlRouter with
 * the activity.
 */
package com.fennetor.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusLinkColorTextView extends TextView {
    /**
     * Runs in left-to-right order of the original text, since getFirstEntry always takes the
     * leftmost run next.
     */
    public List<TextSegment> segments = new ArrayList<>();
    /**
     * Working copy that getFirstEntry shortens in place until no complete tag pair remains.
     */
    public String text = "";
    /**
     * Used only by the URL fallback when no listener is set.
     */
    public Activity activity;
    public SelectionListener<Entry> selectionListener;

    /**
     * Literal tag pairs; they hold no regex metacharacters, so replaceFirst removes them as
     * written.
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
     * Iteration order only; the earliest position, not this order, decides which run is handled
     * next.
     */
    public ParseType[] parseTypes = {
            ParseType.RED,
            ParseType.LINK,
            ParseType.TEL,
            ParseType.LQURL
    };

    /**
     * One tagged run: start and end are offsets into the stripped text, with end exclusive. value
     * holds the phone number for TEL or the URL for LQURL and stays "" for the others.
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

    public OrderStatusLinkColorTextView(Context context) {
        super(context);
    }

    public OrderStatusLinkColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public OrderStatusLinkColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    // Handles the tag that occurs first in the text, then recurses on the rest
    private void getFirstEntry() {

        // lastStart tracks the smallest opening-tag index seen so far, and flagStart, flagEnd and
        // parseType hold that pair's indices and type.
        int lastStart = -1;
        int flagStart = -1;
        int flagEnd = -1;
        ParseType parseType = null;

        // Among the types with both tags present, the one whose first opening tag comes earliest
        // wins, so runs are handled left to right whatever their type. In "<tel>1</tel>
        // <red>x</red>", TEL at 0 wins over RED at 13.
        for (ParseType pt : parseTypes) {
            int start = text.indexOf(pt.getOpenTag());
            int end = text.indexOf(pt.getCloseTag());
            if (start >= 0 && end > 0) {

                if (lastStart < 0) {
                    lastStart = start;
                    flagStart = start;
                    flagEnd = end;
                    parseType = pt;
                } else {
                    if (lastStart > start) {
                        lastStart = start;
                        flagStart = start;
                        flagEnd = end;
                        parseType = pt;
                    }
                }
            }
        }

        // Ends the recursion once no type has both tags left.
        if (lastStart > -1) {
            if (parseType != null) {
                int start = flagStart;
                int end = flagEnd;
                TextSegment item = new TextSegment();
                item.setStart(start);
                // The close tag's index once the opening tag is gone, which is the run's exclusive
                // end.
                item.setEnd(end - parseType.getOpenTag().length());
                item.setStart(flagStart);
                item.setType(parseType);


                if (parseType == ParseType.LQURL) {
                    // value still begins with the opening tag and reads label|url, so split
                    // element 1 is the URL; the run needs a '|' before it.
                    String value = text.substring(start, end);
                    String data = value.split("\\|")[1];
                    item.setValue(data);
                    item.setEnd(end - parseType.getOpenTag().length() - data.length() - 1);
                } else if (parseType == ParseType.TEL) {
                    String value = text.substring(start + parseType.getOpenTag().length(), end);
                    item.setValue(value);
                }

                // No earlier segment is shifted. Runs are taken left to right, so as long as they
                // do not nest, every recorded segment ends before this run's start while these
                // removals lie at or after it.
                text = text.replaceFirst(parseType.getOpenTag(), "");
                text = text.replaceFirst(parseType.getCloseTag(), "");

                if (parseType == ParseType.LQURL) {
                    // This removes only this run's "|url", the first one at or after its start.
                    int pipe = text.indexOf("|" + item.getValue(), start);
                    text = text.substring(0, pipe) + text.substring(pipe + item.getValue().length() + 1);
                }

                // Added after the cuts, since its offsets were computed for the stripped text.
                segments.add(item);
                // Recurses on the shortened text, one level per run.
                getFirstEntry();
            }
        }
    }

    public final void parseLinks() {
        // getFirstEntry calls indexOf on text, so it is entered only with a non-empty string; an
        // emptied text during recursion just finds no tags.
        if (!TextUtils.isEmpty(text)) {
            getFirstEntry();
        }

    }

    public final void applySpans() {
        // A null from setLinkText is never parsed and is shown as an empty string.
        Spannable span = new SpannableString(text == null ? "" : text);
        for (final TextSegment item : segments) {
            switch (item.getType()) {
                case RED:
                    // RED runs are colored from the order_status_red_color resource and are not
                    // clickable.
                    span.setSpan(
                            new ForegroundColorSpan(getContext().getResources().getColor(R.color.order_status_red_color)),
                            item.getStart(),
                            item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    break;
                case TEL:
                    span.setSpan(
                            new ForegroundColorSpan(getContext().getResources().getColor(R.color.material_blue_600)),
                            item.getStart(),
                            item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    ClickableSpan clickableSpan1 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Phone taps are passed on only when a listener is set, so without one
                            // they do nothing.
                            if (selectionListener != null) {
                                WrapperObj obj = new WrapperObj<>();
                                obj.setValue(item.getValue());
                                obj.setIntent(new Intent("com.call.phone"));
                                selectionListener.onSelectionChanged(obj, true);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();

                        }
                    };
                    span.setSpan(clickableSpan1, item.getStart(), item.getEnd(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
                case LINK:
                    span.setSpan(
                            new ForegroundColorSpan(getContext().getResources().getColor(R.color.material_blue_600)),
                            item.getStart(),
                            item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    // LINK runs are clickable here. Their value is always "", because values are
                    // set only for TEL and LQURL, so the listener receives an empty value with the
                    // action com.order_deliver.click.
                    ClickableSpan clickableSpan3 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (selectionListener != null) {
                                // Logs the same event name as URL taps.
                                Analytics.onEvent(getContext(), "home_order_status_track");
                                WrapperObj obj = new WrapperObj<>();
                                obj.setValue(item.getValue());
                                obj.setIntent(new Intent("com.order_deliver.click"));
                                selectionListener.onSelectionChanged(obj, true);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    };
                    span.setSpan(clickableSpan3, item.getStart(), item.getEnd(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    break;

                case LQURL:
                    span.setSpan(
                            new ForegroundColorSpan(getContext().getResources().getColor(R.color.material_blue_600)),
                            item.getStart(),
                            item.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    ClickableSpan clickableSpan2 = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (selectionListener != null) {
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
                            // Without a call to super, URL runs get no underline and keep the blue
                            // from their color span.
                            ds.setUnderlineText(false);
                            ds.clearShadowLayer();
                        }
                    };
                    span.setSpan(clickableSpan2, item.getStart(), item.getEnd(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    break;
            }
        }
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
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
