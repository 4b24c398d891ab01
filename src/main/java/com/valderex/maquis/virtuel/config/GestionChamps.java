package com.valderex.maquis.virtuel.config;

import android.widget.EditText;

public class GestionChamps {

    /**
     * Returns true as soon as one field is blank. A field of spaces only also counts, since
     * splitting it yields no parts. An empty array returns false.
     */
    public static Boolean champsVide(EditText[] champs){
        for (EditText e : champs){
            String valeur = e.getText()+"";
            if (valeur.length() == 0 || valeur.split(" ").length == 0)
                return true;
        }
        return false;
    }

    /**
     * False when the pseudo holds a character that the database refuses in a path ('.', '#', '$',
     * '[' or ']'): the pseudo names the member's node under "membres".
     */
    public static Boolean pseudoValide(EditText pseudo){
        return !(pseudo.getText()+"").matches(".*[.#$\\[\\]].*");
    }

    /**
     * Exact, case-sensitive comparison, so two empty fields also count as confirmed.
     */
    public static Boolean pwdConfirme(EditText pwd1, EditText pwd2){
        String _pwd1 = pwd1.getText()+"";
        String _pwd2 = pwd2.getText()+"";
        if (_pwd1.equals(_pwd2)) {
            return true;
        }
        else
            return false;
    }
}
