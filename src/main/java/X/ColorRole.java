package X;

/** What a colour is used for; ColorResolver gives its value in the current theme. */
public enum ColorRole {
    PRIMARY_TEXT,
    SURFACE_BACKGROUND
}
