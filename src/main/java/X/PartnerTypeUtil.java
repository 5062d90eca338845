package X;

/**
 * Names of the int-coded PartnerType values as they are written to a Parcel and printed. No named
 * constants are known, so a value's name is its decimal text; null is "null".
 */
public final class PartnerTypeUtil {
    private PartnerTypeUtil() {
    }

    public static String getName(Integer type) {
        return String.valueOf(type);
    }

    /** The value a {@link #getName} result stands for. */
    public static Integer fromName(String name) {
        return name == null || name.equals("null") ? null : Integer.valueOf(name);
    }
}
