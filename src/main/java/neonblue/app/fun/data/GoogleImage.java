/*
 * Holds one image result's title, link, size and thumbnail, all as strings.
 */
package neonblue.app.fun.data;

public class GoogleImage {
    public String title;
    public String link;
    public String width;
    public String height;
    public String thumbnail;
}
