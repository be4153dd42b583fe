/*
 * Loads local songs through LocalAudioLoader on the io scheduler and shows them in AudioFragment
 * on the main thread. The view must be that fragment, as every callback casts to it. onSubscribe
 * keeps the Disposable, shows the loading spinner and hides the list and button. onSuccess hands
 * the list to the player and the adapter and sets the header and footer, and both outcomes end
 * with showAudioList.
 */
package app.audio.presenter;

import android.content.Context;
import android.view.View;

import app.audio.contract.SongPresenter;
import app.audio.contract.SongView;
import app.base.BaseFragment;
import app.media.LocalAudioLoader;
import app.media.MediaUtils;
import app.menu.AudioFragment;
import app.ui.binding.ListScreenBaseBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

public class SongListPresenter implements SongPresenter {

    public SongView view;
    public Context context;
    public MediaUtils dataSource;

    public Disposable disposable;

    public SongListPresenter(SongView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadSongs() {
        dataSource = new MediaUtils();
        Single.create(new LocalAudioLoader(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // The cast fails with a ClassCastException if the view is any other
                        // SongView.
                        BaseFragment fragment = (AudioFragment) view;
                        ((ListScreenBaseBinding) fragment.binding).pbLoading.setVisibility(View.VISIBLE);
                        ((ListScreenBaseBinding) fragment.binding).recyclerView.setVisibility(View.GONE);
                        ((ListScreenBaseBinding) fragment.binding).button.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        List list = (List) o;
                        AudioFragment fragment = (AudioFragment) view;
                        // Player, adapter and stored list are updated only when the adapter
                        // exists.
                        if (fragment.audioAdapter != null) {
                            fragment.audioPlayer.loadAudios(list);
                            fragment.audioAdapter.setItems(list);
                            fragment.audioList = list;
                        }
                        // An empty list shows the footer and hides the header; a non-empty list
                        // hides the footer and leaves the header as it was.
                        if (list.size() == 0) {
                            fragment.binding.clFooter.setVisibility(View.VISIBLE);
                            fragment.binding.clHeader.setVisibility(View.GONE);
                        } else {
                            fragment.binding.clFooter.setVisibility(View.GONE);
                        }
                        ((AudioFragment) view).showAudioList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((AudioFragment) view).binding.clFooter.setVisibility(View.VISIBLE);
                        ((AudioFragment) view).showAudioList();
                    }
                });
    }
}
