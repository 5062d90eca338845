package X;

/**
 * Receives the outcome of a payload fetch: the parsed payload, or the reason it failed.
 */
public interface PayloadCompletion {
    void onSuccess(Object payload);

    void onFailure(Throwable error);
}
