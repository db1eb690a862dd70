package com.pritalia.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prinedor.proxyclient.ProxyClient;
import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ScreenViews;
import com.pritalia.TestViews;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.liveShopping.LiveShoppingDetailsFragment;
import com.velsalin.fireworklibrary.FwSDKTestServer;
import com.velsalin.fireworklibrary.PlaybackActivity;
import com.velsalin.fireworklibrary.adapters.VideoFeedAdapter;
import com.velsalin.fireworklibrary.baya.ProductListFragment;
import com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment;
import com.velsalin.fireworkplayer.FireworkExoPlayer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MovablePipLiveShoppingTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("live");

    @Test
    public void launchShowsTheLiveStreamInThePipWhoseDetailsOpenItsPage() throws Exception {
        AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping());
        ContainerActivity container = AppScreens.open(null);
        MovablePipLiveShopping pip = container.findViewById(R.id.movable_pip_live_shopping);
        AppScreens.waitUntil(() -> pip.getVisibility() == View.VISIBLE);
        assertEquals("Spring fashion live", pip.binding.tvTitle.getText().toString());
        assertEquals("Watch now", pip.binding.tvWatchNow.getText().toString());
        assertEquals("See details", pip.binding.tvSeeDetails.getText().toString());

        pip.binding.tvSeeDetails.performClick();
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof LiveShoppingDetailsFragment);
        LiveShoppingDetailsFragment details = (LiveShoppingDetailsFragment) container.getCurrentFragment();
        assertEquals("Spring fashion live", details.tvTitle.getText().toString());
        AppScreens.waitUntil(() -> pip.getVisibility() == View.GONE);
    }

    @Test
    public void thePipHidesWhenTheLiveStreamFinishes() throws Exception {
        Path streams = new File(AppScreens.server.dataDir("lux"), "videostreams.json").toPath();
        byte[] given = Files.readAllBytes(streams);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String finishesAt = utc.format(new Date(System.currentTimeMillis() + 120_000));
        Files.write(streams, ("[{\"id\": \"vs9\", \"name\": \"Flash sale\", \"status\": \"active\", \"finishes_at\": \""
            + finishesAt + "\"}]").getBytes(StandardCharsets.UTF_8));
        try {
            AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping());
            ContainerActivity container = AppScreens.open(null);
            MovablePipLiveShopping pip = container.findViewById(R.id.movable_pip_live_shopping);
            AppScreens.waitUntil(() -> pip.getVisibility() == View.VISIBLE);
            assertEquals("Flash sale", pip.binding.tvTitle.getText().toString());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
            assertEquals(View.GONE, pip.getVisibility());
        } finally {
            Files.write(streams, given);
        }
    }

    /** The launch with the video SDK initialised on the screen's videos (the stream's playlist: 13 videos, the first with two products) */
    private static ContainerActivity openOnTheScreensVideos() throws Exception {
        Path videos = AppScreens.server.dataDir("video").toPath();
        try (Stream<Path> files = Files.walk(videos)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                FwSDKTestServer.INSTANCE.write(videos.relativize(file).toString(), new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
        FwSDKTestServer.INSTANCE.initializeSdk();
        AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasLiveShopping());
        ContainerActivity container = AppScreens.open(null);
        MovablePipLiveShopping pip = container.findViewById(R.id.movable_pip_live_shopping);
        AppScreens.waitUntil(() -> pip.getVisibility() == View.VISIBLE);
        return container;
    }

    @Test
    public void scrollingThePipsFeedToItsEndLoadsItsNextPage() throws Exception {
        MovablePipLiveShopping pip = openOnTheScreensVideos().findViewById(R.id.movable_pip_live_shopping);
        RecyclerView feed = pip.binding.carouselViewPIP.getRecyclerView();
        AppScreens.waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 10);

        feed.smoothScrollToPosition(9);
        AppScreens.waitUntil(() -> {
            ScreenViews.frame();
            return feed.getAdapter().getItemCount() == 13;
        });
        assertEquals("Video 13", ((VideoFeedAdapter) feed.getAdapter()).getItemAtIndex(12).getCaption());
    }

    /** Watch now on the PIP: the SDK's player on the stream's playlist, once it plays a video */
    private static PlaybackActivity watchThePipsStream() throws Exception {
        ContainerActivity container = openOnTheScreensVideos();
        MovablePipLiveShopping pip = container.findViewById(R.id.movable_pip_live_shopping);
        pip.binding.tvWatchNow.performClick();
        Intent player = shadowOf(container).getNextStartedActivity();
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, player).setup().get();
        AppScreens.waitUntil(() -> playedUrl(playback) != null);
        return playback;
    }

    /** The page of the player that plays */
    private static FullBleedVideoViewFragment playing(PlaybackActivity playback) {
        return playback.getSupportFragmentManager().getFragments().stream()
            .filter(page -> page instanceof FullBleedVideoViewFragment && page.isResumed())
            .map(page -> (FullBleedVideoViewFragment) page).findFirst().orElse(null);
    }

    /** The address of the video that the playing page plays, or null */
    private static String playedUrl(PlaybackActivity playback) {
        FullBleedVideoViewFragment page = playing(playback);
        FireworkExoPlayer player = page == null || page.getPlayerView() == null ? null
            : page.getPlayerView().findViewById(com.velsalin.fireworklibrary.R.id.player);
        if (player == null || player.getExoPlayer() == null || player.getExoPlayer().getCurrentMediaItem() == null) {
            return null;
        }
        return String.valueOf(player.getExoPlayer().getCurrentMediaItem().playbackProperties.uri);
    }

    @Test
    public void theProductCardOfThePlayedVideoOpensItsProductSheet() throws Exception {
        FullBleedVideoViewFragment page = playing(watchThePipsStream());

        page.requireView().findViewById(com.velsalin.fireworklibrary.R.id.product_image_container_view).performClick();
        AppScreens.waitUntil(() -> page.getChildFragmentManager().findFragmentByTag(ProductListFragment.TAG) != null);
        ProductListFragment sheet = (ProductListFragment) page.getChildFragmentManager().findFragmentByTag(ProductListFragment.TAG);
        List<String> texts = TestViews.texts(sheet.requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Linen shirt", "Straw hat")));
    }

    @Test
    public void theNextArrowPlaysTheNextVideo() throws Exception {
        PlaybackActivity playback = watchThePipsStream();
        assertEquals("http://127.0.0.1/s1.mp4", playedUrl(playback));

        playback.findViewById(com.velsalin.fireworklibrary.R.id.nextIco).performClick();
        AppScreens.waitUntil(() -> "http://127.0.0.1/s2.mp4".equals(playedUrl(playback)));
    }

    /** Watch now on the PIP of a live event whose playlist (pl-live) holds an active live stream (ls1), then a replay (ls2) */
    private static PlaybackActivity watchTheLiveStreams() throws Exception {
        Path streams = new File(AppScreens.server.dataDir("lux"), "videostreams.json").toPath();
        byte[] given = Files.readAllBytes(streams);
        Files.write(streams, ("[{\"id\": \"vs20\", \"name\": \"Live week\", \"status\": \"active\", \"featured\": true, "
            + "\"starts_at\": \"2026-01-10T15:00:00Z\", \"finishes_at\": \"2099-01-10T16:00:00Z\", \"channel_id\": \"ch1\", "
            + "\"playlist_id\": \"pl-live\"}]").getBytes(StandardCharsets.UTF_8));
        try {
            return watchThePipsStream();
        } finally {
            Files.write(streams, given);
        }
    }

    /** Lets the player play (the looper's clock and the network threads) until {@code condition} holds, at most a minute of playing */
    private static void playUntil(Callable<Boolean> condition) throws Exception {
        for (int step = 0; step < 600 && !Boolean.TRUE.equals(condition.call()); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("the player did not get there in a minute", condition.call());
    }

    @Test
    public void anActiveLiveStreamPlaysItsStreamAndItsChatInputSendsToItsChatList() throws Exception {
        PlaybackActivity playback = watchTheLiveStreams();
        assertEquals("http://127.0.0.1/live/ls1.m3u8", playedUrl(playback));
        View page = playing(playback).requireView();
        long start = System.currentTimeMillis();
        // the chat joins the stream's channel three seconds into the page
        playUntil(() -> System.currentTimeMillis() - start > 4000);

        page.findViewById(com.velsalin.fireworklibrary.R.id.tap_to_enter).performClick();
        EditText input = page.findViewById(com.velsalin.fireworklibrary.R.id.chat_input);
        input.requestFocus();
        AppScreens.idle();
        // the focused chat input shows the panel that edits the name the chat shows
        assertEquals(View.VISIBLE, page.findViewById(com.velsalin.fireworklibrary.R.id.edit_name).getVisibility());
        input.setText("Is the linen shirt in M?");
        AppScreens.idle();
        View send = page.findViewById(com.velsalin.fireworklibrary.R.id.chat_post);
        assertTrue(send.getVisibility() == View.VISIBLE && send.isEnabled());
        send.performClick();

        RecyclerView chat = page.findViewById(com.velsalin.fireworklibrary.R.id.recycler_view_chat);
        AppScreens.waitUntil(() -> ScreenViews.texts(chat).contains("Is the linen shirt in M?"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aReplayPlaysAndShowsItsStoredMessagesAsItReachesTheirTimes() throws Exception {
        String replay = "file://" + replayFile(30).getAbsolutePath();
        FwSDKTestServer.INSTANCE.write("videos/ls2.json", "{\"id\": \"ls2\", \"status\": \"replay\", \"replayUrl\": \"" + replay
            + "\", \"trailer\": {\"id\": \"t2\", \"caption\": \"Winter sale live\", \"videoType\": \"live_stream\", "
            + "\"videoFiles\": [{\"format\": \"hevc\", \"width\": 720, \"height\": 1280, \"fileUrl\": \"http://127.0.0.1/t2.mp4\"}]}}");
        PlaybackActivity playback = watchTheLiveStreams();
        playback.findViewById(com.velsalin.fireworklibrary.R.id.nextIco).performClick();
        AppScreens.waitUntil(() -> replay.equals(playedUrl(playback)));

        RecyclerView chat = playing(playback).requireView().findViewById(com.velsalin.fireworklibrary.R.id.recycler_view_chat);
        playUntil(() -> ScreenViews.texts(chat).contains("Welcome to the winter sale"));
        // a message sent in the same second shows with it
        assertTrue(ScreenViews.texts(chat).contains("See you at the shoe stand"));
        assertFalse(ScreenViews.texts(chat).contains("Last call on the boots"));
        playUntil(() -> ScreenViews.texts(chat).contains("Last call on the boots"));
    }

    /** A replay's file: {@code seconds} of 8 kHz A-law sound, which the host's player plays on the looper's clock (it has no decoder for it) */
    private static File replayFile(int seconds) throws Exception {
        int size = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
            .putInt(16).putShort((short) 6).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        File file = File.createTempFile("replay", ".wav");
        file.deleteOnExit();
        Files.write(file.toPath(), wav.array());
        return file;
    }
}
