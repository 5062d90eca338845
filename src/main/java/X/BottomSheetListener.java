package X;

/**
 * Observer of a screen's bottom sheets.
 */
public interface BottomSheetListener {
}
