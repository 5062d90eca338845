package X;

/**
 * A Garvoria screen made by LiteGarvoriaManager.newGarvoriaScreen.
 */
public interface GarvoriaScreen {
}
