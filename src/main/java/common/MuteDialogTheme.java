/*
 * Each constant fixes six ARGB colours, in constructor order overlay, dialog, title, body, enabled
 * button and disabled button; the mute dialog's listeners read these fields, for example
 * buttonColor once OK is enabled.
 */
package common;

/**
 * The colours of the mute dialog, light and dark.
 */
public enum MuteDialogTheme {
    /**
     * Both themes share the same overlay colour; the other five differ.
     */
    LIGHT(0x99000000, 0xFFFFFFFF, 0xFF1C1E21, 0xFF65676B, 0xFF1877F2, 0xFFBCC0C4),
    DARK(0x99000000, 0xFF242526, 0xFFE4E6EB, 0xFFB0B3B8, 0xFF2D88FF, 0xFF4E4F50);

    public final int overlayColor;
    public final int dialogColor;
    public final int titleColor;
    public final int bodyColor;
    public final int buttonColor;
    public final int disabledButtonColor;

    MuteDialogTheme(int overlayColor, int dialogColor, int titleColor, int bodyColor, int buttonColor,
            int disabledButtonColor) {
        this.overlayColor = overlayColor;
        this.dialogColor = dialogColor;
        this.titleColor = titleColor;
        this.bodyColor = bodyColor;
        this.buttonColor = buttonColor;
        this.disabledButtonColor = disabledButtonColor;
    }
}
