package internal;

/** Told when a bottom sheet has been hidden. */
public interface DismissCallback {
    void onDismiss();
}
