// Stand-in for AndroidAutoSize's CustomAdapt: a screen's design size and axis. Nothing scales the
// density here; the interface only carries the two values the screens give.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
