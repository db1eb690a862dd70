/*
 * Shows a mall information page: a header picture, the address and phone, a grid of up to eight
 * submenu tiles taken from the homepage data, and a footer of legal links. afterSetContentView
 * binds the views, reads the homepage and configuration from the ProxyClient singleton, and then
 * builds the menu and footer. onResume attaches a scroll listener that stores scrollY and calls
 * updateHeader, which fades the toolbar in and the logo and centre name out as the page scrolls.
 * onStop puts the toolbar back to opaque and non-overlay. Tapping the phone or address opens the
 * dialer or a map app, and long-pressing either one copies its text.
 */
package com.pritalia.ui.fragment.yourMall;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentYourMallBinding;
import com.pritalia.databinding.HomeFidBannerItemHalfBinding;
import com.pritalia.databinding.HomeFidBannerItemOneThirdBinding;
import com.pritalia.datas.Centre;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MenuUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.AppHomepage;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.Text;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the view of your mall fragment
 */
public class YourMallFragment extends URContainerFragment{

    /**
     * Elevation given to each menu tile root through setElevation, which the view API reads as
     * pixels.
     */
    private static final int MENU_ELEVATION = 6;
    /**
     * Fallback height in pixels that updateHeader uses while the logo has not been measured and
     * getHeight() returns 0; half of it is the fallback for the centre name.
     */
    private static final int DEFAULT_BACKGROUND_HEIGHT = 500;

    @BindView(R.id.your_mall_center_name) TextView yourMallCenterName;
    @BindView(R.id.your_mall_coord) TextView yourMallCoord;
    @BindView(R.id.your_mall_tel) TextView yourMallTel;
    @BindView(R.id.your_mall_picture) ImageView yourMallPicture;
    @BindView(R.id.your_mall_logo) ImageView yourMallLogo;
    @BindView(R.id.your_mall_menu_line1) LinearLayout menuLine1;
    @BindView(R.id.your_mall_menu_line2) LinearLayout menuLine2;
    @BindView(R.id.your_mall_footer) LinearLayout yourMallFooter;

    FragmentYourMallBinding binding;

    /**
     * Homepage read from ProxyClient in afterSetContentView; while it is null, no header picture,
     * contact text or menu is set.
     */
    private AppHomepage homepage;
    /**
     * Parent menu id from the "menuParentId" argument, or "0" when that key is absent; it stays
     * null when there are no arguments, and then initMenuList adds no tiles.
     */
    private String parentId;
    /**
     * Last vertical offset of the scroll view; the scroll listener writes it and updateHeader
     * reads it.
     */
    private int scrollY = 0;
    /**
     * Kept so that onResume can remove the previous listener before adding a new one; otherwise
     * every resume would add another listener to the view tree observer.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    /**
     * Makes showTutorials run once per fragment instance, even if afterSetContentView runs again.
     */
    private boolean tutoShown = false;

    public YourMallFragment() {
        // Required empty public constructor
    }

    @Override
    public String getTitle(Context context) {
        // The title is the name of the menu map entry under the key "haschildren", cast to
        // MainMenuItem; if the key is missing the lookup returns null and getName() throws.
        return ((MainMenuItem) MenuUtils.getMapMenuItem(getActivity()).get("haschildren")).getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the overlay toolbar back on after onStop switched it off; the isOverlay check
        // avoids calling setToolbarOverlay when it is already on.
        if (getActivity() instanceof ContainerActivity
                && !((ContainerActivity) getActivity()).getToolbarState().isOverlay) {
            ((ContainerActivity) getActivity()).setToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
        }
        // Applies the toolbar alpha and header fade for the saved scrollY right away, before any
        // scroll event arrives.
        updateHeader();
        if (scrollListener != null) {
            binding.yourMallScrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        // The observer fires for scroll changes anywhere in the view tree, so the lambda rereads
        // the scroll view's own offset each time.
        scrollListener = () -> {
            scrollY = binding.yourMallScrollview.getScrollY();
            updateHeader();
        };
        binding.yourMallScrollview.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void afterSetContentView() {

        View view = getMainLayout();
        // Fills the @BindView fields and the click and long-click handlers; it must run before any
        // of those fields is used below.
        ButterKnife.bind(this, view);
        binding = DataBindingUtil.bind(view);
        homepage = ProxyClient.INSTANCE.getAppHomepage();

        // Makes the toolbar float over the header picture at transparency 0 and centres the mall
        // title inside it; updateHeader raises the transparency value as the user scrolls.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
            ((ContainerActivity) getActivity()).setToolbarTransparency(0);
            androidx.appcompat.widget.Toolbar.LayoutParams params = new androidx.appcompat.widget.Toolbar.LayoutParams(androidx.appcompat.widget.Toolbar.LayoutParams.WRAP_CONTENT, androidx.appcompat.widget.Toolbar.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            ((ContainerActivity) getActivity()).getMallTitle().setLayoutParams(params);
        }

        Bundle data = getArguments();
        if (data != null) {
            parentId = data.getString("menuParentId", "0");
        }

        if (homepage != null) {
            ImageUtils.loadImageIntoView(getContext(), yourMallPicture, homepage.getAppHeader().getBackground());

            // The menu background is black only when a Centre instance exists and the
            // configuration details flag is set; in every other case it is light grey.
            if (Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration()!=null
                    && ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()){
                binding.yourMallMenuContainer.setBackgroundColor(getResources().getColor(R.color.FULL_BLACK));
            } else {
                binding.yourMallMenuContainer.setBackgroundColor(getResources().getColor(R.color.LIGHT_GREY));
            }

            if (homepage.getMainMenuItems() != null) {
                // Logs one screen view for each menu item whose id equals parentId, so a
                // duplicated id logs more than once.
                for(MainMenuItem item : homepage.getMainMenuItems()){
                    if(item.getId().equals(parentId)){
                        Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_MENU, "general information", item.getGenericName());
                    }
                }
                // The address, phone and menu are filled only when the homepage has main menu
                // items.
                yourMallCoord.setText(homepage.getCenter().getAddress());
                yourMallTel.setText(homepage.getCenter().getPhone());
                initMenuList();
            }
        }
        // The footer is built even when homepage is null, because it depends only on the app
        // configuration.
        initFooter();
        if (!tutoShown) {
            tutoShown = true;
            showTutorials("yourCenter");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).removeToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = false;
            ((ContainerActivity) getActivity()).setToolbarTransparency(255);
            androidx.appcompat.widget.Toolbar.LayoutParams params = new androidx.appcompat.widget.Toolbar.LayoutParams(androidx.appcompat.widget.Toolbar.LayoutParams.WRAP_CONTENT, androidx.appcompat.widget.Toolbar.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            ((ContainerActivity) getActivity()).getMallTitle().setLayoutParams(params);
        }
    }

    /**
     * Method to build footer list
     */
    private void initFooter(){
        // Rows are added in this order: privacy policy, terms of use, then the legal mentions that
        // match the language.
        List<FooterBean> footerInfos = new ArrayList<>();
        if(ProxyClient.INSTANCE.getAppConfiguration()!=null){
            if(StringUtils.isNotEmpty(ProxyClient.INSTANCE.getAppConfiguration().getLinks().getPrivacyPolicy())){
                // Follows the constructor order (title, contentDescription, url), so
                // "privacyPolicy" becomes the row's accessibility description and the link is the
                // URL.
                footerInfos.add(new FooterBean(getString("terms_of_privacy_policy_label"), "privacyPolicy",
                        ProxyClient.INSTANCE.getAppConfiguration().getLinks().getPrivacyPolicy()));
            }
            if(StringUtils.isNotEmpty(ProxyClient.INSTANCE.getAppConfiguration().getLinks().getTermsOfUse())){
                footerInfos.add(new FooterBean(getString("terms_of_service_label"), "termsOfUse",
                        ProxyClient.INSTANCE.getAppConfiguration().getLinks().getTermsOfUse()));
            }
            String language = UBSharedPreferencesHelper.getSelectedOrDefaultLanguage();
            // Each legal mention whose key equals the selected or default language adds one row;
            // no match adds none, and duplicate keys add several rows.
            for(Text text : ProxyClient.INSTANCE.getAppConfiguration().getLinks().getLegalMentions()){
                if(text.getKey().equals(language)){
                    footerInfos.add(new FooterBean(getString("terms_of_legal_mentions"), "legalMentions", text.getValue()));
                }
            }
            if(!footerInfos.isEmpty()) {
                for (FooterBean footer : footerInfos) {
                    // Inflated with attachToRoot false so the row gets layout params from
                    // yourMallFooter, and then added to it explicitly.
                    View numberLayout = getActivity().getLayoutInflater().inflate(R.layout.your_mall_footerlist, yourMallFooter, false);
                    TextView footerName = numberLayout.findViewById(R.id.footer_name);
                    // The title is wrapped in <u> tags and parsed as HTML so that it shows
                    // underlined.
                    footerName.setText(Html.fromHtml("<u>" + footer.getTitle() + "</u>"));
                    footerName.setContentDescription(footer.getContentDescription());
                    // A tap opens the row's URL through the host ContainerActivity.
                    numberLayout.setOnClickListener((view) -> ((ContainerActivity) getActivity()).goToURL(footer.getUrl(),true));
                    yourMallFooter.addView(numberLayout);
                }
            }
        }
    }

    /**
     * Holds one footer row: its visible label, its accessibility description and its link.
     */
    private static class FooterBean {
        private String title;
        private String url;
        private String contentDescription;

        FooterBean(String title, String contentDescription, String url) {
            this.title = title;
            this.contentDescription = contentDescription;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentDescription() { return contentDescription; }

        public void setContentDescription(String contentDescription) { this.contentDescription = contentDescription; }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Building List
     */
    private void initMenuList() {

        // Reads the menu items from ProxyClient again instead of the homepage field, and keeps an
        // item when its parentId contains parentId as a substring; with parentId "1", items with
        // parent "1" and "12" both pass.
        if (StringUtils.isNotEmpty(parentId)) {
            List<MainMenuItem> filteredList = new ArrayList<>();
            for (MainMenuItem item : ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems()) {
                if (StringUtils.isNotEmpty(item.getParentId()) && item.getParentId().contains(parentId)) {
                    filteredList.add(item);
                }
            }
            if (!filteredList.isEmpty()) {
                // if we want to display more than 8 menu item in your Mall menu, we must correct the block below
                if (filteredList.size()>8){
                    filteredList = filteredList.subList(0, 8);
                }
                switch (filteredList.size()) {
                    case 1:
                    case 2:
                    case 3:
                        menuLine1.setVisibility(View.VISIBLE);
                        menuLine2.setVisibility(View.GONE);
                        for (MainMenuItem item : filteredList) {
                            HomeFidBannerItemOneThirdBinding itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                    R.layout.home_fid_banner_item_one_third, menuLine1, false);
                            initThirdItem(itemBinding, item);
                            menuLine1.addView(itemBinding.getRoot());
                        }
                        break;
                    case 4:
                        menuLine1.setVisibility(View.VISIBLE);
                        menuLine2.setVisibility(View.GONE);
                        for (MainMenuItem item : filteredList) {
                            HomeFidBannerItemHalfBinding itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                   R.layout.home_fid_banner_item_half, menuLine1, false);
                            initHalfItem(itemBinding, item);
                            menuLine1.addView(itemBinding.getRoot());
                        }
                        break;
                    case 5:
                    case 6:
                        menuLine1.setVisibility(View.VISIBLE);
                        menuLine2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < filteredList.size(); i++) {
                            MainMenuItem item = filteredList.get(i);
                            HomeFidBannerItemOneThirdBinding itemBinding = null;
                            LinearLayout currentLine = i < 3 ? menuLine1 : menuLine2;
                            if (currentLine == menuLine1) {
                                //Set layout denpending on the line
                                itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                        R.layout.home_fid_banner_item_one_third, menuLine1, false);

                            } else {
                                // Inflating against menuLine2 gives the tile layout params for the
                                // line it joins.
                                itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                        R.layout.home_fid_banner_item_one_third, menuLine2, false);
                            }
                            initThirdItem(itemBinding, item);
                            if (currentLine == menuLine1) {
                                menuLine1.addView(itemBinding.getRoot());
                            } else {
                                menuLine2.addView(itemBinding.getRoot());
                            }
                        }
                        break;
                    case 7:
                    case 8:
                        menuLine1.setVisibility(View.VISIBLE);
                        menuLine2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < filteredList.size(); i++) {
                            MainMenuItem item = filteredList.get(i);
                            HomeFidBannerItemHalfBinding itemBinding = null;
                            LinearLayout currentLine = i < 4 ? menuLine1 : menuLine2;
                            if (currentLine == menuLine1) {
                                //Set layout denpending on the line
                                itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                        R.layout.home_fid_banner_item_half, menuLine1, false);

                            } else {
                                itemBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                        R.layout.home_fid_banner_item_half, menuLine2, false);
                            }
                            initHalfItem(itemBinding, item);
                            if (currentLine == menuLine1) {
                                menuLine1.addView(itemBinding.getRoot());
                            } else {
                                menuLine2.addView(itemBinding.getRoot());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Init item in half layout
     *
     * @param itemHalfBinding current item that must init
     */
    private void initHalfItem(HomeFidBannerItemHalfBinding itemHalfBinding, MainMenuItem item) {
        // Passes the menu item to the half-tile layout's binding variable.
        itemHalfBinding.setItem(item);
        itemHalfBinding.getRoot().setElevation(MENU_ELEVATION);
        // A tap opens the item's URL through the host, which is cast to ContainerActivity.
        itemHalfBinding.getRoot().setOnClickListener(v -> ((ContainerActivity) getActivity()).goToURL(item.getUrl(), true));
        // Only shows the new tag; when the flag is false the tag keeps the visibility set in the
        // layout.
        if (item.getNewFlag()) {
            itemHalfBinding.getRoot().findViewById(R.id.new_tag).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Init item in thirds layout
     *
     * @param itemThirdBinding current item that must init
     */
    private void initThirdItem(HomeFidBannerItemOneThirdBinding itemThirdBinding, MainMenuItem item) {
        // The one-third layout names its binding variable itemHome, unlike the half layout.
        itemThirdBinding.setItemHome(item);
        itemThirdBinding.getRoot().setElevation(MENU_ELEVATION);
        itemThirdBinding.getRoot().setOnClickListener(v -> ((ContainerActivity) getActivity()).goToURL(item.getUrl(), true));
        if (item.getNewFlag()) {
            itemThirdBinding.getRoot().findViewById(R.id.new_tag).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method updates the toolbar transparency and the header alpha according to the scroll position
     */
    private void updateHeader(){

        if(getActivity() instanceof ContainerActivity){
            // Acts only while this fragment is the container's current fragment, so scrolls that
            // arrive while another fragment is shown leave the toolbar alone.
            if ( ((ContainerActivity) getActivity()).getCurrentFragment() instanceof YourMallFragment){

                if(scrollY<0){
                    scrollY = 0;
                }
                // Example: logo height 400 and scrollY 100 give alpha 0.25, then 63.75, and
                // setToolbarTransparency(63); at scrollY 400 or more the value is 255.
                int height = (yourMallLogo.getHeight() != 0) ? yourMallLogo.getHeight() : DEFAULT_BACKGROUND_HEIGHT;
                float alpha=1f;
                if(scrollY<height){
                    alpha = (float)scrollY/height;
                }
                alpha *= 255;

                // Example: centre name height 200 and scrollY 100 give 0.5, and after the
                // inversion 0.5; at scrollY 200 or more, the logo and name reach alpha 0.
                int heightFont = (yourMallCenterName.getHeight() != 0) ? yourMallCenterName.getHeight() : DEFAULT_BACKGROUND_HEIGHT/2;
                float alphaFont = 1;
                if(scrollY<heightFont){
                    alphaFont = (float)scrollY/heightFont;
                } else {
                    alphaFont = 1;
                }
                // Inverted so that the logo and name fade out while the toolbar fades in.
                alphaFont = 1 - alphaFont;

                if (getActivity() instanceof ContainerActivity) {
                    ((ContainerActivity) getActivity()).setToolbarTransparency((int)alpha);
                }
                // The logo's alpha follows the centre name's height, not the logo's own height.
                yourMallLogo.setAlpha(alphaFont);
                yourMallCenterName.setAlpha(alphaFont);
            }
        }
    }

    /**
     * Copies the phone number to the clipboard on long click
     */
    @OnLongClick(R.id.your_mall_tel)
    protected boolean copyTel(){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the phone text as currently shown, under the clip label "copiedTelNumber".
        ClipData clip = ClipData.newPlainText("copiedTelNumber", yourMallTel.getText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), getString("label_copy_clipboard"),
                Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as handled, so goToTel does not also run for the
        // same press.
        return true;
    }

    /**
     * Copies the address to the clipboard on long click
     */
    @OnLongClick(R.id.your_mall_coord)
    protected boolean copyAddress(){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the address text as currently shown, under the clip label "copiedAddress".
        ClipData clip = ClipData.newPlainText("copiedAddress", yourMallCoord.getText());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), getString("label_copy_clipboard"),
                Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Opens the dialer with the mall phone number
     */
    @OnClick({R.id.your_mall_tel, R.id.your_mall_tel_icon})
    protected void goToTel(){

        // Dials the phone from the configuration details, not the homepage centre phone shown in
        // yourMallTel.
        String url = "tel:" + ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPhone();

        if(StringUtils.isNotEmpty(url)) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * Go to google map with this given address
     */
    @OnClick({R.id.your_mall_coord, R.id.your_mall_coord_icon})
    protected void goToGoogleMap(){

        try {
            // The geo URI with 0,0 and a q query asks the map app to search for the address text.
            String structuredUri = "geo:0,0?q=" + ProxyClient.INSTANCE.getAppConfiguration().getDetails().getAddress();
            Uri gmmIntentUri = Uri.parse(structuredUri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limits the intent to the named maps package; if that app is missing, startActivity
            // throws ActivityNotFoundException, which the catch below handles.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (ActivityNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_your_mall;
    }
}
