package internal;

/**
 * A kind of single sign-on provider (an app's accounts content provider), with the app it
 * belongs to.
 */
public enum ProviderType {
    INSTAGRAM(AppType.INSTAGRAM),
    INSTAGRAM_WITH_LITE_PROVIDER(AppType.INSTAGRAM),
    FACEBOOK(AppType.FACEBOOK),
    FACEBOOK_DEBUG(AppType.FACEBOOK),
    FACEBOOK_WITH_V2_PROVIDER(AppType.FACEBOOK),
    FACEBOOK_DEBUG_WITH_V2_PROVIDER(AppType.FACEBOOK),
    MESSENGER(AppType.MESSENGER);

    public final AppType appType;

    ProviderType(AppType appType) {
        this.appType = appType;
    }
}
