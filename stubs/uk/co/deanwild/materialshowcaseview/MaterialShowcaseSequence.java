// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence),
// not served by Maven Central: showcases shown one after another; the position reached is kept
// under the sequence id (app.showcase.ShowcaseStatus), so a finished sequence is not shown again
// and an interrupted one goes on where it stopped. Skip ends the whole sequence.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.showcase.ShowcaseConfig;
import app.showcase.ShowcaseEventListener;
import app.showcase.ShowcaseStatus;

public class MaterialShowcaseSequence implements ShowcaseEventListener {

    public final Activity activity;
    public final ShowcaseStatus status;
    public final List<MaterialShowcaseView> items = new ArrayList<>();
    public ShowcaseConfig config;
    int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.status = new ShowcaseStatus(activity, sequenceId);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        if (config != null) {
            view.setConfig(config);
        }
        items.add(view);
        return this;
    }

    public void start() {
        if (status.isShown()) {
            return;
        }
        position = status.getStatus();
        showNext();
    }

    void showNext() {
        if (position >= items.size()) {
            status.markShown();
            return;
        }
        final MaterialShowcaseView view = items.get(position);
        view.listeners.add(this);
        view.skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.listeners.remove(MaterialShowcaseSequence.this);
                view.hide();
                status.markShown();
            }
        });
        view.show(activity);
    }

    @Override
    public void onShow(MaterialShowcaseView view) {
    }

    @Override
    public void onDismiss(MaterialShowcaseView view) {
        view.listeners.remove(this);
        position++;
        status.setStatus(position);
        showNext();
    }
}
