/*
 * Map floor badge made of an arrow and a floor label inside a container. ButterKnife binds the
 * three child views in the constructor. setArrowDirection and setFloor update them, and the
 * getters hand the same views to callers.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;

public class FloorIndicatorView extends LinearLayout
{

    @BindView(R.id.floor_indicator_container)
    LinearLayout container;
    @BindView(R.id.floor_indicator_arrow)
    ImageView arrow;
    @BindView(R.id.floor_indicator_number)
    TextView floor;
    //--Constructor--
    public FloorIndicatorView(Context context)
    {
        super(context);
        ButterKnife.bind(this, inflate(context, R.layout.map_floor_indicator, this));
    }
    //--End Constructor--

    //--Public Methods--
    public void setArrowDirection(boolean switchDirection)
    {
        // true leaves the arrow at 0 degrees; false turns it 180 degrees to point the other way.
        arrow.setRotation(switchDirection ? 0 : 180);
    }
    public void setFloor(String floor)
    {
        this.floor.setText(floor);
    }

    public ImageView getArrow()
    {
        return arrow;
    }


    public TextView getFloor()
    {
        return floor;
    }

    public LinearLayout getContainer()
    {
        return container;
    }

    @Override
    public boolean performClick()
    {
        // Reports the click as handled whatever the superclass returned.
        super.performClick();
        return true;
    }
    //--End Public Methods--
}
