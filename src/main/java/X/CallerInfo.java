package X;

/**
 * Who is calling: display name (may be null), user id, avatar url and contact type.
 */
public final class CallerInfo {
    public final String name;
    public final String userId;
    public final String avatarUrl;
    public final int contactType;

    public CallerInfo(String name, String userId, String avatarUrl, int contactType) {
        this.name = name;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.contactType = contactType;
    }
}
