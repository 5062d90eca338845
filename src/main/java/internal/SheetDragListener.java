package internal;

/** Links a draggable sheet body to the SheetView it is shown in. */
public class SheetDragListener {
    public final SheetView sheetView;

    public SheetDragListener(SheetView sheetView) {
        this.sheetView = sheetView;
    }
}
