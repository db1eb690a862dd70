package com.pritalia.datas.bean;

import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A customer account of the orchestrator.
 */
public class User implements Serializable, Cloneable {

    private String customerId;
    private int centerId;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    private String birthDate;
    private String phone;
    private String zipCode;
    private String origin;
    private String createdFrom;
    private boolean isDigital;
    private String companyName;
    private String licensePlate;
    private String barCode;
    private boolean isVIP;
    private boolean optinLoyalty;
    private boolean optinCommercial;
    private boolean optinSMS;
    private boolean optinPush;
    private boolean isPremium;
    private Premium premium;
    private Features features;
    private List<Bookmark> fidBookmarks;
    private transient LPECustomerResponse lpeCustomer;
    private transient List<LPECustomerMessagesResponse.LPECustomerMessage> lpeCustomerMessages;

    /** The premium (cashback) state of the customer. */
    public static class Premium implements Serializable {
        private boolean scan;
        private int balance;
        private int threshold;

        public boolean isScan() {
            return scan;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getThreshold() {
            return threshold;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }
    }

    /** The partner features the customer has. */
    public static class Features implements Serializable {
        private boolean iLogs;

        public boolean isiLogs() {
            return iLogs;
        }
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCenterId() {
        return String.valueOf(centerId);
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return (firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName);
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setCreatedFrom(String createdFrom) {
        this.createdFrom = createdFrom;
    }

    public void setIsDigital(boolean isDigital) {
        this.isDigital = isDigital;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isOptinLoyalty() {
        return optinLoyalty;
    }

    public void setOptinLoyalty(boolean optinLoyalty) {
        this.optinLoyalty = optinLoyalty;
    }

    public boolean isOptinCommercial() {
        return optinCommercial;
    }

    public void setOptinCommercial(boolean optinCommercial) {
        this.optinCommercial = optinCommercial;
    }

    public boolean isOptinSMS() {
        return optinSMS;
    }

    public void setOptinSMS(boolean optinSMS) {
        this.optinSMS = optinSMS;
    }

    public boolean isOptinPush() {
        return optinPush;
    }

    public void setOptinPush(boolean optinPush) {
        this.optinPush = optinPush;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public Premium getPremium() {
        return premium;
    }

    public Features getFeatures() {
        return features;
    }

    public List<Bookmark> getFidBookmarks() {
        if (fidBookmarks == null) {
            fidBookmarks = new ArrayList<>();
        }
        return fidBookmarks;
    }

    public void setFidBookmarks(List<Bookmark> fidBookmarks) {
        this.fidBookmarks = fidBookmarks;
    }

    public List<Bookmark> getFidBookmarksByType(String type) {
        List<Bookmark> bookmarks = new ArrayList<>();
        for (Bookmark bookmark : getFidBookmarks()) {
            if (type.equals(bookmark.getType())) {
                bookmarks.add(bookmark);
            }
        }
        return bookmarks;
    }

    public boolean isBookmarked(String sitecoreId) {
        for (Bookmark bookmark : getFidBookmarks()) {
            if (bookmark.getSitecoreId() != null && bookmark.getSitecoreId().equals(sitecoreId)) {
                return true;
            }
        }
        return false;
    }

    public void addBookmark(Bookmark bookmark) {
        if (!isBookmarked(bookmark.getSitecoreId())) {
            getFidBookmarks().add(bookmark);
        }
    }

    public void removeBookmark(String sitecoreId) {
        for (int i = getFidBookmarks().size() - 1; i >= 0; i--) {
            if (sitecoreId != null && sitecoreId.equals(fidBookmarks.get(i).getSitecoreId())) {
                fidBookmarks.remove(i);
            }
        }
    }

    public LPECustomerResponse getLpeCustomer() {
        return lpeCustomer;
    }

    public void setLpeCustomer(LPECustomerResponse lpeCustomer) {
        this.lpeCustomer = lpeCustomer;
    }

    public List<LPECustomerMessagesResponse.LPECustomerMessage> getLpeCustomerMessages() {
        return lpeCustomerMessages;
    }

    public void setLpeCustomerMessages(List<LPECustomerMessagesResponse.LPECustomerMessage> lpeCustomerMessages) {
        this.lpeCustomerMessages = lpeCustomerMessages;
    }

    @Override
    public User clone() {
        try {
            User copy = (User) super.clone();
            copy.fidBookmarks = new ArrayList<>(getFidBookmarks());
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
