package com.pritalia.ui.fragment.smartart;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.viewmodel.SmartArtViewModel;
import com.pritalia.ui.widget.ParallaxScrollListView;
import com.prinedor.proxyclient.model.remote.Artwork;
import com.prinedor.proxyclient.model.remote.AudioArtwork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One work of the art walk: its picture, text and artist, its audio guide, and the way to it on the map
 */
public class SmartArtDetailsFragment extends URContainerFragment {

    @BindView(R.id.parallax_list)
    ParallaxScrollListView parallaxHeader;
    @BindView(R.id.sticky_actionbar)
    LinearLayout sticky_actionbar;
    @BindView(R.id.smartart_details_footer)
    LinearLayout mfooter;
    @BindView(R.id.smartart_details_play_button)
    ImageView mbutton;
    @BindView(R.id.smartart_details_seekbar)
    SeekBar mseekBar;

    private SmartArtViewModel smartArtViewModel;
    private Artwork artwork;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mseekBar.setProgress(mediaPlayer.getCurrentPosition());
                progressHandler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public String getTitle(Context context) {
        return getString("menu_smartArt");
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_smartart_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        smartArtViewModel = ViewModelProviders.of(this).get(SmartArtViewModel.class);
        smartArtViewModel.artworkLiveData.observe(this, this::showArtwork);
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        mfooter.setVisibility(View.GONE);
        if (getArguments() != null && getArguments().getString("id") != null) {
            showLoader();
            smartArtViewModel.loadSmartArtById(getArguments().getString("id"));
        }
    }

    private void showArtwork(Artwork artwork) {
        removeLoader();
        this.artwork = artwork;
        View header = LayoutInflater.from(getContext()).inflate(R.layout.smartart_details_header, parallaxHeader, false);
        ImageView image = header.findViewById(R.id.smartart_details_image);
        if (artwork.getImages() != null && !artwork.getImages().isEmpty()) {
            ImageUtils.loadImageIntoView(getContext(), image, artwork.getImages().get(0), 0);
        }
        ((TextView) header.findViewById(R.id.smartart_details_title)).setText(artwork.getTitle());
        ((TextView) header.findViewById(R.id.smartart_details_artist)).setText(artwork.getArtistName());
        ((TextView) header.findViewById(R.id.smartart_details_content)).setText(artwork.getContent());
        parallaxHeader.addHeaderView(header);
        parallaxHeader.setParallaxImageView(image);
        parallaxHeader.setAdapter(new ArrayAdapter<String>(getContext(), 0, new ArrayList<>()));
        mfooter.setVisibility(audio() != null ? View.VISIBLE : View.GONE);
    }

    /** The audio guide in the device's language, else the first one. */
    private AudioArtwork audio() {
        if (artwork == null || artwork.getAudios() == null || artwork.getAudios().isEmpty()) {
            return null;
        }
        for (AudioArtwork audio : artwork.getAudios()) {
            if (Locale.getDefault().getLanguage().equals(audio.getLanguage())) {
                return audio;
            }
        }
        return artwork.getAudios().get(0);
    }

    @OnClick(R.id.smartart_details_play_button)
    void playClick() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mbutton.setImageResource(android.R.drawable.ic_media_play);
            return;
        }
        if (mediaPlayer == null) {
            AudioArtwork audio = audio();
            if (audio == null) {
                return;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            try {
                mediaPlayer.setDataSource(audio.getUrl());
                mediaPlayer.setOnPreparedListener(mp -> {
                    prepared = true;
                    mseekBar.setMax(mp.getDuration());
                    mp.start();
                    mbutton.setImageResource(android.R.drawable.ic_media_pause);
                    progressHandler.post(progressUpdate);
                });
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mp.release();
                    mediaPlayer = null;
                    prepared = false;
                    progressHandler.removeCallbacks(progressUpdate);
                    mbutton.setImageResource(android.R.drawable.ic_media_play);
                    return true;
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            mseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser && mediaPlayer != null) {
                        mediaPlayer.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                mbutton.setImageResource(android.R.drawable.ic_media_play);
                mseekBar.setProgress(0);
            });
        }
        if (!prepared) {
            return;
        }
        mediaPlayer.start();
        mbutton.setImageResource(android.R.drawable.ic_media_pause);
        progressHandler.post(progressUpdate);
    }

    @OnClick(R.id.smartart_details_map_button)
    void mapClick() {
        if (artwork == null || artwork.getLocations() == null || artwork.getLocations().isEmpty()) {
            return;
        }
        VMEContainerFragment mapFragment = new VMEContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MAP_PLACE_KEY", artwork.getLocations().get(0));
        mapFragment.setArguments(bundle);
        ((ContainerActivity) getActivity()).changeMainFragment(mapFragment, true, false);
    }

    @Override
    public void onDestroyView() {
        progressHandler.removeCallbacks(progressUpdate);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
        super.onDestroyView();
    }
}
