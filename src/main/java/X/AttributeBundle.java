package X;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Attribute names with the values known for some of them (name to ByteValue).
 */
public final class AttributeBundle {
    public final ImmutableMap values;
    public final ImmutableSet<String> names;

    public AttributeBundle(ImmutableMap values, ImmutableSet<String> names) {
        this.values = values;
        this.names = names;
    }
}
