// Remplacement local de com.google.firebase.database.DataSnapshot : vue figée d'un noeud de l'arbre local.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DataSnapshot {
    private final String cle;
    // Noeud immuable (TreeMap jamais modifié après insertion), feuille, ou null si absent
    private final Object valeur;

    DataSnapshot(String cle, Object valeur) {
        this.cle = cle;
        this.valeur = valeur;
    }

    public String getKey() {
        return cle;
    }

    // Nouvelle HashMap (imbriquée) pour un noeud, la feuille telle quelle, null si absent
    public Object getValue() {
        return enHashMap(valeur);
    }

    public boolean exists() {
        return valeur != null;
    }

    public boolean hasChild(String nom) {
        return FirebaseDatabase.lire(valeur, nom) != null;
    }

    public DataSnapshot child(String nom) {
        String[] segs = FirebaseDatabase.segments(nom);
        return new DataSnapshot(segs.length == 0 ? cle : segs[segs.length - 1], FirebaseDatabase.lire(valeur, nom));
    }

    private static Object enHashMap(Object noeud) {
        if (!(noeud instanceof Map)) return noeud;
        HashMap<String, Object> copie = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) noeud).entrySet()) copie.put((String) e.getKey(), enHashMap(e.getValue()));
        return copie;
    }
}
