/*
 * Mutable holder for one string, null unless set by the constructor or later.
 */
package app.listeners;

public final class TextHolder {
    public String text;

    public TextHolder() {
    }

    public TextHolder(String str) {
        this.text = str;
    }
}
