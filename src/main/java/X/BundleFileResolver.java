package X;

import internal.AppContext;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * Where a bundled payload is stored: one file per app id, parameters and bundled locale manifest
 * under the app's files directory. The int argument is unused; callers pass 0.
 */
public final class BundleFileResolver {
    public final String directoryName = "garvoria_bundles";

    public BundleFileResolver(int unused) {
    }

    public static File getBundleFile(BundleFileResolver resolver, PayloadRequest request) {
        GarvoriaScreenSpec spec = ((GarvoriaPayloadRequest) request).spec;
        Map params = spec.params;
        int paramsHash = params == null ? 0 : params.hashCode();
        String localeHash = PrepackagedManifest.INSTANCE.localeHash(Locale.getDefault());
        String name = String.valueOf(spec.appId).replaceAll("[^A-Za-z0-9._-]", "_")
                + "_" + Integer.toHexString(paramsHash)
                + (localeHash != null ? "_" + localeHash.substring(0, 16) : "")
                + ".json";
        File dir = new File(AppContext.getContext().getFilesDir(), resolver.directoryName);
        return new File(dir, name);
    }
}
