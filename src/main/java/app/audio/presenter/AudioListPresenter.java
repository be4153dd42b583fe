/*
 * Loads every audio file through AllAudioLoader on the io scheduler and applies the result to
 * AudioActivity on the main thread. The view passed in must be an AudioActivity, since every
 * callback casts to it. onSubscribe keeps the Disposable and shows the list progress bar.
 * onSuccess fills the adapter, stores the list and toggles the empty-state content, onError shows
 * that content, and both end by hiding the progress bar.
 */
package app.audio.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.audio.contract.AudioPresenter;
import app.audio.contract.AudioView;
import app.audio.listeners.AudioRefreshRunnable;
import app.media.AllAudioLoader;
import app.media.MediaUtils;
import app.ui.binding.AdScreenBaseBinding;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public class AudioListPresenter implements AudioPresenter {

    public final AudioView view;
    public final Context context;

    /**
     * Holds the subscription of the most recent load, set in onSubscribe.
     */
    public Disposable disposable;

    public AudioListPresenter(AudioView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadAudios() {
        // A new MediaUtils is made on each call and handed to the loader with the context.
        MediaUtils dataSource = new MediaUtils();


        Single.create(new AllAudioLoader(dataSource, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        ((AudioActivity) view).binding.pbList.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        List list = (List) o;
                        AudioActivity activity = (AudioActivity) view;
                        // Both must be non-null for the list to be shown; without an adapter,
                        // neither the adapter nor audioList is updated.
                        if (activity.adapter != null && list != null) {
                            ((AdScreenBaseBinding) activity.binding).recyclerView.setVisibility(View.VISIBLE);
                            activity.binding.btActionButton.setVisibility(View.GONE);
                            // The title is shown only in adapter mode 1; in other modes its
                            // visibility is left unchanged.
                            if (activity.adapter.mode == 1) activity.binding.tvTitle.setVisibility(View.VISIBLE);
                            activity.adapter.setItems(list);
                            // Posted so the refresh runs after this callback returns, once
                            // setItems has taken the new list.
                            new Handler(Looper.getMainLooper()).post(new AudioRefreshRunnable(activity));
                            activity.audioList = list;
                        }
                        // searchResults is replaced only when a search list already exists.
                        if (activity.searchResults != null) {
                            activity.searchResults = list;
                        }
                        // Example: a null or empty list shows clContent as the empty state, while
                        // a list of 3 items hides it.
                        if (list != null && list.size() != 0) {
                            activity.binding.clContent.setVisibility(View.GONE);
                        } else {
                            activity.binding.clContent.setVisibility(View.VISIBLE);
                        }
                        ((AudioActivity) view).binding.pbList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((AudioActivity) view).binding.clContent.setVisibility(View.VISIBLE);
                        ((AudioActivity) view).binding.pbList.setVisibility(View.GONE);
                    }
                });
    }

}
