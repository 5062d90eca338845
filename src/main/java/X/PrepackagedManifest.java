package X;

import com.facebook.lite.garvoria.bundle.manifest.generated.BundledAppIdsImpl;
import com.facebook.lite.garvoria.bundle.manifest.generated.BundledManifestRootImpl;

import java.util.Locale;

/**
 * What ships with the app: the bundled app ids and, per locale, the hash of the bundled manifest.
 */
public final class PrepackagedManifest {
    public static final PrepackagedManifest INSTANCE = new PrepackagedManifest();

    private PrepackagedManifest() {
    }

    public boolean isBundled(String appId) {
        return appId != null && BundledAppIdsImpl.bundledAppIds.contains(appId);
    }

    /** The manifest hash for the locale (as language_REGION), or null for a locale not bundled. */
    public String localeHash(Locale locale) {
        return (String) BundledManifestRootImpl.localeHashes.get(
                locale.getLanguage() + "_" + locale.getCountry());
    }
}
