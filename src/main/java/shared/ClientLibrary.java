package shared;

/**
 * The client library a performance marker was logged through.
 */
public class ClientLibrary {
}
