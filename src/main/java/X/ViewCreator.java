package X;

/** A view tree built in code by its constructor; createView hands back the tree's root. */
public interface ViewCreator extends ViewBinder {
}
