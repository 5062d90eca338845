package X;

import com.google.common.collect.ImmutableSet;

/**
 * A FeO2 client controller's settings.
 */
public final class ControllerSettings {
    /** Names a request may not ask for; the controller adds them itself. */
    public static final ImmutableSet<String> RESERVED_ATTRIBUTES = ImmutableSet.of("__caller");
    public final AttributeContext context;

    public ControllerSettings(AttributeContext context) {
        this.context = context;
    }
}
