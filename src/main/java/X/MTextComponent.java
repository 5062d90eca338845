/*
 * A screen component that also holds a string of text.
 */
package X;

public class MTextComponent extends MComponent {
    public String text;

    public String getText() {
        return text;
    }
}
