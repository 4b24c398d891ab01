package com.valderex.candi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Ce que l'hote (le telephone) fournit aux tests : les sons connus du lecteur, la boite de
 * reception des SMS et des SMS entrants au format 3GPP.
 */
public class OutilsTest {

    /** Le lecteur de Robolectric ne connait pas les sons sans cela : PlayActivity les joue. */
    public static void sonsConnus() {
        for (int son : new int[]{R.raw.good, R.raw.bad}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.valderex.candi/" + son),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /** Un SMS-DELIVER sans SMSC, en alphabet GSM 7 bits (seul '@' differe de l'ASCII ici). */
    public static byte[] pdu(String expediteur, String texte) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x00);
        o.write(0x04);
        o.write(expediteur.length());
        o.write(0x81);
        String chiffres = expediteur.length() % 2 == 1 ? expediteur + "F" : expediteur;
        for (int i = 0; i < chiffres.length(); i += 2) {
            o.write(Character.digit(chiffres.charAt(i + 1), 16) << 4 | Character.digit(chiffres.charAt(i), 16));
        }
        o.write(0x00);
        o.write(0x00);
        o.write(new byte[]{0x52, 0x10, 0x01, 0x21, 0x43, 0x00, 0x00}, 0, 7);
        o.write(texte.length());
        int tampon = 0, bits = 0;
        for (char c : texte.toCharArray()) {
            tampon |= (c == '@' ? 0 : c) << bits;
            bits += 7;
            while (bits >= 8) {
                o.write(tampon & 0xFF);
                tampon >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            o.write(tampon & 0xFF);
        }
        return o.toByteArray();
    }

    /** La boite de reception (content://sms/inbox) : colonnes address et body. */
    public static class BoiteSms extends ContentProvider {
        public static final List<String[]> MESSAGES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"address", "body"});
            for (String[] m : MESSAGES) {
                c.addRow(m);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
