/*
 * Response bundling text settings: cancel reasons in two forms, comment options and hints keyed by
 * Integer, a comment tip, an input hint text, and a share image and link URL. Every field is a
 * reference left null until its setter runs; the explicit null initializers on the two maps match
 * the default.
 */
package com.fennetor.protocol;

import java.util.List;
import java.util.Map;

public class CsGetCommentOptionsResponse extends AbstractActionResponse{
    /**
     * cancelOrderReasons holds plain strings while cancelReasons holds CsCancelReason objects; the
     * two lists are set separately and nothing keeps them in step.
     */
    public List<String> cancelOrderReasons;

    public List<CsCancelReason> cancelReasons;

    /**
     * Keys are boxed Integer, so get(1) autoboxes and finds an entry, but get(1L) finds nothing
     * because a Long never equals an Integer.
     */
    public Map<Integer, java.util.List<String>> commentOptions = null;

    public String  commentTip;

    public Map<Integer, String> hints = null;

    public String inputHintText;

    public String shareImageUrl;
    public String shareLinkUrl;

    public List<String> getCancelOrderReasons() {
        return cancelOrderReasons;
    }

    public List<CsCancelReason> getCancelReasons() {
        return cancelReasons;
    }

    public Map<Integer, List<String>> getCommentOptions() {
        return commentOptions;
    }

    public String getCommentTip() {
        return commentTip;
    }

    public Map<Integer, String> getHints() {
        return hints;
    }

    public String getInputHintText() {
        return inputHintText;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setCancelOrderReasons(List<String> cancelOrderReasons) {
        this.cancelOrderReasons = cancelOrderReasons;
    }

    public void setCancelReasons(List<CsCancelReason> cancelReasons) {
        this.cancelReasons = cancelReasons;
    }

    public void setCommentOptions(Map<Integer, List<String>> commentOptions) {
        this.commentOptions = commentOptions;
    }

    public void setCommentTip(String commentTip) {
        this.commentTip = commentTip;
    }

    public void setHints(Map<Integer, String> hints) {
        this.hints = hints;
    }

    public void setInputHintText(String inputHintText) {
        this.inputHintText = inputHintText;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }
}
