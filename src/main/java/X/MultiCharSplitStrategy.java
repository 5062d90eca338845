/*
 * Walks the text with indexOf, collects each piece between separators in a list and returns an
 * iterator over that list.
 */
package X;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cuts text at each occurrence of a separator string (","), keeping empty pieces.
 */
public final class MultiCharSplitStrategy implements SplitStrategy {
    public final String separator = ",";

    @Override
    public Iterator<String> split(StringSplitter splitter, CharSequence text) {
        String value = text.toString();
        List<String> pieces = new ArrayList<>();
        int start = 0;
        int index;
        while ((index = value.indexOf(separator, start)) >= 0) {
            pieces.add(value.substring(start, index));
            start = index + separator.length();
        }
        // Always added, so "a,,b" gives a, empty, b, and empty text gives one empty piece.
        pieces.add(value.substring(start));
        return pieces.iterator();
    }
}
