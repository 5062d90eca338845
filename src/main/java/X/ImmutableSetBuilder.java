package X;

import com.google.common.collect.ImmutableSet;

/**
 * Builds an ImmutableSet; elements keep their first insertion order and duplicates are dropped.
 */
public final class ImmutableSetBuilder {
    private final ImmutableSet.Builder<Object> builder;

    public ImmutableSetBuilder(int expectedSize) {
        this.builder = ImmutableSet.builderWithExpectedSize(expectedSize);
    }

    public ImmutableSetBuilder add(Object element) {
        builder.add(element);
        return this;
    }

    public ImmutableSetBuilder addAll(Iterable<?> elements) {
        builder.addAll(elements);
        return this;
    }

    public ImmutableSet build() {
        return builder.build();
    }
}
