package X;

import java.util.Map;

/**
 * The attributes a FeO2 client knows, by name.
 */
public final class AttributeRegistry {
    public final Map<String, Attribute> attributes;

    public AttributeRegistry(Map<String, Attribute> attributes) {
        this.attributes = attributes;
    }
}
