/*
 * Plain holder for one movie or role entry; every field, dates and year included, is a public
 * string with no parsing or checks.
 */
package neonblue.app.fun.data;

public class MovieInfo {
    public String title;
    public String sectionid;
    public String itemid;
    public String link;
    public String image;
    public String genre;
    public String release_date;
    public String release_status;
    public String admission;
    public String is_past;
    public String character;
    public String serviceid;
    public String start_date;
    public String role;
    public String year;
    public String end_date;
}
