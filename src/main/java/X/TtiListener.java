package X;

/**
 * Hears that media of a TTI phase started loading.
 */
public interface TtiListener {
    void onMediaLoadStarted(MediaType mediaType, short phase);
}
