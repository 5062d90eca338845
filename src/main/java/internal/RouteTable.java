package internal;

import java.util.List;
import java.util.Set;

/**
 * Where intents may go: the domain, the package names it admits besides this app, and the
 * component class names admitted (empty admits any class).
 */
public final class RouteTable {
    public final RouteDomain domain;
    public final Set<String> names;
    public final List<String> entries;

    public RouteTable(RouteDomain domain, Set<String> names, List<String> entries) {
        this.domain = domain;
        this.names = names;
        this.entries = entries;
    }
}
