package shared;

/**
 * Data attached to an intermediate point. It must be locked (made final) before it is stored.
 */
public class PointData {
    public boolean locked;

    public void lock() {
        locked = true;
    }
}
