package X;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text into pieces with its strategy. Every piece is kept, empty ones included.
 */
public final class StringSplitter {
    public final SplitStrategy strategy;

    public StringSplitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }

    /** A splitter that cuts the text at each occurrence of the separator. */
    public static StringSplitter onChar(char separator) {
        return new StringSplitter((splitter, text) -> {
            List<String> pieces = new ArrayList<>();
            int start = 0;
            for (int index = 0; index < text.length(); index++) {
                if (text.charAt(index) == separator) {
                    pieces.add(text.subSequence(start, index).toString());
                    start = index + 1;
                }
            }
            pieces.add(text.subSequence(start, text.length()).toString());
            return pieces.iterator();
        });
    }
}
