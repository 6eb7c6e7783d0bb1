/*
 * Holds one actor's profile fields, as Profile fills them from the act table.
 */
package neonblue.app.fun.girlact;

public class GroupInfo {
	public String gubun;
	public String artid;
	public String name;
	public String thum;
	public String link;
	public String link2;
	public String dis;
	public String content;
	public String job;
	public String birth;
	public String agency;
	public int rank;
}
