/*
 * Open and closed panel states, plus their in-progress transitions.
 */
package app.transition;

public enum PanelState {
	Open, Close, Opening, Closing
}
