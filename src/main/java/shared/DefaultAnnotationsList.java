package shared;

/**
 * The annotations list events start with, sized for the given number of annotations.
 */
public class DefaultAnnotationsList extends AnnotationsList {
    public DefaultAnnotationsList(int capacity) {
        super(capacity);
    }
}
