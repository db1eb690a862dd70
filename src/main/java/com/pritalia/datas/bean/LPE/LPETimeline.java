/*
 * Pairs a customer record with its list of timeline entries and decides whether that timeline
 * counts as empty.
 */
package com.pritalia.datas.bean.LPE;

import com.pritalia.ui.utils.StringUtils;

import java.util.List;

public class LPETimeline {

    private LPECustomerResponse customer;
    private List<LPETimelineItem> timeline;

    public List<LPETimelineItem> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<LPETimelineItem> timeline) {
        this.timeline = timeline;
    }

    public LPECustomerResponse getCustomer() {
        return customer;
    }

    public void setCustomer(LPECustomerResponse customer) {
        this.customer = customer;
    }

    /**
     * Empty when the list is null or has no items, or when its first item's type equals
     * EMPTY_TYPE. The isNotEmpty check keeps equals from running on a null itemType, and only the
     * first item is examined.
     */
    public boolean isEmpty() {
        return timeline == null || timeline.size() == 0 || (StringUtils.isNotEmpty(timeline.get(0).getItemType())
                && timeline.get(0).getItemType()
                    .equals(LPETimelineItem.EMPTY_TYPE));
    }
}
