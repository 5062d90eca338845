package X;

/**
 * The settings a SIGQUIT-based ANR detector is built with.
 */
public class SigquitConfig {
}
