package app.model;

// A catch-up day tab: label "MMM dd", id = date "yyyy-MM-dd".
public class DayEntry extends TabItem {
    public DayEntry(String label, String date) {
        super(date, label);
    }
}
