/*
 * Runs WheelView actions on this handler's looper thread, chosen by message code: 1000 redraws the
 * view, 2000 starts a fling scroll and 3000 reports the selected item. Other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
	public final WheelView wheelView;

	public WheelHandler(WheelView wheelView) {
		super();
		this.wheelView = wheelView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 1000:
				this.wheelView.invalidate();
				break;
			case 2000:
				this.wheelView.smoothScroll(WheelView.ACTION.FLING);
				break;
			case 3000:
				this.wheelView.onItemSelected();
				break;
			default:
				break;
		}
	}
}
