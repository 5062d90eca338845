package internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Set;

/**
 * Starts an explicit service intent only when its target is admitted by a route table.
 */
public final class ServiceResolver {
    private final RouteDomain domain;
    private final String domainName;
    private final List<String> entries;
    private final Set<String> names;

    public ServiceResolver(RouteDomain domain, String domainName, List<String> entries, Set<String> names) {
        this.domain = domain;
        this.domainName = domainName;
        this.entries = entries;
        this.names = names;
    }

    /** The started service, or null when the target is not admitted or does not exist. */
    public ComponentName resolve(Context context, Intent intent) {
        ComponentName target = intent.getComponent();
        if (target == null || !admits(context, target)) {
            LiteLog.logFormat("ServiceResolver", "%s does not admit %s", domainName, target);
            return null;
        }
        return context.startService(intent);
    }

    private boolean admits(Context context, ComponentName target) {
        String pkg = target.getPackageName();
        boolean packageAdmitted = pkg.equals(context.getPackageName())
                || (domain == RouteDomain.NAMED_APPS && names.contains(pkg));
        return packageAdmitted && (entries.isEmpty() || entries.contains(target.getClassName()));
    }
}
