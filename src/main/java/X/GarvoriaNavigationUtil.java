package X;

/**
 * Navigation between Garvoria screens. The int argument is unused; callers pass 0.
 */
public final class GarvoriaNavigationUtil {
    public GarvoriaNavigationUtil(int unused) {
    }
}
