package shared;

import java.util.ArrayList;

/**
 * The metadata entries of a performance event, in the order they were added.
 */
public class MetadataList extends ArrayList<Object> {
}
