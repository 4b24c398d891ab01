// Remplacement local de com.google.firebase.database.DatabaseError : simple erreur porteuse d'un message.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
