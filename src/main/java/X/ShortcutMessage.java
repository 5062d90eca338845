package X;

/**
 * A message to the server about a home screen shortcut.
 */
public class ShortcutMessage extends LiteMessage {
    public ShortcutMessage(int type) {
        super(type);
    }
}
