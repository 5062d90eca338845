package X;

/** A view tree built in code by its constructor; getView hands back the tree's root. */
public interface LayoutBinder extends common.LayoutBinder {
}
