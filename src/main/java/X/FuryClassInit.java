package X;

/**
 * Reading $redex_init_class loads Fury's classes ahead of their first use.
 */
public final class FuryClassInit {
    public static final FuryClassInit $redex_init_class = new FuryClassInit();

    private FuryClassInit() {
    }
}
