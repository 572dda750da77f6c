/*
 * Holds a String that may be null, returned by getText.
 */
package app.util.cache;

public class TextValue {
    public String getText() {
        return text;
    }

    public String text = null;

    public TextValue(String text) {
        this.text = text;
    }
}
