/*
 * Loads the device's videos off the main thread and hands them to the video list screen.
 * loadVideos wraps VideoLoader in a Single that runs on the io scheduler and is observed on the
 * main thread. Subscribing shows the progress bar; success replaces the activity's list, fills the
 * adapter and sets its listener; failure shows the empty view. Each callback casts view to
 * VideoActivity and its binding to VideoListBaseBinding, so the view given to the constructor has
 * to be that activity.
 */
package app.video.contract.impl;

import android.content.Context;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.media.VideoLoader;
import app.prefs.AppPrefs;
import app.ui.binding.VideoListBaseBinding;
import app.video.contract.VideoListPresenter;
import app.video.contract.VideoListView;
import app.video.listener.AdapterListenerImpl;
import app.video.model.VideoInfo;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class VideoListLoader implements VideoListPresenter {

    /**
     * Set in onSubscribe with the running load; nothing else here reads it.
     */
    public Disposable disposable;
    public final Context context;
    public final VideoListView view;

    public VideoListLoader(VideoListView view, Context context) {
        this.view = view;
        this.context = context;
        // Called for its effect; the returned instance is not kept.
        AppPrefs.getInstance(context);
    }

    public void loadVideos() {
        Context context = this.context;

        // The source the Single runs on the io thread.
        VideoLoader dataLoader = new VideoLoader(context);

        Single.create(dataLoader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {

                    @Override
                    public void onSubscribe(
                            Disposable d) {
                        VideoListLoader loader = VideoListLoader.this;
                        loader.disposable = d;
                        VideoListBaseBinding binding =
                                ((VideoListBaseBinding)
                                        ((VideoActivity) loader.view)
                                                .binding);
                        // Stays visible until onSuccess or onError hides it.
                        binding.pgLoad.setVisibility(View.VISIBLE);
                    }

                    // A failed load leaves the adapter untouched, shows the empty view and hides
                    // the progress bar.
                    @Override
                    public void onError(Throwable e) {
                        ((VideoActivity) VideoListLoader.this.view).showEmptyView();
                        ((VideoListBaseBinding)
                                ((VideoActivity) VideoListLoader.this.view).binding)
                                .pgLoad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        List videoList = (List) result;
                        VideoActivity activity = (VideoActivity) VideoListLoader.this.view;

                        // Show recycler view
                        ((VideoListBaseBinding) activity.binding).rvVideo
                                .setVisibility(View.VISIBLE);
                        ((VideoListBaseBinding) activity.binding).btPermission
                                .setVisibility(View.GONE);

                        if (activity.adapter != null || videoList != null) {
                            // The old list is emptied before the activity's reference moves to the
                            // new one.
                            List<VideoInfo> oldList = activity.videoList;
                            if (oldList != null) {
                                oldList.clear();
                            }
                            activity.videoList = videoList;
                            activity.adapter.setVideos(videoList);
                            // Set after the adapter has its rows, so VideoClickListener can reach
                            // the activity once a row is tapped.
                            activity.adapter.listener = new AdapterListenerImpl(
                                    activity
                            );
                        }

                        // No data row
                        if (videoList.size() == 0) {
                            // With zero videos the empty view is shown; otherwise it is hidden and
                            // the list stays visible.
                            activity.showEmptyView();
                        } else {
                            ((VideoListBaseBinding) activity.binding).viewEmpty
                                    .setVisibility(View.GONE);
                            ((VideoListBaseBinding) activity.binding).rvVideo
                                    .setVisibility(View.VISIBLE);
                        }

                        ((VideoListBaseBinding)
                                ((VideoActivity) VideoListLoader.this.view)
                                        .binding).pgLoad.setVisibility(View.GONE);
                    }
                });
    }
}
