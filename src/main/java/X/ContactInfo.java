package X;

/**
 * A contact's name (null when it could not be loaded) and picture url.
 */
public final class ContactInfo {
    public final String name;
    public final String pictureUrl;

    public ContactInfo(String name, String pictureUrl) {
        this.name = name;
        this.pictureUrl = pictureUrl;
    }
}
