/*
 * Models a reply with one customer record and a list of display messages, each carrying texts,
 * images and colours for an interstitial and a box. A message is copied by a JSON round trip.
 * clone() on a message serializes it with Gson to a string, and the static getMessageFromClone
 * parses such a string back into a new message object. Setters on that new object then leave the
 * original unchanged.
 */
package com.pritalia.datas.bean.LPE;

import com.google.gson.Gson;

import java.util.List;

public class LPECustomerMessagesResponse {
    /**
     * Neither field is assigned in this class, so each stays null unless filled from outside, for
     * example by Gson.
     */
    private LPECustomerResponse customer;
    private List<LPECustomerMessage> messages;

    public LPECustomerResponse getCustomer() {
        return customer;
    }

    public List<LPECustomerMessage> getMessages() {
        return messages;
    }

    /**
     * Builds a fresh LPECustomerMessage from JSON text such as the output of clone(). Gson returns
     * null for null input and throws JsonSyntaxException for malformed text.
     */
    public static LPECustomerMessage getMessageFromClone(String clone){
        return new Gson().fromJson(clone, LPECustomerMessage.class);
    }

    /**
     * bankId and bankConnectionId have getters but no setters, so in this file they are filled
     * only when Gson builds the object in getMessageFromClone.
     */
    public class LPECustomerMessage implements Cloneable{
        private String bankId;
        private String bankConnectionId;
        private String type;
        private String title;
        private String interstitialBody;
        private String interstitialImage;
        private String interstitialCTALabel;
        private String boxBody;
        private String boxImage;
        private String boxColorBackground;
        private String boxColorBorder;

        public String getBankId() {
            return bankId;
        }

        public String getBankConnectionId() {
            return bankConnectionId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInterstitialBody() {
            return interstitialBody;
        }

        public void setInterstitialBody(String interstitialBody) {
            this.interstitialBody = interstitialBody;
        }

        public String getInterstitialImage() {
            return interstitialImage;
        }

        public void setInterstitialImage(String interstitialImage) {
            this.interstitialImage = interstitialImage;
        }

        public String getInterstitialCTALabel() {
            return interstitialCTALabel;
        }

        public void setInterstitialCTALabel(String interstitialCTALabel) {
            this.interstitialCTALabel = interstitialCTALabel;
        }

        public String getBoxBody() {
            return boxBody;
        }

        public void setBoxBody(String boxBody) {
            this.boxBody = boxBody;
        }

        public String getBoxImage() {
            return boxImage;
        }

        public void setBoxImage(String boxImage) {
            this.boxImage = boxImage;
        }

        public String getBoxColorBackground() {
            return boxColorBackground;
        }

        public void setBoxColorBackground(String boxColorBackground) {
            this.boxColorBackground = boxColorBackground;
        }

        public String getBoxColorBorder() {
            return boxColorBorder;
        }

        public void setBoxColorBorder(String boxColorBorder) {
            this.boxColorBorder = boxColorBorder;
        }

        /**
         * Returns JSON text, not a copy, and never calls super.clone(). The String return is a
         * legal override because String is a subtype of Object. Pass the result to
         * getMessageFromClone to get a separate object with the same field values.
         */
        @Override
        public String clone(){
            return new Gson().toJson(this);
        }
    }
}
