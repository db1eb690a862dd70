/*
 * Builds a tappable map-popup cell for either a news item or a center offer, each path opening its
 * own detail fragment in the container activity. The news constructor only loads the visual into
 * the smartmap_offer layout. The offer constructor fills the cell_offers layout and gets its data
 * manager from the activity component. It sets the heart from the connected user's bookmarks and
 * toggles it through the data manager, using the response status to update the UI. Users who are
 * not connected are sent to the login activity with the bookmark attached, and an eligibility
 * badge is coloured when the offer has one.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.News;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEPlanFragment;
import com.pritalia.ui.fragment.news.NewsDetailFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import javax.inject.Inject;

import rx.Subscriber;

public class SmartMapOfferView extends LinearLayout {

	/**
	 * Set only by the inject call in the offer constructor; the other constructors leave it null,
	 * and only the offer bookmark listener reads it.
	 */
	@Inject
	DataManager mDataManager;

	private SharedPreferences settings;

	/**
	 * Inflates no layout and sets no listeners, so the cell stays empty.
	 */
	public SmartMapOfferView(Context context) {
		super(context);
	}

	public SmartMapOfferView(final ContainerActivity activity, final News news) {
		super(activity);
		inflate(activity, R.layout.smartmap_offer, this);

		ImageUtils.loadImageIntoView(activity, (ImageView) findViewById(R.id.offer_img), news.getVisual());

		setOnClickListener(v -> {
			final NewsDetailFragment newsDetailedFragment = new NewsDetailFragment();
			final Bundle bundle = new Bundle();
			bundle.putSerializable("NEWS_ID_KEY", news.getId());
			newsDetailedFragment.setArguments(bundle);
			activity.changeMainFragment(newsDetailedFragment, true, true);
		});


	}

	public SmartMapOfferView(final ContainerActivity activity, final VMEPlanFragment vmeView, final CenterOffer offer) {
		super(activity);
		inflate(activity, R.layout.cell_offers, this);

		// Must run before any bookmark tap, since that listener calls mDataManager.
		activity.activityComponent().inject(this);

		findViewById(R.id.offer_logo).setVisibility(GONE);

		final TextView storeName = (TextView) findViewById(R.id.offer_store);
		final TextView sticker = (TextView) findViewById(R.id.offer_sticker);
		final TextView teaser = (TextView) findViewById(R.id.offer_teaser);
		final LinearLayout fidCell = (LinearLayout) findViewById(R.id.offer_fid);
		final ImageView fidPicto = (ImageView) findViewById(R.id.offer_fid_picto);
		final TextView fidText = (TextView) findViewById(R.id.offer_fid_text);
		final ImageView bookmark = (ImageView) findViewById(R.id.offer_bookmark);

		// Stays false when the plan fragment is detached or no user is connected.
		boolean fav = false;
		if (vmeView.getActivity() != null) {
			settings = vmeView.getActivity().getSharedPreferences("offersPreferences", Context.MODE_PRIVATE);

			if (ContainerActivity.isUserConnected()) {
				if (ContainerActivity.getUser_2().isBookmarked(offer.getId())) {
					fav = true;
				}
			}
		}

		// The state is kept on the offer so the click listener reads it at tap time, not the value
		// captured here.
		offer.setFavorite(fav);

		bookmark.setImageResource(fav ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
		bookmark.setOnClickListener(v -> {
			final Bookmark bookmark1 = new Bookmark("offer", offer.getId(), offer.getGenericName());

			if (ContainerActivity.isUserConnected()) {
				// offer.isFavorite() is read on each tap, so it reflects the state set by the
				// previous response.
				mDataManager.switchBookmark(bookmark1, offer.isFavorite(), activity)
						.subscribe(new Subscriber<OrchestratorResponse>() {
							@Override
							public void onCompleted() {
								// ignore
							}

							@Override
							public void onError(Throwable throwable) {
								// ignore
							}

							@Override
							public void onNext(OrchestratorResponse orchestratorResponse) {

								// Status 201 is treated as added and 204 as removed; any other
								// status leaves heart, offer and user bookmarks unchanged.
								if (orchestratorResponse.getStatus() == 201) {
									offer.setFavorite(true);
									bookmark.setImageResource(R.drawable.heart_36px);
									activity.showBookmarkedBanner("offer");
									ContainerActivity.getUser_2().addBookmark(bookmark1);
									// The analytics label is the retailer name when non-empty,
									// otherwise the offer title.
									Analytics.getInstance(activity).bookmarkUsage("offers", StringUtils.isNotEmpty(offer.getStore().getRetailerName()) ? offer.getStore().getRetailerName() : offer.getTitle(), offer.getSticker());
								} else {
									if (orchestratorResponse.getStatus() == 204) {
										offer.setFavorite(false);
										bookmark.setImageResource(R.drawable.heart_empty_36px);
										ContainerActivity.getUser_2().removeBookmark(offer.getId());
									}
								}
							}
						});

			} else {
				// With the fragment detached, a tap from a user who is not connected does nothing.
				if (vmeView.getActivity() != null) {
					final Intent intent = new Intent(vmeView.getActivity(), LoyaltyActivity.class);
					intent.putExtra("prehomeReason", "prehomeLogin");
					intent.putExtra("ORIGIN",
							"fromDiscover");
					final Gson gson = new Gson();
					// The bookmark travels as JSON under "bookmarkToSave" so the login activity
					// can receive it.
					final String jsonStr = gson.toJson(bookmark1);
					intent.putExtra("bookmarkToSave", jsonStr);
					// The heart is filled and the offer marked favourite before login completes,
					// and the result arrives under request code 128.
					bookmark.setImageResource(R.drawable.heart_36px);
					offer.setFavorite(true);
					vmeView.getActivity().startActivityForResult(intent, 128);
					vmeView.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
				}
			}
		});

		storeName.setText(offer.getStore().getName());
		final String stickerStr = offer.getSticker();
		// An empty sticker falls back to the search_offer string.
		sticker.setText(StringUtils.isEmpty(stickerStr) ? activity.getString(R.string.search_offer) : stickerStr);
		teaser.setText(Utils.fromHtml(offer.getTeaser()));

		// A null eligibility or code ALL hides the badge; codes other than LOYALTY and WORKER
		// leave the inflated visibility as is.
		if (offer.getEligibility() == null || offer.getEligibility().getCode() == EligibilityType.ALL.getCode()) {
			fidCell.setVisibility(View.GONE);
		} else {
			if (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode() || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode()) {
				fidCell.setVisibility(View.VISIBLE);
				fidCell.setVisibility(View.VISIBLE);
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse,
				// such as one missing the leading '#'.
				final int color = Color.parseColor(offer.getEligibility().getColor());
				fidPicto.setColorFilter(color);
				fidText.setTextColor(color);
				fidText.setText(offer.getEligibility().getName());
				sticker.setTextColor(color);
				// WORKER is chosen only for the worker code, and every other code reaching here
				// maps to LOYALTY.
				final EligibilityType type = offer.getEligibility().getCode() == EligibilityType.WORKER.getCode() ? EligibilityType.WORKER : EligibilityType.LOYALTY;
				fidCell.setContentDescription(type.toString());
			}
		}
		setOnClickListener(v -> {
			// The plan's navigation is cleared and the fragment marked hidden before the main
			// fragment is swapped.
			vmeView.deleteNavigation();
			vmeView.setFragmentDisplayed(false);
			final URContainerFragment offerDetailedFragment = new OffersDetailFragment();
			final Bundle bundle = new Bundle();
			bundle.putString("OFFERS_ID_KEY", offer.getId());
			bundle.putBoolean("OFFER_HIDE_LOCATION", true);
			offerDetailedFragment.setArguments(bundle);
			activity.changeMainFragment(offerDetailedFragment, true, true);
		});

	}
}
