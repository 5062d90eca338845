package shared;

/** A view that shows a loading indicator while a screen is on its way. */
public interface LoadingIndicator {
    void showLoading(LoadingRequest request);

    void hideLoading();
}
