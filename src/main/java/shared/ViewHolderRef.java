package shared;

/** A list cell's image, kept so that a tap on it can load the image again. */
public class ViewHolderRef {
    public ViewPair pair;

    public ViewHolderRef(ViewPair pair) {
        this.pair = pair;
    }
}
