// Stand-in for Android-Skin-Loader (cn.feng.skin.manager.base.BaseSkinFragment), which has no
// Maven artifact: a fragment drawn with the app's own resources (no skin package is loaded here).
package cn.feng.skin.manager.base;

import androidx.fragment.app.Fragment;

public class BaseSkinFragment extends Fragment {
}
