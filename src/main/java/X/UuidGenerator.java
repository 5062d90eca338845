/*
 * Makes new ids from UUID.randomUUID, a fresh random id on each call.
 */
package X;

import java.util.UUID;

/**
 * Makes random ids.
 */
public final class UuidGenerator {
    private UuidGenerator() {
    }

    public static UUID generate() {
        return UUID.randomUUID();
    }
}
