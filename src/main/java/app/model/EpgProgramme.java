package app.model;

// One EPG programme; start/end "yyyy-MM-dd HH:mm:ss", title Base64, hasArchive 1 = catch-up available.
public class EpgProgramme {
    public String start;
    public String end;
    public String title;
    public int hasArchive;
}
