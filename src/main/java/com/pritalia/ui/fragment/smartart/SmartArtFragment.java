/*
 * Shows a list of artworks and opens a details screen for the one tapped. onCreate gets the view
 * model and registers an observer on its artworks list. afterSetContentView binds mlist with
 * ButterKnife and only then asks the view model to load, and the observer writes to mlist. Each
 * emitted list gets a new adapter and a new item click listener, so the drawn rows and the tap
 * handling both index that same list.
 */
package com.pritalia.ui.fragment.smartart;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.viewmodel.SmartArtViewModel;
import com.prinedor.proxyclient.model.remote.Artwork;

import java.util.List;

public class SmartArtFragment extends URContainerFragment {
    /**
     * Assigned by ButterKnife.bind in afterSetContentView, so it is null until the layout has been
     * set.
     */
    @BindView(R.id.smartart_list)
    ListView mlist;
    private SmartArtViewModel smartArtViewModel;

    @Override
    public String getTitle(Context context) {
        return getString("menu_smartArt");
    }

    public SmartArtFragment() {
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_smartart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        smartArtViewModel = ViewModelProviders.of(this).get(SmartArtViewModel.class);
        initArtwork();
    }

    private void initArtwork() {
        // Runs on every emission and replaces both the adapter and the click listener, so nothing
        // keeps a reference to an older list.
        Observer<List<Artwork>> artObserver = arts -> {
            mlist.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return arts.size();
                }

                @Override
                public Object getItem(int position) {
                    // getItem returns null and getItemId returns 0 for every row; getView and the
                    // click listener read arts by position instead.
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled row is reused as is; otherwise a new one is inflated with no
                    // parent, and all children are looked up again below either way.
                    if (convertView == null) {
                        convertView = getActivity().getLayoutInflater().inflate(R.layout.smartart_item, null);
                    }
                    Artwork artwork = arts.get(position);
                    View layout = convertView.findViewById(R.id.smartart_item_layout);
                    ImageView img = (ImageView) convertView.findViewById(R.id.smartart_item_img);
                    TextView title = (TextView) convertView.findViewById(R.id.smartart_item_title);
                    TextView artist = (TextView) convertView.findViewById(R.id.smartart_item_artist);
                    ImageView art_number = (ImageView) convertView.findViewById(R.id.smartart_item_art_number);

                    ImageUtils.resizeImageViewHeight(img, 640, 440);
                    ImageUtils.loadImageIntoView(getActivity(), img, artwork.getHeader(), R.drawable.blank);
                    // Logs the header value for each row that is drawn.
                    Log.d("SmartArtFragment", artwork.getHeader());

                    title.setText(artwork.getTitle());
                    artist.setText(artwork.getArtistName());
                    // The badge background is decoded from resources for every row drawn, then
                    // passed to cutStringFromBitmap with the order as text; for example, order 7
                    // gives the string "7".
                    Bitmap bim = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.artwork_number_bg);
                    bim = ImageUtils.cutStringFromBitmap(bim, String.valueOf(artwork.getOrder()));
                    art_number.setImageBitmap(bim);

                    return convertView;
                }
            });

            // Only the artwork id goes to the details fragment, under the "id" argument key.
            mlist.setOnItemClickListener((parent,
                                          view,
                                          position,
                                          id) -> {
                Artwork artwork = arts.get(position);
                SmartArtDetailsFragment detailsFragment = new SmartArtDetailsFragment();
                Bundle args = new Bundle();
                args.putString("id", artwork.getId());
                detailsFragment.setArguments(args);
                ((ContainerActivity) getActivity()).changeMainFragment(detailsFragment, true);
            });
        };
        // Passing this fragment as the lifecycle owner ties the observer's delivery to the
        // fragment's lifecycle.
        smartArtViewModel.artworksListLiveData.observe(this, artObserver);
    }

    @Override
    protected void afterSetContentView() {
        ContainerActivity containerActivity = ((ContainerActivity) getActivity());
        containerActivity.setToolbarTransparency(255);
        ButterKnife.bind(this, getMainLayout());
        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_ARTWALK, "art walk");
        setHasOptionsMenu(true);
        // Loading starts only after bind, so mlist is set by the time the observer receives a
        // list.
        smartArtViewModel.loadSmartArts();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is null-checked; when present, the search action is hidden on this screen.
        if (menu != null) {
            menu.findItem(R.id.actionbar_search).setVisible(false);
        }
    }
}
