package X;

/**
 * A full-screen video view.
 */
public interface _1TS {
}
