package shared;

/**
 * The extension for views drawn by the glyph module.
 */
public final class GlyphExtension {
    public static final ExtensionKey KEY = new ExtensionKey("glyph", GlyphHandler.class);

    private GlyphExtension() {
    }
}
