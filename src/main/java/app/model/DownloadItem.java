package app.model;

// A saved download: title and url as stored; name matches the file in the temp folder, path is that file.
public class DownloadItem {
    public String title;
    public String url;
    public String name;
    public String path;
}
