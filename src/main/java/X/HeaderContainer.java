package X;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

/** Holds a grid header and measures it to the grid's full inner width, not one column's. */
public class HeaderContainer extends FrameLayout {
    private final GridView grid;

    public HeaderContainer(Context context, GridView grid) {
        super(context);
        this.grid = grid;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        if (width > 0) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
