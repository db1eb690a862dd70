/*
 * Shows a screen of buttons, each of which opens the detail screen of one fixed store. A click
 * builds a new StoreDetailFragment and gives it a Bundle holding an integer storeId and a display
 * storeName. It then asks the hosting ContainerActivity to swap that fragment in as the main one,
 * so the host must be a ContainerActivity or the cast fails.
 */
package com.pritalia.ui.fragment.todo;

import android.content.Context;
import android.os.Bundle;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;

public class TodoFragment extends URContainerFragment {

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_todo;
    }

    @Override
    protected void afterSetContentView() {
        // The three listeners differ only in the id and name put in the Bundle. The arguments are
        // set before the fragment is handed over, so they are there when it starts.
        findViewById(R.id.todo_btn_aubade).setOnClickListener(v -> {
            StoreDetailFragment fragment = new StoreDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", 3319);
            bundle.putString("storeName", "Aubade");
            fragment.setArguments(bundle);
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
        });

        findViewById(R.id.todo_btn_brice).setOnClickListener(v -> {
            StoreDetailFragment fragment = new StoreDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", 3138);
            bundle.putString("storeName", "BRICE");
            fragment.setArguments(bundle);
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
        });

        findViewById(R.id.todo_btn_pandora).setOnClickListener(v -> {
            StoreDetailFragment fragment = new StoreDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", 105507);
            bundle.putString("storeName", "PANDORA");
            fragment.setArguments(bundle);
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
        });
    }

    @Override
    public String getTitle(Context context) {
        return "TODO";
    }
}
