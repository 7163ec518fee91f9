// Stand-in for Android-Skin-Loader (cn.feng.skin.manager.base.BaseSkinActivity), which has no
// Maven artifact: an activity drawn with the app's own resources (no skin package is loaded here).
package cn.feng.skin.manager.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSkinActivity extends AppCompatActivity {
}
