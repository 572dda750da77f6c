/*
 * Serializable message with a title, content, URL and timestamp. The three text fields start as
 * empty strings rather than null, so equals can call methods on them directly. Equality and hash
 * code use only the text fields.
 */
package com.fennetor.entity;

import java.io.Serializable;
import java.util.Objects;

public class Message implements Serializable {

    public static final long serialVersionUID = 1L;
    public String title = "";
    public String content = "";
    public String url = "";
    public long timestamp;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Message)) return false;
        Message m = (Message) o;
        // The timestamp is left out, so two messages with the same title, content and URL but
        // different times are equal and collapse into one entry in a hash set.
        return this.title.equals(m.title) &&
                this.content.equals(m.content) && this.url.equals(m.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, content, url);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
