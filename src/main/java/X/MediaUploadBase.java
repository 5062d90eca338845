package X;

/**
 * What every media upload carries: its title, the encoding it was made with, and whether it is
 * already uploaded.
 */
public class MediaUploadBase {
    public String title;
    public String encodingName;
    public boolean isUploaded;
}
