package com.pritalia.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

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
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_tc_preparation_screen, null, false);

        // what the mapper does once the root carries "layout/fragment_tc_preparation_screen_0"
        FragmentTcPreparationScreenBindingImpl binding = new FragmentTcPreparationScreenBindingImpl(null, root);
        assertSame(root, binding.getRoot());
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
