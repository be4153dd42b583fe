/*
 * RxJava observer that receives loaded audio models for the result screen and merges the first
 * model into the activity's list and its views.
 */
package app.result;

import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import app.audio.model.AudioModel;
import app.ui.binding.ResultBaseBinding;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ResultLoaderCallback implements SingleObserver {
    public final ResultActivity activity;

    public ResultLoaderCallback(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable th) {
        // Loading errors are ignored
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Keeping the subscription in the activity's disposables lets the activity cancel it.
        activity.disposables.add(disposable);
    }

    @Override
    public void onSuccess(Object o) {
        // An empty result changes nothing. Otherwise the first model becomes currentItem and
        // replaces the first list entry with the same filePath; if no entry matches, the list
        // stays unchanged.
        List<AudioModel> audioModels = (List<AudioModel>) o;
        if (!audioModels.isEmpty()) {
            activity.currentItem = audioModels.get(0);
            for (int i = 0; i < activity.audioItems.size(); i++) {
                AudioModel audioModel = activity.audioItems.get(i);
                if (audioModel.filePath.equals(activity.currentItem.filePath)) {
                    activity.audioItems.set(i, activity.currentItem);
                    break;
                }
            }
            // The total duration and size labels are refreshed from the loaded model, and an
            // exception from these view updates is only printed.
            try {
                activity.playlistController.setTotalDuration((int) activity.currentItem.duration);
                ((ResultBaseBinding) activity.binding).fileSizeView.setText(activity.currentItem.fileSize);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
