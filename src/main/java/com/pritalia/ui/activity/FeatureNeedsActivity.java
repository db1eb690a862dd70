package com.pritalia.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritalia.R;
import com.pritalia.datas.FeatureNeed;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.ui.fragment.FeatureNeedPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains, page by page, the permissions and settings a feature needs (extra "argument_feature") and asks for each
 * one not granted yet; finishes with RESULT_OK once every page is gone through
 */
public class FeatureNeedsActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 12;

    private final List<FeatureNeed> mNeeds = new ArrayList<>();
    private ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_needs);

        for (FeatureNeed need : needsOf(getIntent().getStringExtra("argument_feature"))) {
            if (!need.isAllowed()) {
                mNeeds.add(need);
            }
        }
        if (mNeeds.isEmpty()) {
            setResult(RESULT_OK);
            finish();
            return;
        }

        mPager = findViewById(R.id.feature_needs_pager);
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return FeatureNeedPage.newInstance(mNeeds.get(position));
            }

            @Override
            public int getCount() {
                return mNeeds.size();
            }
        });
        ((TextView) findViewById(R.id.feature_needs_allow_button)).setOnClickListener(v -> allow(mNeeds.get(mPager.getCurrentItem())));
        ((TextView) findViewById(R.id.feature_needs_later_button)).setOnClickListener(v -> next());
    }

    private List<FeatureNeed> needsOf(String feature) {
        List<FeatureNeed> needs = new ArrayList<>();
        if ("feature_smart_park".equals(feature)) {
            needs.add(FeatureNeed.Builder.locationPark(this, FeatureNeedHelper.checkLocation(this)));
            needs.add(FeatureNeed.Builder.bluetoothPark(this, FeatureNeedHelper.checkBluetooth()));
            needs.add(FeatureNeed.Builder.notificationPark(this, FeatureNeedHelper.checkNotification(this)));
        } else if ("feature_smart_map".equals(feature)) {
            needs.add(FeatureNeed.Builder.locationMap(this, FeatureNeedHelper.checkLocation(this)));
            needs.add(FeatureNeed.Builder.bluetoothMap(this, FeatureNeedHelper.checkBluetooth()));
        } else if ("feature_geolocated_push".equals(feature)) {
            needs.add(FeatureNeed.Builder.geoNotification(this, FeatureNeedHelper.checkGeolocationPushNeeds(this), ContainerActivity.isUserConnected()));
        } else if ("feature_bookmark_notification".equals(feature)) {
            needs.add(FeatureNeed.Builder.notification(this, FeatureNeed.FeatureNeedType.NOTIFICATION_BOOKMARK, null,
                    getString(R.string.tutorial_permission_notification_bookmark_message), FeatureNeedHelper.checkNotification(this)));
        }
        return needs;
    }

    private void allow(FeatureNeed need) {
        switch (need.getType()) {
            case LOCATION:
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
                break;
            case BLUETOOTH:
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                next();
                break;
            case GEONOTIFICATION:
                if (!FeatureNeedHelper.checkLocationPermission(this)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
                    break;
                }
            default:
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                next();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            next();
        }
    }

    private void next() {
        if (mPager.getCurrentItem() < mNeeds.size() - 1) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        } else {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_out);
        }
    }
}
