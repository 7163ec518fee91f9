/*
 * Lists the display phases: Show and Dismiss, each with its in-progress form.
 */
package app.transition;

public enum DisplayPhase {
	Show, Showing, Dismiss, Dismissing
}
