package android.support.v4.b;

/**
 * Stand-in for a type of the old support library that is known here only by its shrunk name;
 * the refresh button accepts it as a listener and ignores it.
 */
public abstract class w {
}
