// Remplacement local de com.google.firebase.database.FirebaseDatabase : base temps réel en mémoire, une par
// processus. L'arbre est persistant (copie du chemin à chaque écriture), les rappels partent sur le fil principal.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /**
     * The tree lives only in this process's memory: unlike the real client, nothing is synced with
     * a server or kept after the process ends.
     */
    private Object racine; // TreeMap<String,Object> ou null si la base est vide
    private final List<Object[]> ecoutes = new ArrayList<>(); // {chemin, ValueEventListener, ChildEventListener}
    private long dernierTemps;
    private int compteur;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String chemin) {
        return new DatabaseReference(this, chemin);
    }

    // Clé croissante : temps sur 13 chiffres + compteur sur 6 chiffres (jamais en arrière)
    synchronized String nouvelleCle() {
        long t = System.currentTimeMillis();
        if (t > dernierTemps) { dernierTemps = t; compteur = 0; } else compteur++;
        // Push keys here are 19 decimal digits (13 for the time, 6 for the counter), while the
        // real client makes 20-character push IDs from the time and random characters.
        return String.format("%013d%06d", dernierTemps, compteur);
    }

    synchronized void ecrire(String chemin, Object valeur) {
        Object ancienne = racine;
        racine = ecrireDans(racine, segments(chemin), 0, copie(valeur));
        for (Object[] e : ecoutes) {
            Object avant = lire(ancienne, (String) e[0]), apres = lire(racine, (String) e[0]);
            if (e[1] != null && !egaux(avant, apres)) signalerValeur(e, apres);
            // Child listeners only ever hear about additions: unlike the real client,
            // onChildChanged, onChildRemoved and onChildMoved are never called, and no listener
            // ever gets onCancelled.
            if (e[2] != null && apres instanceof TreeMap) {
                @SuppressWarnings("unchecked") TreeMap<String, Object> nouveaux = (TreeMap<String, Object>) apres;
                for (String cle : nouveaux.keySet())
                    if (!(avant instanceof Map) || !((Map<?, ?>) avant).containsKey(cle))
                        signalerEnfant(e, cle, nouveaux.get(cle), nouveaux.lowerKey(cle));
            }
        }
    }

    synchronized void ecouter(String chemin, ValueEventListener v, ChildEventListener c) {
        Object[] e = {chemin, v, c};
        ecoutes.add(e);
        Object actuel = lire(racine, chemin);
        if (v != null) signalerValeur(e, actuel);
        if (c != null && actuel instanceof Map) {
            String precedente = null;
            for (Map.Entry<?, ?> f : ((Map<?, ?>) actuel).entrySet()) {
                signalerEnfant(e, (String) f.getKey(), f.getValue(), precedente);
                precedente = (String) f.getKey();
            }
        }
    }

    synchronized void lireUneFois(String chemin, ValueEventListener v) {
        signalerValeur(new Object[]{chemin, v, null}, lire(racine, chemin));
    }

    // Retire l'écoute posée sur ce chemin ; ses rappels encore en attente ne partent plus
    synchronized void retirer(String chemin, Object ecouteur) {
        for (Object[] e : new ArrayList<>(ecoutes)) {
            if (e[0].equals(chemin) && (e[1] == ecouteur || e[2] == ecouteur)) {
                e[1] = e[2] = null;
                ecoutes.remove(e);
            }
        }
    }

    private void signalerValeur(final Object[] e, Object valeur) {
        final DataSnapshot s = new DataSnapshot(derniere((String) e[0]), valeur);
        poster(new Runnable() { public void run() { if (e[1] != null) ((ValueEventListener) e[1]).onDataChange(s); } });
    }

    private void signalerEnfant(final Object[] e, String cle, Object valeur, final String precedente) {
        final DataSnapshot s = new DataSnapshot(cle, valeur);
        poster(new Runnable() { public void run() { if (e[2] != null) ((ChildEventListener) e[2]).onChildAdded(s, precedente); } });
    }

    private void poster(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // Écriture sans modifier les noeuds existants : on recopie chaque niveau du chemin
    @SuppressWarnings("unchecked")
    private static Object ecrireDans(Object noeud, String[] segs, int i, Object valeur) {
        if (i == segs.length) return valeur;
        TreeMap<String, Object> m = noeud instanceof TreeMap ? new TreeMap<>((TreeMap<String, Object>) noeud) : new TreeMap<String, Object>();
        Object enfant = ecrireDans(m.get(segs[i]), segs, i + 1, valeur);
        if (enfant == null) m.remove(segs[i]); else m.put(segs[i], enfant);
        return m.isEmpty() ? null : m;
    }

    // Copie profonde d'une Map en TreeMap (vide = absent) ; les feuilles sont gardées telles quelles
    private static Object copie(Object valeur) {
        if (!(valeur instanceof Map)) return valeur;
        TreeMap<String, Object> m = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) valeur).entrySet()) {
            Object v = copie(e.getValue());
            if (v != null) m.put(String.valueOf(e.getKey()), v);
        }
        return m.isEmpty() ? null : m;
    }

    static Object lire(Object noeud, String chemin) {
        for (String s : segments(chemin)) noeud = noeud instanceof Map ? ((Map<?, ?>) noeud).get(s) : null;
        return noeud;
    }

    // Comme la vraie base, refuse '.', '#', '$', '[' et ']' dans un chemin
    static String[] segments(String chemin) {
        // Throws IllegalArgumentException, whereas the real client throws DatabaseException for
        // such a path.
        if (chemin.matches(".*[.#$\\[\\]].*")) throw new IllegalArgumentException("Chemin invalide : " + chemin);
        List<String> l = new ArrayList<>();
        for (String s : chemin.split("/")) if (!s.isEmpty()) l.add(s);
        return l.toArray(new String[0]);
    }

    private static String derniere(String chemin) {
        String[] s = segments(chemin);
        return s.length == 0 ? null : s[s.length - 1];
    }

    private static boolean egaux(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
