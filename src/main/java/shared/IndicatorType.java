package shared;

/** The kind of loading indicator to show. */
public enum IndicatorType {
    HORIZONTAL_BAR,
    SPINNER
}
