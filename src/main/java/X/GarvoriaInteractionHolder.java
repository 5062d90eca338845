package X;

/**
 * The interactor published at Garvoria initialization.
 */
public final class GarvoriaInteractionHolder {
    public static GarvoriaInteractor interactor;

    private GarvoriaInteractionHolder() {
    }
}
