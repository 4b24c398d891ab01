// Remplacement local de com.google.firebase.database.DatabaseReference : chemin dans l'arbre local.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase base;
    private final String chemin; // segments séparés par "/", "" pour la racine

    DatabaseReference(FirebaseDatabase base, String chemin) {
        this.base = base;
        this.chemin = String.join("/", FirebaseDatabase.segments(chemin));
    }

    public DatabaseReference child(String nom) {
        return new DatabaseReference(base, chemin + "/" + nom);
    }

    // Dernier segment du chemin (null pour la racine)
    public String getKey() {
        return chemin.isEmpty() ? null : chemin.substring(chemin.lastIndexOf('/') + 1);
    }

    // Nouvel enfant dont la clé suit l'ordre de création
    public DatabaseReference push() {
        return child(base.nouvelleCle());
    }

    // Remplace le noeud : Map copiée, String en feuille, null supprime
    public void setValue(Object valeur) {
        base.ecrire(chemin, valeur);
    }

    public ValueEventListener addValueEventListener(ValueEventListener ecouteur) {
        base.ecouter(chemin, ecouteur, null);
        return ecouteur;
    }

    // Lecture unique : la valeur actuelle, livrée une fois sur le fil principal, sans écoute gardée
    public void addListenerForSingleValueEvent(ValueEventListener ecouteur) {
        base.lireUneFois(chemin, ecouteur);
    }

    public ChildEventListener addChildEventListener(ChildEventListener ecouteur) {
        base.ecouter(chemin, null, ecouteur);
        return ecouteur;
    }

    public void removeEventListener(ValueEventListener ecouteur) {
        base.retirer(chemin, ecouteur);
    }

    public void removeEventListener(ChildEventListener ecouteur) {
        base.retirer(chemin, ecouteur);
    }
}
