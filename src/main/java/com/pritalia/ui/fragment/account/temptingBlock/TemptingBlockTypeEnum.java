/*
 * Lists the tempting block types, each with a priority, and builds a fresh block per type.
 * COMMERCIAL_OPTIN has priority 1 and its block can reappear every 2 months.
 */
package com.pritalia.ui.fragment.account.temptingBlock;

public enum TemptingBlockTypeEnum {

    COMMERCIAL_OPTIN(1);

    private int priority;

    TemptingBlockTypeEnum(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public static TemptingBlock getNewTemptingBlockFromType(TemptingBlockTypeEnum tbte) {

        switch (tbte) {

            case COMMERCIAL_OPTIN:
                return new TemptingBlock(COMMERCIAL_OPTIN, 2);
            default:

                return null;
        }
    }
}
