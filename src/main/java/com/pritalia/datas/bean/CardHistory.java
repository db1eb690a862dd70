/*
 * Holds one card transaction: a label, a parsed date, an amount string in cents and a credit flag.
 * The four-argument constructor routes the label and date through their setters so the same
 * normalisation applies, and it marks the entry as credit only when the type equals "CHARGEMENT".
 */
package com.pritalia.datas.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CardHistory implements Serializable {

    private String label;
    private Date date = null;
    private String montant;
    private boolean credit;


    public CardHistory() {
    }

    public CardHistory(String label, String date, String amount, String type) {
        setLabel(label);
        setDate(date);
        this.montant = amount;
        this.credit = "CHARGEMENT".equals(type);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        // The regex "\\\\" matches one backslash, so every backslash becomes CRLF; for example
        // "A\B" becomes "A", a line break, then "B".
        this.label = label != null ? label.replaceAll("\\\\", "\r\n") : label;
    }

    public Date getDate() {
        return date;
    }

    /**
     * A null input or an unparsable string leaves the previous date in place, null by default. A
     * parse failure is only printed, never rethrown.
     */
    public void setDate(String date) {
        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            try {
                this.date = formatter.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;

    }

    // The amount is stored in cents: a comma goes before the last two digits
    public String getMontantFormatted() {
        String res = "";
        if (montant != null) {
            // For example, "1234" gives "12,34", "5" gives "0,5" with no padding zero, and ""
            // gives "0,".
            res = (montant.length() > 2 ? montant.substring(0, montant.length() - 2) : "0")
                + "," + montant.substring(Math.max(0, montant.length() - 2),
                montant.length());
        }

        return res;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(String type) {
        // The comparison is case-sensitive, and a null type gives false.
        this.credit = "CHARGEMENT".equals(type);
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }
}
