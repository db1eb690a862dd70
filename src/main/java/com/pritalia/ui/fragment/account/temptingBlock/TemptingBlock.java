/*
 * Models a promotional block that becomes eligible again only after a set number of months, and
 * only for a connected user with specific opt-in flags. show() stamps the current time into
 * lastApparition and canShow() compares that stamp plus the interval against now, so callers must
 * call show() each time the block is actually displayed or it stays eligible.
 */
package com.pritalia.ui.fragment.account.temptingBlock;

import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.DateUtils;

import java.util.Date;

public class TemptingBlock {

    /**
     * Which rule canShow() applies; only COMMERCIAL_OPTIN has one, every other type is never
     * shown.
     */
    private TemptingBlockTypeEnum type;
    private int numberMonthBetweenApparition;
    private Date lastApparition;

    public TemptingBlock(TemptingBlockTypeEnum type, int numberMonthBetweenApparition) {
        this.type = type;
        this.numberMonthBetweenApparition = numberMonthBetweenApparition;
        // Null means never shown in this instance, which canShow() treats as immediately eligible.
        this.lastApparition = null;
    }

    public TemptingBlockTypeEnum getType() {
        return type;
    }

    public void show() {

        lastApparition = new Date();
    }

    public boolean canShow() {

        switch (type) {

            case COMMERCIAL_OPTIN:

                // If any of the three user conditions fails, execution falls through to default
                // and returns false.
                if (ContainerActivity.isUserConnected() &&
                        ContainerActivity.getUser_2().isOptinLoyalty() &&
                        !ContainerActivity.getUser_2().isOptinCommercial()) {

                    if (lastApparition == null) return true;

                    // Eligible once the full interval has elapsed: with an interval of 2 months,
                    // lastApparition plus 2 months must be at or before now.
                    return !DateUtils.addMonthToDate(lastApparition, numberMonthBetweenApparition).after(new Date());
                }

            default:

                return false;
        }
    }
}
