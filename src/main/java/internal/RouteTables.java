package internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds route tables; one from get() admits only this app's own components.
 */
public final class RouteTables {
    public RouteDomain domain = RouteDomain.SAME_APP;
    public final Set<String> names = new HashSet<>();
    public final List<String> entries = new ArrayList<>();

    public static RouteTables get() {
        return new RouteTables();
    }

    public RouteTable build() {
        return new RouteTable(domain, new HashSet<>(names), new ArrayList<>(entries));
    }
}
