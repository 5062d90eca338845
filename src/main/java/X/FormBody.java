/*
 * Holds the bytes a TextBuilder produced, tagged with the form body type.
 */
package X;

/**
 * A form-encoded request body.
 */
public final class FormBody {
    public final BodyType type = BodyTypes.FORM;
    public final byte[] content;

    public FormBody(TextBuilder builder) {
        this.content = builder.toByteArray();
    }
}
