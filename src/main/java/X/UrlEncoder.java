package X;

import java.nio.charset.StandardCharsets;

/**
 * Percent-encodes part of a string for a URL or a form body.
 */
public final class UrlEncoder {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private UrlEncoder() {
    }

    /**
     * Encodes input[pos, limit): control characters, characters in encodeSet, and (with
     * asciiOnly) anything past ASCII become %XX of their UTF-8 bytes. With alreadyEncoded, valid
     * %XX escapes stay as they are (with strict, only those). With plusIsSpace, '+' is written as
     * %2B (or kept when already encoded).
     */
    public static String canonicalize(String input, String encodeSet, int pos, int limit, boolean alreadyEncoded,
            boolean strict, boolean plusIsSpace, boolean asciiOnly) {
        StringBuilder out = new StringBuilder(limit - pos);
        int i = pos;
        while (i < limit) {
            int codePoint = input.codePointAt(i);
            int length = Character.charCount(codePoint);
            if (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f' || codePoint == '\r')) {
                // dropped, as a URL parser would
            } else if (codePoint == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%' && (!alreadyEncoded || (strict && !isEscape(input, i, limit))))) {
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
                for (byte b : bytes) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i += length;
        }
        return out.toString();
    }

    private static boolean isEscape(String input, int pos, int limit) {
        return pos + 2 < limit && input.charAt(pos) == '%' && Character.digit(input.charAt(pos + 1), 16) != -1
                && Character.digit(input.charAt(pos + 2), 16) != -1;
    }
}
