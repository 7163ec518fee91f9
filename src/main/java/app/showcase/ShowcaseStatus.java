/*
 * Stores a status int per showcase id in the material_showcaseview_prefs shared preferences, under
 * the key "status_" plus the id. isShown compares the stored value with shownStatus (-1). Entries
 * that were never written, or that were reset, read as defaultStatus (0). Instance methods need
 * the context, so none may run after releaseContext.
 */
package app.showcase;

import android.content.Context;
import android.content.SharedPreferences;

public class ShowcaseStatus {
	// Stored status of a showcase that has not been marked as shown (0)
	public static int defaultStatus;
	public static int shownStatus;
	public String showcaseId;
	public Context context;

	static {
		shownStatus = -1;
	}

	public ShowcaseStatus(Context context, String showcaseId) {
		super();
		this.showcaseId = null;
		this.context = context;
		this.showcaseId = showcaseId;
	}

	public static void resetStatus(Context context, String showcaseId) {
		// Mode 0 is Context.MODE_PRIVATE. apply updates memory at once and writes to disk
		// asynchronously.
		SharedPreferences sharedPreferences = context.getSharedPreferences("material_showcaseview_prefs", 0);
		sharedPreferences.edit().putInt("status_" + showcaseId, defaultStatus).apply();
	}

	public void releaseContext() {
		this.context = null;
	}

	public int getStatus() {
		SharedPreferences sharedPreferences = this.context.getSharedPreferences("material_showcaseview_prefs", 0);
		return sharedPreferences.getInt("status_" + this.showcaseId, defaultStatus);
	}

	public boolean isShown() {
		return this.getStatus() == shownStatus;
	}

	public void reset() {
		resetStatus(this.context, this.showcaseId);
	}

	public void markShown() {
		this.setStatus(shownStatus);
	}

	public void setStatus(int status) {
		SharedPreferences sharedPreferences = this.context.getSharedPreferences("material_showcaseview_prefs", 0);
		sharedPreferences.edit().putInt("status_" + this.showcaseId, status).apply();
	}
}
