// Remplacement local de com.google.firebase.database.DatabaseError : l'erreur remise à onCancelled.
package com.google.firebase.database;

public class DatabaseError {
}
