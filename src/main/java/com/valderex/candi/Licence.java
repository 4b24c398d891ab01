/*
 * Unlocks and revokes paid "branches" by reading incoming SMS, and keeps that state in the default
 * SharedPreferences. Only the first PDU of each broadcast is examined, by its body and sender.
 * Unlock commands run ajouterBranchesParSms, which stores a pending letter list under
 * "branches_a_payer", and then activerBranchesPayees, which appends that list to "branches_payees"
 * and sets "paiement" to 1. Revoke commands go to desactiverBranchesParSms, which strips letters
 * from "branches_payees". Messages from a sender containing "436" either save their text as
 * "messageairtel" or, when they match a payment confirmation, activate whatever list is pending.
 */
package com.valderex.candi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

/**
 * Maps sixteen SMS codes to the single letters a to p, so paid branches are stored as a plain
 * string such as "ace".
 */
public class Licence extends BroadcastReceiver {

    /**
     * Broadcasts with any other action are ignored by the check at the top of onReceive.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";


    @Override
    public void onReceive(Context context, Intent intent) {
        if(ACTION.equals(intent.getAction())) {
            // On récupére les informations contenues dans le Broadcast
            Bundle bundle = intent.getExtras();
            // Each entry is one raw PDU as a byte array, and a long SMS can arrive as several
            // PDUs.
            Object[] pdus = (Object[]) bundle.get("pdus");

            // Tableau qui va contenir les SMS que l'on va recevoir
            SmsMessage[] sms = new SmsMessage[pdus.length];

            // On map les messages à la suite
            for (int i=0; i<pdus.length; i++)
                sms[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

            // The body is lowercased before the "*#@*" check, but the sender must contain one of
            // five listed numbers.
            if(sms[0].getMessageBody().toLowerCase().contains("*#@*") && ( sms[0].getOriginatingAddress().contains("900000001")
                    || sms[0].getOriginatingAddress().contains("900000002") || sms[0].getOriginatingAddress().contains("900000003")
                    || sms[0].getOriginatingAddress().contains("900000004") || sms[0].getOriginatingAddress().contains("900000005") )) {
                // This must run before activerBranchesPayees, because activerBranchesPayees reads
                // the "branches_a_payer" value written here.
                ajouterBranchesParSms(context, sms[0].getMessageBody());
                activerBranchesPayees(context);
                // Sends a confirmation SMS without sent or delivery intents, so the result of
                // sending is not reported back.
                SmsManager.getDefault().sendTextMessage("0900000001", null, "C-15.16-OK", null, null);
            }
            else if(sms[0].getMessageBody().toLowerCase().contains("@@#@") && ( sms[0].getOriginatingAddress().contains("900000001")
                    || sms[0].getOriginatingAddress().contains("900000002") || sms[0].getOriginatingAddress().contains("900000003")
                    || sms[0].getOriginatingAddress().contains("900000004") || sms[0].getOriginatingAddress().contains("900000005") )) {

                // Revocation uses the "@@#@" prefix from the same five senders and does not touch
                // the pending list.
                desactiverBranchesParSms(context, sms[0].getMessageBody());
                SmsManager.getDefault().sendTextMessage("0900000001", null, "C-15.16-D", null, null);

            } else {
                // The lowercased body is reused for every phrase test below, so those phrases must
                // be written in lowercase to match.
                String ind = sms[0].getMessageBody().toLowerCase();

                if( ( ind.contains("pas autorise a utilise ce service")
                        || ind.contains("le format que vous avez utilise est invalide.")
                        || ind.contains("balance insuffisante. veuillez crediter votre compte.")
                        || ind.contains("votre transaction de") ) && sms[0].getOriginatingAddress().contains("436")) {

                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = pref.edit();

                    // Saves the lowercased operator message; commit writes synchronously, and its
                    // boolean result is ignored.
                    editor.putString("messageairtel", sms[0].getMessageBody().toLowerCase());
                    editor.commit();

                }
                else {
                    // Every listed phrase and the number must appear, and the sender must contain
                    // "436". A message missing any one of them is ignored.
                    if( ind.contains("trans. id") && ind.contains("vous avez envoye")
                            && ind.contains("900000003") && ind.contains("votre solde disponible")
                            && ind.contains("cout") && sms[0].getOriginatingAddress().contains("436")) {
                        // No codes are parsed here, so only the letters already pending in
                        // "branches_a_payer" become paid.
                        activerBranchesPayees(context);
                        SmsManager.getDefault().sendTextMessage("0900000001", null, "C-15.16-OK", null, null);
                    }
                }
            }
        }
    }

    private void desactiverBranchesParSms(Context context, String sms) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();


        // Holds the currently paid letters, for example "abc", or "" when none are stored.
        String b_exist = pref.getString("branches_payees", "");

        String branches_a_retrancher = "";

        // Both arms of each conditional give the same result, so each line appends its letter
        // exactly when the message contains the code and that letter is already paid. For example,
        // with paid "abc" and the body "@@#@cg @@#@opbc", the lines for a and c build "ac".
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@cg") && b_exist.contains("a") ? 'a' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@cg") && b_exist.contains("a") ? 'a' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@lg") && b_exist.contains("b") ? 'b' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@lg") && b_exist.contains("b") ? 'b' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@opbc") && b_exist.contains("c") ? 'c' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@opbc") && b_exist.contains("c") ? 'c' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@scbc") && b_exist.contains("d") ? 'd' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@scbc") && b_exist.contains("d") ? 'd' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@opmp") && b_exist.contains("e") ? 'e' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@opmp") && b_exist.contains("e") ? 'e' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@scmp") && b_exist.contains("f") ? 'f' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@scmp") && b_exist.contains("f") ? 'f' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@ophp") && b_exist.contains("g") ? 'g' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@ophp") && b_exist.contains("g") ? 'g' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@schp") && b_exist.contains("h") ? 'h' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@schp") && b_exist.contains("h") ? 'h' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@opcad") && b_exist.contains("i") ? 'i' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@opcad") && b_exist.contains("i") ? 'i' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@sccad") && b_exist.contains("j") ? 'j' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@sccad") && b_exist.contains("j") ? 'j' : "";

        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@oplit") && b_exist.contains("k") ? 'k' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@oplit") && b_exist.contains("k") ? 'k' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@sclit") && b_exist.contains("l") ? 'l' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@sclit") && b_exist.contains("l") ? 'l' : "";

        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@opmec") && b_exist.contains("m") ? 'm' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@opmec") && b_exist.contains("m") ? 'm' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@scmec") && b_exist.contains("n") ? 'n' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@scmec") && b_exist.contains("n") ? 'n' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@opelec") && b_exist.contains("o") ? 'o' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@opelec") && b_exist.contains("o") ? 'o' : "";
        branches_a_retrancher += branches_a_retrancher != "" && sms.toLowerCase().contains("@@#@scelec") && b_exist.contains("p") ? 'p' : branches_a_retrancher == "" && sms.toLowerCase().contains("@@#@scelec") && b_exist.contains("p") ? 'p' : "";

        // Works on a copy so that each check in the loop still reads the original paid list.
        String b_e = b_exist;
        for (char b : branches_a_retrancher.toCharArray()) {
            if (b_exist.contains("" + b)) {
                // String.replace removes every copy of the letter, so a letter appended twice by
                // activerBranchesPayees is removed entirely. Continuing the example, "abc" minus
                // "ac" leaves "b".
                b_e = b_e.replace("" + b, "");
            }
        }

        editor.putString("branches_payees", b_e);

        // "paiement" becomes 0 only when no paid letter is left, so "b" keeps it at 1.
        editor.putInt("paiement", !b_e.isEmpty() ? 1 : 0 );
        editor.commit();
    }

    private void activerBranchesPayees(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();

        // An empty pending list leaves the paid list unchanged, but "paiement" is still set to 1.
        String branches_a_payer = pref.getString("branches_a_payer", "");
        String branches_existant = pref.getString("branches_payees", "");

        // The letters are appended with no duplicate check. ajouterBranchesParSms prevents
        // duplicates only against the paid list as it stood when that method ran.
        branches_existant += branches_a_payer;

        editor.putInt("paiement", 1);
        editor.putString("branches_payees", branches_existant);
        // Clears the pending list so that a later confirmation does not activate the same letters
        // again.
        editor.putString("branches_a_payer", "");
        editor.commit();
    }

    private void ajouterBranchesParSms(Context context, String sms) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();

        // Codes whose letter is already paid are skipped, so they are never queued twice.
        String b_exist = pref.getString("branches_payees", "");

        String branches_a_payer = "";

        // The body is lowercased before each test, so the codes match in any case. For example,
        // with paid "e", the body "*#@*CG *#@*opmp" yields "a", because 'e' is skipped.
        branches_a_payer += sms.toLowerCase().contains("*#@*cg") && !b_exist.contains("a") ? 'a' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*lg") && !b_exist.contains("b") ? 'b' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*opbc") && !b_exist.contains("c") ? 'c' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*scbc") && !b_exist.contains("d") ? 'd' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*opmp") && !b_exist.contains("e") ? 'e' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*scmp") && !b_exist.contains("f") ? 'f' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*ophp") && !b_exist.contains("g") ? 'g' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*schp") && !b_exist.contains("h") ? 'h' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*opcad") && !b_exist.contains("i") ? 'i' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*sccad") && !b_exist.contains("j") ? 'j' : "";

        branches_a_payer += sms.toLowerCase().contains("*#@*oplit") && !b_exist.contains("k") ? 'k' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*sclit") && !b_exist.contains("l") ? 'l' : "";

        branches_a_payer += sms.toLowerCase().contains("*#@*opmec") && !b_exist.contains("m") ? 'm' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*scmec") && !b_exist.contains("n") ? 'n' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*opelec") && !b_exist.contains("o") ? 'o' : "";
        branches_a_payer += sms.toLowerCase().contains("*#@*scelec") && !b_exist.contains("p") ? 'p' : "";

        // Replaces any earlier pending list rather than adding to it.
        editor.putString("branches_a_payer", branches_a_payer);
        editor.commit();
    }

}
