// Stand-in for the showcase animation style of the MaterialShowcaseView fork (animation.AnimationStyle),
// not served by Maven Central: how a showcase appears.
package animation;

public enum AnimationStyle {
    FADE
}
