/*
 * Holds one named external link for an actor.
 */
package neonblue.app.fun.girlact;

public class GroupSite {
	public String name;
	public String link;
}
