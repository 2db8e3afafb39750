/*
 * Holds three reward settings, two integers and one flag, read and written only through plain
 * getters and setters.
 */
package com.lorvefen.choppvn.model.toparsejson;

public class RewardsSettings {
    /**
     * Until set, each field keeps its Java default, so the two integers read 0 and the flag reads
     * false.
     */
    private int uncommonToCommon;
    private int randomRedeemCost;
    private boolean redeemWhenConfirmOrder;

    public int getUncommonToCommon() {
        return uncommonToCommon;
    }

    public void setUncommonToCommon(int uncommonToCommon) {
        this.uncommonToCommon = uncommonToCommon;
    }

    public int getRandomRedeemCost() {
        return randomRedeemCost;
    }

    public void setRandomRedeemCost(int randomRedeemCost) {
        this.randomRedeemCost = randomRedeemCost;
    }

    public boolean isRedeemWhenConfirmOrder() {
        return redeemWhenConfirmOrder;
    }

    public void setRedeemWhenConfirmOrder(boolean redeemWhenConfirmOrder) {
        this.redeemWhenConfirmOrder = redeemWhenConfirmOrder;
    }

}
