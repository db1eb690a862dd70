package com.velsalin.fireworklibrary.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.velsalin.fireworklibrary.PlaybackViewModel;
import com.velsalin.fireworklibrary.ProductViewModel;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.data.Product;
import com.velsalin.fireworklibrary.models.Video;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FwFragmentProductBindingTest {

    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private static Product product(String id) {
        return new Product(id, null, id, "", Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), true, new HashMap<>(), new HashMap<>());
    }

    @Test
    public void productCardCountsTheAvailableProductsAndDropsADisabledOne() {
        Application app = RuntimeEnvironment.getApplication();
        Video video = new Gson().fromJson("{\"id\":\"v1\",\"encoded_id\":\"v1\"}", Video.class);
        VideoViewModel videoViewModel = new VideoViewModel(app, video, new PlaybackViewModel(app));
        ProductViewModel productViewModel = new ProductViewModel(videoViewModel, null);

        View root = LayoutInflater.from(app).inflate(R.layout.fw_fragment_product, null, false);
        FwFragmentProductBindingImpl binding = new FwFragmentProductBindingImpl(null, root);
        Owner owner = new Owner();
        binding.setLifecycleOwner(owner);
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        binding.setProductViewModel(productViewModel);

        LinkedHashMap<String, Product> products = new LinkedHashMap<>();
        products.put("p1", product("p1"));
        products.put("p2", product("p2"));
        videoViewModel.updateProducts(products);
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertEquals("2", binding.productCountLabel.getText().toString());
        assertEquals(View.VISIBLE, binding.productCountLabel.getVisibility());

        // the live chat disables a product: one is left, and the count label hides
        videoViewModel.disableProduct("p2");
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertEquals("1", binding.productCountLabel.getText().toString());
        assertEquals(View.INVISIBLE, binding.productCountLabel.getVisibility());
    }
}
