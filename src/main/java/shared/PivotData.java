package shared;

/**
 * The pivot markers attached to a performance event.
 */
public class PivotData {
}
