package X;

import java.util.regex.Pattern;

/**
 * A compiled pattern that can be a map key: two holders are equal when their patterns' sources
 * are.
 */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PatternHolder && ((PatternHolder) other).pattern.pattern().equals(pattern.pattern());
    }

    @Override
    public int hashCode() {
        return pattern.pattern().hashCode();
    }
}
