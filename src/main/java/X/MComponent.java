package X;

/**
 * One component of a screen: where it stands on the screen, its size, the id tests find it by and
 * whether it shows.
 */
public class MComponent {
    public int absoluteX;
    public int absoluteY;
    public int width;
    public int height;
    public String testId;
    public boolean visible = true;

    public int getAbsoluteX() {
        return absoluteX;
    }

    public int getAbsoluteY() {
        return absoluteY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isVisibleForTests() {
        return visible && width > 0 && height > 0;
    }
}
