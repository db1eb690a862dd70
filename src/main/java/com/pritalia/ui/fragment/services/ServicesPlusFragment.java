/*
 * Fetches a services page description through mDataManager when the view is set up, then builds
 * one view per module inside moduleContainer. Fixed modules show the first tile large plus a few
 * small tiles, and scrollable modules show every tile. A tile click logs the module and tile ids
 * and, for in-app or webview link types, opens the link value through ContainerActivity. While the
 * fragment is visible, a scroll listener turns the scroll offset into toolbar opacity. onStop puts
 * the toolbar back to an opaque, non-overlay state, and onDestroyView cancels the pending request.
 */
package com.pritalia.ui.fragment.services;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentServicesPlusBinding;
import com.pritalia.databinding.ServicesPlusModuleFixedBinding;
import com.pritalia.databinding.ServicesPlusModuleScrollableBinding;
import com.pritalia.databinding.ServicesPlusScrollableTileBinding;
import com.pritalia.databinding.ServicesPlusSmallTileBinding;
import com.pritalia.datas.bean.User;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusLink;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusLinkEnum;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusModule;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusModuleTypeEnum;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusResponse;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusText;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusTile;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import rx.Subscriber;
import rx.Subscription;

public class ServicesPlusFragment extends URContainerFragment {

    // CONTENT OBJECTS
    private ServicesPlusResponse servicesPlusGeneral;

    // VIEW
    @BindView(R.id.services_plus_top_image)
    ImageView topImage;
    /**
     * Its background is replaced with a GradientDrawable carrying the response's background
     * colour.
     */
    @BindView(R.id.services_plus_relative_layout)
    RelativeLayout mainLayout;
    /**
     * Module views are appended here in the order the response lists the modules.
     */
    @BindView(R.id.services_plus_module_container)
    LinearLayout moduleContainer;
    private FragmentServicesPlusBinding binding;

    /**
     * Kept so that onResume can remove the previous listener before registering a new one;
     * otherwise each resume would add another listener.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private Subscription servicesPlusSubscription;
    /**
     * Last scroll offset of the scroll view in pixels, clamped to 0 by updateHeader and turned
     * into toolbar opacity there.
     */
    private int scrollY = 0;

    /**
     * Ensures showTutorials runs at most once for this fragment instance, even if
     * afterSetContentView runs again.
     */
    private boolean tutoShown = false;

    private User user;

    /**
     * Binds the same root view twice, once with ButterKnife for the three fields and once with
     * data binding for the scroll view, then starts the request.
     */
    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        binding = DataBindingUtil.bind(view);

        // The isOverlay flag is set along with the overlay call so that onResume can tell the
        // overlay is already applied.
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).setToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
            ((ContainerActivity) getActivity()).setToolbarTransparency(0);
        }

        // The request URL comes from the ProxyClient app configuration. Results arrive
        // asynchronously, so modules are built only in onNext.
        servicesPlusSubscription = mDataManager.getServicesPlus(ProxyClient.INSTANCE.getAppConfiguration().getLinks().getServicesPlus()).subscribe(new Subscriber<ServicesPlusResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure no modules are built; only the error view is shown.
                showErrorView();
            }

            @Override
            public void onNext(ServicesPlusResponse response) {
                // The response is stored before the two calls below, because both of them read
                // this field.
                servicesPlusGeneral = response;
                setNavigationImage();
                initServices();
            }
        });
        if (!tutoShown) {
            tutoShown = true;
            showTutorials("servicesplus");
        }

        user = ContainerActivity.getUser_2();
    }

    /**
     * Loads the top image, paints the background, then dispatches each module by its type string.
     * Types other than FIXED and SCROLLABLE fall to the default branch and produce no view.
     */
    private void initServices() {
        if (servicesPlusGeneral == null) {
            return;
        }

        ImageUtils.loadImageIntoView(getContext(), topImage, servicesPlusGeneral.getBackgroundImageUrl());

        GradientDrawable bgDrawable = new GradientDrawable();
        // A missing colour string falls back to the FULL_BLACK resource; a present one must be in
        // a format Color.parseColor accepts, such as "#1A1A1A".
        bgDrawable.setColor(servicesPlusGeneral != null && servicesPlusGeneral.getBackgroundColor() != null ? Color.parseColor(servicesPlusGeneral.getBackgroundColor()) : getResources().getColor(R.color.FULL_BLACK));
        mainLayout.setBackground(bgDrawable);

        // MODULES
        for (ServicesPlusModule module : servicesPlusGeneral.getModules()) {
            switch (ServicesPlusModuleTypeEnum.getEnumByType(module.getType())) {
                case FIXED:
                    displayFixedModule(module);
                    break;
                case SCROLLABLE:
                    displayScrollableModule(module);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Everything sits in one try block, and addView is the last step. A failure before that point,
     * such as a null title or a bad colour, drops the whole module without leaving a partial view.
     */
    private void displayFixedModule(final ServicesPlusModule module) {
        try {
            if (module.getTiles() == null || module.getTiles().size() == 0) {
                return;
            }

            ServicesPlusModuleFixedBinding moduleFixedBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.services_plus_module_fixed, moduleContainer, false);

            moduleFixedBinding.servicesPlusModuleFixedTitle.setText(StringUtils.getRightValueFromLabels(module.getTitle().getText()));

            final ServicesPlusTile bigTile = module.getTiles().get(0);
            // A null first tile skips the entire module, including its small tiles.
            if (bigTile == null) {
                return;
            }

            ImageUtils.loadImageIntoView(getContext(), moduleFixedBinding.menuImage, bigTile.getImage().getHighDefinitionUrl());

            // SRC_ATOP tints the existing background drawable with the tile colour while keeping
            // its shape.
            moduleFixedBinding.servicesPlusModuleFixedBigTile.getBackground().setColorFilter(Color.parseColor(bigTile.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);

            ServicesPlusText bigTileTitle = bigTile.getTitle();
            moduleFixedBinding.servicesPlusModuleFixedBigTileTitle.setText(StringUtils.getRightValueFromLabels(bigTileTitle.getText()));
            moduleFixedBinding.servicesPlusModuleFixedBigTileTitle.setTextColor(Color.parseColor(bigTileTitle.getColor()));

            ServicesPlusText bigTileSubTitle = bigTile.getSubTitle();
            // The subtitle is optional, but the title is dereferenced without a check.
            if (bigTileSubTitle != null) {
                moduleFixedBinding.servicesPlusModuleFixedBigTileSubtitle.setText(StringUtils.getRightValueFromLabels(bigTileSubTitle.getText()));
                moduleFixedBinding.servicesPlusModuleFixedBigTileSubtitle.setTextColor(Color.parseColor(bigTileSubTitle.getColor()));
            }

            moduleFixedBinding.servicesPlusModuleFixedBigTile.setOnClickListener(v -> clickOnItem(module.getId(), bigTile.getId(), bigTile.getLink()));

            // SMALL TILES - IMPLEMENT THE RULE - DISPLAY UP TO 4 TILES
            int nbSmallTilesToDisplay = module.getTiles().size() > 1 ? module.getTiles().size() : 1;
            if (nbSmallTilesToDisplay == 1) {
                moduleFixedBinding.servicesPlusModuleFixedSmallTilesContainer.setVisibility(View.GONE);
            } else {
                nbSmallTilesToDisplay = nbSmallTilesToDisplay > 4 ? 4 : nbSmallTilesToDisplay;
                for (int i = 1; i < nbSmallTilesToDisplay; i++) {
                    // A per-tile try lets one broken small tile be skipped while the rest of the
                    // module still appears.
                    try {
                        ServicesPlusTile smallTile = module.getTiles().get(i);
                        ServicesPlusSmallTileBinding smallTileBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.services_plus_small_tile, moduleFixedBinding.servicesPlusModuleFixedSmallTilesContainer, false);
                        ImageUtils.loadImageIntoView(getContext(), smallTileBinding.menuImage, smallTile.getImage().getHighDefinitionUrl());
                        smallTileBinding.servicesPlusModule123Small1.getBackground().setColorFilter(Color.parseColor(smallTile.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
                        smallTileBinding.servicesPlusModule123Small1Title.setText(StringUtils.getRightValueFromLabels(smallTile.getTitle().getText()));
                        smallTileBinding.servicesPlusModule123Small1Title.setTextColor(Color.parseColor(smallTile.getTitle().getColor()));

                        // smallTile is effectively final within each iteration, so each listener
                        // captures its own tile.
                        smallTileBinding.servicesPlusModule123Small1.setOnClickListener(v -> clickOnItem(module.getId(), smallTile.getId(), smallTile.getLink()));

                        moduleFixedBinding.servicesPlusModuleFixedSmallTilesContainer.addView(smallTileBinding.getRoot());
                    } catch (Exception e) {
                        System.err.println("CATCH - Error inflating a fixed small tile");
                        e.printStackTrace();
                    }
                }
            }
            // Added only after all small tiles are built, so the module appears complete or not at
            // all.
            moduleContainer.addView(moduleFixedBinding.getRoot());
        } catch (Exception e) {
            System.err.println("CATCH - Error inflating a fixed module");
            e.printStackTrace();
        }
    }

    /**
     * Unlike fixed modules, there is no cap: every tile in the list gets a view, in list order.
     */
    private void displayScrollableModule(final ServicesPlusModule module) {
        try {
            if (module.getTiles() == null || module.getTiles().size() == 0) {
                return;
            }

            ServicesPlusModuleScrollableBinding moduleScrollableBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.services_plus_module_scrollable, moduleContainer, false);

            moduleScrollableBinding.servicesPlusModuleScrollableTitle.setText(StringUtils.getRightValueFromLabels(module.getTitle().getText()));

            for (final ServicesPlusTile scrollableTile : module.getTiles()) {
                // A bad tile is logged and skipped; the module is still added with its remaining
                // tiles.
                try {
                    ServicesPlusScrollableTileBinding scrollableTileBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.services_plus_scrollable_tile, moduleScrollableBinding.servicesPlusModuleScrollableTilesContainer, false);

                    ImageUtils.loadImageIntoView(getContext(), scrollableTileBinding.servicesPlusScrollableTileImage, scrollableTile.getImage().getHighDefinitionUrl());

                    scrollableTileBinding.servicesPlusScrollableTile.getBackground().setColorFilter(Color.parseColor(scrollableTile.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);

                    ServicesPlusText scrollableTileTitle = scrollableTile.getTitle();
                    scrollableTileBinding.servicesPlusScrollableTileTitle.setText(StringUtils.getRightValueFromLabels(scrollableTileTitle.getText()));
                    scrollableTileBinding.servicesPlusScrollableTileTitle.setTextColor(Color.parseColor(scrollableTileTitle.getColor()));

                    ServicesPlusText scrollableTileSubTitle = scrollableTile.getSubTitle();
                    if (scrollableTileSubTitle != null) {
                        scrollableTileBinding.servicesPlusScrollableTileSubtitle.setText(StringUtils.getRightValueFromLabels(scrollableTileSubTitle.getText()));
                        scrollableTileBinding.servicesPlusScrollableTileSubtitle.setTextColor(Color.parseColor(scrollableTileSubTitle.getColor()));
                    }

                    scrollableTileBinding.servicesPlusScrollableTile.setOnClickListener(v -> clickOnItem(module.getId(), scrollableTile.getId(), scrollableTile.getLink()));

                    moduleScrollableBinding.servicesPlusModuleScrollableTilesContainer.addView(scrollableTileBinding.getRoot());
                } catch (Exception e) {
                    System.err.println("CATCH - Error inflating a scrollable tile");
                    e.printStackTrace();
                }

            }

            // Reached even if every tile failed, in which case the module shows only its title.
            moduleContainer.addView(moduleScrollableBinding.getRoot());
        } catch (Exception e) {
            System.err.println("CATCH - Error inflating a fixed module");
            e.printStackTrace();

        }
    }

    /**
     * Logs "SPLUS_CLICK" with "moduleId/tileId", for example "m1/t2", before navigating. IN_APP
     * and WEBVIEW both open link.getValue() through goToURL with true, while any other type is
     * only logged.
     */
    private void clickOnItem(String moduleId, String tileId, ServicesPlusLink link) {
         mServiceProxy.sendLogs("SPLUS_CLICK",  moduleId + "/" + tileId);
        switch (ServicesPlusLinkEnum.getEnumByType(link.getType())) {
            case IN_APP:
            case WEBVIEW:
                try {
                    ((ContainerActivity) getActivity()).goToURL(link.getValue(), true);
                } catch (Exception e) {
                    // navigation failure is ignored
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after afterSetContentView and on every return to the fragment. It re-applies the
     * overlay that onStop removed, restores the opacity for the saved scroll offset and reattaches
     * the scroll listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onStop clears isOverlay, so this branch re-applies the overlay when the fragment comes
        // back after being stopped.
        if (getActivity() instanceof ContainerActivity
                && !((ContainerActivity) getActivity()).getToolbarState().isOverlay) {
            ((ContainerActivity) getActivity()).setToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = true;
        }

        mServiceProxy.sendLogs("SPLUS_START", "");

        // Called here and in onNext because either the response or the resume can happen first;
        // until the response arrives it does nothing.
        setNavigationImage();
        updateHeader();
        if (scrollListener != null) {
            // Removes the old listener first, since the view tree observer would otherwise hold
            // one listener per resume.
            binding.servicesPlusScrollview.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollListener = () -> {
            scrollY = binding.servicesPlusScrollview.getScrollY();
            updateHeader();
        };
        binding.servicesPlusScrollview.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        Analytics.getInstance(getContext())
                .screenView(AnalyticsEnum.NAME_SERVICE_PLUS,
                        "services_list_new");
    }

    /**
     * Passes an empty title together with the response's title image URL to the activity's action
     * bar.
     */
    private void setNavigationImage() {
        if (getActivity() != null && getActivity() instanceof ContainerActivity && servicesPlusGeneral != null) {
            ((ContainerActivity) getActivity()).setActionBarTitle("", servicesPlusGeneral.getTitleImageUrl());
        }
    }

    private void updateHeader() {
        // Only the fragment currently shown in ContainerActivity may change the toolbar, so a
        // background instance leaves it alone.
        if (getActivity() instanceof ContainerActivity && ((ContainerActivity) getActivity()).getCurrentFragment() instanceof ServicesPlusFragment) {
            if (scrollY < 0)
                scrollY = 0;

            // Opacity ramps linearly over the first 400 px of scroll. At scrollY 0 it is 0, at 200
            // it is 127.5 and is cast to 127, and from 400 on it is 255.
            float transparency = 255.0f * (scrollY < 400 ? (float) scrollY / 400.0f : 1.0f);
            if (getActivity() instanceof ContainerActivity)
                ((ContainerActivity) getActivity()).setToolbarTransparency((int) transparency);
        }

    }

    /**
     * Reverses the overlay set up in afterSetContentView and onResume: it restores the toolbar,
     * makes it fully opaque and re-centres the mall title. Clearing isOverlay makes onResume apply
     * the overlay again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).removeToolbarOverlay();
            ((ContainerActivity) getActivity()).getToolbarState().isOverlay = false;
            ((ContainerActivity) getActivity()).setToolbarTransparency(255);
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            ((ContainerActivity) getActivity()).getMallTitle().setLayoutParams(lp);
        }
    }

    /**
     * Unsubscribes before super.onDestroyView so that a late response does not build views into a
     * layout that is being torn down.
     */
    @Override
    public void onDestroyView() {
        if (servicesPlusSubscription != null) {
            servicesPlusSubscription.unsubscribe();
            servicesPlusSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Layout inflated by the base class; afterSetContentView binds to its root through
     * getMainLayout().
     */
    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_plus;
    }

}
