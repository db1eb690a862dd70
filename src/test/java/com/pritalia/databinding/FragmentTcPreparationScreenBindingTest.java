package com.pritalia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pritalia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentTcPreparationScreenBindingTest {

    @Test
    public void layoutBindsItsViewsAndTheBrandSwitchesTheCtaTint() {
        Context context = RuntimeEnvironment.getApplication();
        // through the app's DataBinderMapperImpl, which the data-binding runtime looks up
        FragmentTcPreparationScreenBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_tc_preparation_screen, null, false);
        assertTrue(binding instanceof FragmentTcPreparationScreenBindingImpl);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.tc_preparation_screen_quit), binding.tcPreparationScreenQuit);
        assertSame(root.findViewById(R.id.tc_preparation_screen_cta), binding.tcPreparationScreenCta);

        binding.setIsWestfield(true);
        binding.executePendingBindings();
        assertEquals(ContextCompat.getColor(context, R.color.BLACK),
                binding.tcPreparationScreenCta.getBackgroundTintList().getDefaultColor());

        binding.setIsWestfield(false);
        binding.executePendingBindings();
        assertEquals(ContextCompat.getColor(context, R.color.squirrel_dark),
                binding.tcPreparationScreenCta.getBackgroundTintList().getDefaultColor());
    }
}
