/* Stand-in for the Google Mobile Ads SDK API (20.x) that the served play-services-ads 19.0.1 lacks: loads no ad. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
