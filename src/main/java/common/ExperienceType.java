package common;

/**
 * An experience a browser context may offer; value is its name in JSON. No constant is known to
 * this build (none is named in the code), so a list of them is always empty here.
 */
public enum ExperienceType {
    ;

    public final String value;

    ExperienceType(String value) {
        this.value = value;
    }
}
