/*
 * A static-only helper class; the private constructor means it is never instantiated.
 */
package app.common.text.util;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * Joins a text and any value's string form ("null" for null), as in the binding mapper's
     * messages.
     */
    public static String concat(String text, Object value) {
        // When value is null, the result ends in "null"; otherwise it ends in value.toString().
        return text + value;
    }
}
