package app.list2;

/**
 * One row of ItemAdapter: rows are told apart by key; the other fields are shown.
 */
public class ListItem {
    private final String key, title, start, end, value, detail;

    public ListItem(String key, String title, String start, String end, String value, String detail) {
        this.key = key;
        this.title = title;
        this.start = start;
        this.end = end;
        this.value = value;
        this.detail = detail;
    }

    public String getKey() { return key; }
    public String getTitle() { return title; }
    public String getStart() { return start; }
    public String getEnd() { return end; }
    public String getValue() { return value; }
    public String getDetail() { return detail; }
}
