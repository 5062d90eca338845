package X;

import java.util.Iterator;

/**
 * How a StringSplitter finds the pieces of a text.
 */
public interface SplitStrategy {
    Iterator<String> split(StringSplitter splitter, CharSequence text);
}
