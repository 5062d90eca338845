package shared;

/** Drives what a loading indicator view shows. */
public interface LoadingController {
}
