package X;

/**
 * Hosts the views of Garvoria screens; Garvoria's handlers act on it.
 */
public interface ViewHost {
}
