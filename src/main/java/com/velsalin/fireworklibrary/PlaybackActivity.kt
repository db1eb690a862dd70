package com.velsalin.fireworklibrary

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.velsalin.fireworklibrary.databinding.FwFragmentFireworkPlayerBinding
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.views.BaseVideoViewFragment
import com.velsalin.fireworklibrary.views.FeedFactory
import com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// The SDK's full-screen player: a pager of the videos of the feed given by "feed_id", one full-bleed page each,
// opened at "poisition"; the feed's first page is loaded here when nobody loaded it before.
class PlaybackActivity : FragmentActivity() {

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feedId = intent.getIntExtra("feed_id", 0)
        val position = intent.getIntExtra("poisition", 0)
        val binding: FwFragmentFireworkPlayerBinding =
            DataBindingUtil.setContentView(this, R.layout.fw_fragment_firework_player)
        binding.playbackViewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        binding.lifecycleOwner = this
        // the arrows show the previous and the next video of the feed
        binding.prevIco.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.nextIco.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem + 1 }
        val feed = FeedFactory.getVideoFeed(feedId) ?: return
        scope.launch {
            if (feed.feedItems.isEmpty() && feed.getFeed(PAGE_SIZE) !is FeedResult.Feed) return@launch
            binding.viewPager.adapter = PageAdapter(feedId, feed.feedItems.size)
            binding.viewPager.currentItem = position
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private inner class PageAdapter(private val feedId: Int, private val count: Int) :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = count

        override fun getItem(position: Int): Fragment {
            val arguments = Bundle()
            arguments.putInt(BaseVideoViewFragment.ARG_FEED_ID, feedId)
            arguments.putInt(BaseVideoViewFragment.ARG_INDEX, position)
            return FullBleedVideoViewFragment().also { it.arguments = arguments }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
