/*
 * Groups three settings blocks, for group slides, rewards and OTP, each reached through its own
 * getter and setter.
 */
package com.lorvefen.choppvn.model.toparsejson;

public class FeaturedSettings {
    /**
     * No field has a default, so each getter returns null until it is set or parsed.
     */
    private GroupSlideSettings groupSlide;
    private RewardsSettings rewards;
    private OtpSetting otpSetting;

    public GroupSlideSettings getGroupSlide() {
        return groupSlide;
    }

    public void setGroupSlide(GroupSlideSettings groupSlide) {
        this.groupSlide = groupSlide;
    }

    public RewardsSettings getRewards() {
        return rewards;
    }

    public void setRewards(RewardsSettings rewards) {
        this.rewards = rewards;
    }

    public OtpSetting getOtpSetting() {
        return otpSetting;
    }

    public void setOtpSetting(OtpSetting otpSetting) {
        this.otpSetting = otpSetting;
    }
}
