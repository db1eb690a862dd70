/*
 * Holds a card's number, balance in cents, expiry date, and activated and blocked flags. It
 * derives a masked number, a comma-formatted balance and a validity calendar. Equality and hashing
 * use only the card number, so collections treat two cards with the same number as the same card,
 * whatever their other fields.
 */
package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CardInfo implements Serializable {
    private String cardNumber;
    private String realTimeBalance;
    private String cardExpiryDate;
    private boolean activated = false;
    private boolean blocked = false;

    public CardInfo() {

    }

    public CardInfo(String cardNumber, String realTimeBalance,
                    String cardExpiryDate, boolean activated, boolean blocked) {
        super();
        this.cardNumber = cardNumber;
        this.realTimeBalance = realTimeBalance;
        this.cardExpiryDate = cardExpiryDate;
        this.activated = activated;
        this.blocked = blocked;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Needs at least 16 characters, otherwise returns null. It keeps characters 0 to 3, a space,
     * characters 4 and 5, the literal "XX XXXX X", then everything from index 13 onward. For
     * example, "1234567890123456" becomes "1234 56XX XXXX X456".
     */
    public String getCardNumberEscaped() {
        String result = null;

        if (cardNumber != null && cardNumber.length() >= 16) {
            result = cardNumber.substring(0, 4) + " ";
            result += cardNumber.substring(4, 6);
            result += "XX XXXX X";
            result += cardNumber.substring(13);
        }

        return result;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getRealTimeBalance() {
        return realTimeBalance;
    }

    public void setRealTimeBalance(String realTimeBalance) {
        this.realTimeBalance = realTimeBalance;
    }

    public String getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        // A four-character value is read as MMYY and becomes "MM/20YY". Any other length is stored
        // as is, and null leaves the current value unchanged.
        if (cardExpiryDate != null) {
            if (cardExpiryDate.length() == 4) {
                this.cardExpiryDate = cardExpiryDate.substring(0, 2) + "/20" + cardExpiryDate.substring(2);
            } else {
                this.cardExpiryDate = cardExpiryDate;
            }
        }
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * Only "true", in any letter case, gives true. Null and any other text give false.
     */
    public void setActivated(String activated) {
        if (activated != null) {
            this.activated = Boolean.parseBoolean(activated);
        } else {
            this.activated = false;
        }
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Parsed the same way as setActivated: only "true", ignoring case, sets the flag.
     */
    public void setBlocked(String blocked) {
        if (blocked != null) {
            this.blocked = Boolean.parseBoolean(blocked);
        } else {
            this.blocked = false;
        }
    }

    // The balance is stored in cents: a comma goes before the last two digits
    public String getRealTimeBalanceFormatted() {
        String res = "";
        if (realTimeBalance != null) {
            // Same cents formatting as CardHistory: "1234" gives "12,34", and "7" gives "0,7".
            res = (realTimeBalance.length() > 2 ? realTimeBalance.substring(0,
                    realTimeBalance.length() - 2) : "0")
                + ","
                + realTimeBalance.substring(
                Math.max(0, realTimeBalance.length() - 2),
                realTimeBalance.length());
        }

        return res;
    }

    /**
     * Starts from the current time. With an expiry longer than two characters, the month comes
     * from the first two characters and the year from index 3 onward, matching the "MM/20YY" form
     * that setCardExpiryDate produces. The calendar is then moved back 18 months. Hour and minute
     * stay those of now. If the value is short or unparsable, the current time is returned and the
     * exception is only printed.
     */
    public Calendar getCardValidity() {
        GregorianCalendar cardValidity = new GregorianCalendar();
        try {
            if (cardExpiryDate != null && cardExpiryDate.length() > 2) {
                int month = Integer.parseInt(cardExpiryDate.substring(0, 2));
                int year = Integer.parseInt(cardExpiryDate.substring(3));
                cardValidity.set(year, month, 1);
                cardValidity.add(GregorianCalendar.MONTH, -18);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return cardValidity;
    }
  //L'identifiant est supposé être unique !
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    CardInfo cardInfo = (CardInfo) o;

      // Two cards with null numbers are equal, and a null number never equals a non-null one.
      return !(cardNumber != null ? !cardNumber.equals(cardInfo.cardNumber) :
        cardInfo.cardNumber != null);

  }

  @Override
  public int hashCode() {
    // Uses the same single field as equals, so equal cards always share a hash. A null number
    // hashes to 0.
    return cardNumber != null ? cardNumber.hashCode() : 0;
  }
}
