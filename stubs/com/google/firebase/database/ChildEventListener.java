// Remplacement local de com.google.firebase.database.ChildEventListener : écoute des enfants d'un noeud
// (seul onChildAdded est déclenché par la base locale).
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey);

    void onCancelled(DatabaseError databaseError);
}
