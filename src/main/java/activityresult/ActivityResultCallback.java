package activityresult;

import android.content.Intent;

/**
 * Receives an activity's result for the given request code.
 */
public interface ActivityResultCallback {

    /**
     * 接收Activity返回的结果
     * 
     * @param requestcode 请求码
     * @param resultcode 结果码
     * @param data 返回的Intent数据
     */
    public void onActivityResult(int requestcode, int resultcode, Intent data);

}
