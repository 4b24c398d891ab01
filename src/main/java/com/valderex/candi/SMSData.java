package com.valderex.candi;

/**
 * One SMS read from the inbox by PaiementActivity: the sender's number and the text.
 */
public class SMSData {

    private String number;
    private String body;

    public SMSData(String number, String body) {
        this.number = number;
        this.body = body;
    }

    public String getNumber() {
        return number;
    }

    public String getBody() {
        return body;
    }
}
