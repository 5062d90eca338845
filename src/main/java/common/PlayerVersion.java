package common;

/**
 * Which view the player renders into.
 */
public enum PlayerVersion {
    TEXTURE,
    SURFACE
}
