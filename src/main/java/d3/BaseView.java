package d3;

/**
 * The view side of the MVP bases: an activity or fragment its presenter is attached to.
 */
public interface BaseView {
}
