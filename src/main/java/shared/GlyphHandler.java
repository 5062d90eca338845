package shared;

/**
 * Handles the views drawn by the glyph module; registered only while that module is loaded.
 */
public final class GlyphHandler {
    private GlyphHandler() {
    }
}
