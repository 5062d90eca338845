package detector;

/**
 * The settings an ANR detector is built with.
 */
public class ANRConfig {
}
