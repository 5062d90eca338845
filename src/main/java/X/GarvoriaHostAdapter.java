package X;

import com.instagram.common.viewpoint.core.ViewpointManager;

/**
 * Hosts Garvoria content in the app. The static fields are what initialization hands over; each
 * adapter made by create takes the delegate, callbacks and global states set at that moment.
 */
public final class GarvoriaHostAdapter {
    public static GarvoriaContextProvider contextProvider;
    public static GarvoriaDelegateWrapper delegate;
    public static GarvoriaCallbacks callbacks;
    public static GarvoriaConfig config;
    public static GarvoriaEnvironment environment;
    public static GlobalStateProvider globalStateProvider;
    public static GarvoriaInitializer initializer;
    public static GarvoriaComponentProvider componentProvider;

    public final Object context;
    public final Object parent;
    public final ViewpointManager viewpointManager;
    public final Object component;
    /** Whether the hosted node is listed in the node manifest. */
    public final boolean isKnownNode;
    public final GarvoriaDelegateWrapper hostDelegate;
    public final GarvoriaCallbacks hostCallbacks;
    public final GlobalStateProvider hostGlobalStates;

    private GarvoriaHostAdapter(Object context, Object parent, ViewpointManager viewpointManager, Object component, boolean isKnownNode) {
        this.context = context;
        this.parent = parent;
        this.viewpointManager = viewpointManager;
        this.component = component;
        this.isKnownNode = isKnownNode;
        this.hostDelegate = delegate;
        this.hostCallbacks = callbacks;
        this.hostGlobalStates = globalStateProvider;
    }

    public static GarvoriaHostAdapter create(Object context, Object parent, ViewpointManager viewpointManager, Object component, boolean isKnownNode) {
        return new GarvoriaHostAdapter(context, parent, viewpointManager, component, isKnownNode);
    }
}
