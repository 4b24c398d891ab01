/*
 * Constants shared across the app: the server controller endpoints for questions, answers and
 * users, and the shared-preferences key that holds the current account's pseudo.
 */
package com.valderex.maquis.virtuel.config;

public class Configuration {

    public final static String URL_SERVEUR_QUESTION = "https://www.serveur-app.example/Maquis_virtuel/controleur/QuestionControleur.php";
    public final static String URL_SERVEUR_REPONSE = "https://www.serveur-app.example/Maquis_virtuel/controleur/ReponseControleur.php";
    public final static String URL_SERVEUR_USER = "https://www.serveur-app.example/Maquis_virtuel/controleur/UserControleur.php";
    public final static String CLE_PREFERENCE = "compteExistant";
}
