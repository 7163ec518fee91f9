/*
 * Enumerates the four edges: left, right, top and bottom.
 */
package app.transition;

public enum Edge {
	Left, Right, Top, Bottom
}
