// Remplacement local de com.google.firebase.database.ValueEventListener : écoute de la valeur d'un noeud.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
