/*
 * Throws a NumberFormatException whose message is the given text with the input appended directly,
 * with no separator.
 */
package unnamed;

public final class FormatErrors {
    public static void throwNumberFormat(String message, Object input) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(input);
        throw new NumberFormatException(sb.toString());
    }
}
