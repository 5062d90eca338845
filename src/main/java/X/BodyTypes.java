package X;

/**
 * The request body types the app sends.
 */
public final class BodyTypes {
    public static final BodyType FORM = new BodyType("application/x-www-form-urlencoded");
    public static final BodyType JSON = new BodyType("application/json; charset=utf-8");

    private BodyTypes() {
    }
}
