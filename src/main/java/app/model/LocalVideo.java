package app.model;

// A video found in MediaStore.
public class LocalVideo {
    public String title;
    public String path;
}
