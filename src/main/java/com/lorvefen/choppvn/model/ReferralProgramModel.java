/*
 * Holds a bonus credit amount, two counts and share texts for five channel classes. Each channel
 * object stores Vietnamese and English variants side by side, and its getters pick one by a
 * language number. The channel fields carry Sugar ORM's Ignore annotation, so the ORM skips them
 * when it maps this class and only bonusCredits and the two counts remain.
 */
package com.lorvefen.choppvn.model;

import com.orm.dsl.Ignore;

public class ReferralProgramModel {
    private double bonusCredits;
    @Ignore
    private Sms sms;
    @Ignore
    private Email email;
    @Ignore
    private Facebook facebook;
    @Ignore
    private Twitter twitter;
    @Ignore
    private More more;
    private int countToShow;
    private int countToHide;


    /**
     * Inner, non-static class, so constructing one with new needs an enclosing
     * ReferralProgramModel instance.
     */
    public class Sms {
        public String content_vi;
        public String content_en;

        /**
         * languageInt 1 selects the Vietnamese text. Every other value, including 0 or an unknown
         * language, gets English, and either text may be null if it was never set.
         */
        public String getContent(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = content_vi;
            } else {
                content = content_en;
            }
            return content;
        }
    }


    public class Email {
        public String title_vi;
        public String subtitle_vi;
        public String content_vi;

        public String title_en;
        public String subtitle_en;
        public String content_en;

        /**
         * Same rule as Sms: 1 gives the _vi field, anything else the _en field.
         */
        public String getContent(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = content_vi;
            } else {
                content = content_en;
            }
            return content;
        }

        public String getTitle(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = title_vi;
            } else {
                content = title_en;
            }
            return content;
        }

        /**
         * A missing subtitle in one language is not filled from the other; null is returned as is.
         */
        public String getSubTitle(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = subtitle_vi;
            } else {
                content = subtitle_en;
            }
            return content;
        }
    }

    public class Facebook {
        public String title_vi;
        public String title_en;
        public String description_vi;
        public String description_en;
        public String image;
        public String link;

        /**
         * Chooses description_vi for 1 and description_en otherwise; image and link hold one value
         * shared by both languages.
         */
        public String getDescription(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = description_vi;
            } else {
                content = description_en;
            }
            return content;
        }

        public String getTitle(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = title_vi;
            } else {
                content = title_en;
            }
            return content;
        }
    }

    public class Twitter {
        public String content_vi;
        public String content_en;
        public String link;

        public String getContent(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = content_vi;
            } else {
                content = content_en;
            }
            return content;
        }
    }

    public class More {
        public String content_vi;
        public String content_en;
        public String image;
        public String link;

        /**
         * Follows the same language rule, with one image and one link shared by both languages.
         */
        public String getContent(int languageInt) {
            String content;
            if (languageInt == 1) {
                content = content_vi;
            } else {
                content = content_en;
            }
            return content;
        }

    }

    public double getBonusCredits() {
        return bonusCredits;
    }

    public void setBonusCredits(double bonusCredits) {
        this.bonusCredits = bonusCredits;
    }

    public Sms getSms() {
        return sms;
    }

    public void setSms(Sms sms) {
        this.sms = sms;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public Facebook getFacebook() {
        return facebook;
    }

    public void setFacebook(Facebook facebook) {
        this.facebook = facebook;
    }

    public Twitter getTwitter() {
        return twitter;
    }

    public void setTwitter(Twitter twitter) {
        this.twitter = twitter;
    }

    public More getMore() {
        return more;
    }

    public void setMore(More more) {
        this.more = more;
    }

    public int getCountToShow() {
        return countToShow;
    }

    public void setCountToShow(int countToShow) {
        this.countToShow = countToShow;
    }

    public int getCountToHide() {
        return countToHide;
    }

    public void setCountToHide(int countToHide) {
        this.countToHide = countToHide;
    }
}
