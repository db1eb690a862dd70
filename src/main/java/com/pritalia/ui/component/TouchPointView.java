/*
 * Renders a touch point cell among store list items in one of two styles. bind casts the
 * CenterRetailer to TouchPoints and sets a capitalised title and the description. It then uses the
 * V2 style when the Centre instance reports isLpV2, and the V1 style otherwise, including when
 * there is no Centre instance. Both styles load or clear the logo and paint the cell background
 * from the touch point's colour string; V2 uses black text and a black chevron, V1 white text and
 * a white-tinted logo.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pritalia.R;
import com.pritalia.datas.Centre;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.TouchPoints;

public class TouchPointView extends GenericStoreItemView {

    @BindView(R.id.touch_point_title)
    TextView title;
    @BindView(R.id.touch_point_description)
    TextView description;
    @BindView(R.id.touch_point_logo)
    ImageView imageTouchPoint;
    @BindView(R.id.touch_point_cell)
    RelativeLayout container;
    @BindView(R.id.chevron)
    ImageView chevron;
    @BindView(R.id.detail_container)
    RelativeLayout detailContainer;

    public TouchPointView(Context context) {
        super(context);
        ButterKnife.bind(this, inflate(context, R.layout.touch_point_cell, this));
    }

    @Override
    public void bind(CenterRetailer item, int position, int size) {
        // Throws ClassCastException if the list passes a retailer that is not a TouchPoints.
        TouchPoints touchPoints = (TouchPoints) item;

        title.setText(StringUtils.capitalizeFirstLetter(touchPoints.getTitle()));
        description.setText(touchPoints.getDescription());

        // A null Centre falls through to the V1 style.
        if (Centre.getInstance() != null && Centre.getInstance().isLpV2()){
            setLPV2View(touchPoints);
        }else{
            setLPV1View(touchPoints);
        }
    }

    private void setLPV2View(TouchPoints touchPoints) {
        if (!TextUtils.isEmpty(touchPoints.getLogo())) {
            ImageUtils.loadImageIntoView(getContext(), imageTouchPoint, touchPoints.getLogo(), 0, R.drawable.empty);
        } else {
            // Cancelling the pending request stops an earlier logo from showing on a reused cell.
            Glide.with(getContext()).clear(imageTouchPoint);
            imageTouchPoint.setImageDrawable(null);
        }
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        container.setBackgroundColor(Color.parseColor(touchPoints.getColor()));
        title.setTextColor(Color.BLACK);
        description.setTextColor(getResources().getColor(R.color.BLACK));
        // Only this style sets the chevron tint; setLPV1View leaves the chevron's filter as it is.
        chevron.setColorFilter(Color.BLACK);
    }

    private void setLPV1View(TouchPoints touchPoints){
        if (!TextUtils.isEmpty(touchPoints.getLogo())) {
            ImageUtils.loadImageIntoView(getContext(), imageTouchPoint, touchPoints.getLogo(),0,R.drawable.empty, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its usual failure handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // SRC_ATOP paints white over the logo's opaque pixels only, keeping its shape;
                    // returning false lets Glide still put the tinted resource on the view.
                    resource.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    return false;
                }
            });
        } else {
            Glide.with(getContext()).clear(imageTouchPoint);
            imageTouchPoint.setImageDrawable(null);
        }
        container.setBackgroundColor(Color.parseColor(touchPoints.getColor()));

        title.setTextColor(Color.WHITE);
        description.setTextColor(Color.WHITE);
    }

}
