package common;

/**
 * A change of a video's sound.
 */
public enum SoundEvent {
    MUTED,
    UNMUTED
}
