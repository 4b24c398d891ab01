package com.valderex.maquis.virtuel.maquisvirtuel;

import java.util.Date;

/**
 * Une reponse a une question du maquis virtuel, lue sous le noeud "reponses".
 */
public class Reponse {

    private String key;//identifiant de la reponse
    private String questionKey;//identifiant de la question
    private String content;//contenu de la reponse
    private Date dateTime;//date de publication
    private String pseudo;//pseudo de l'auteur

    public Reponse(String key, String questionKey, String content, Date dateTime, String pseudo) {
        this.key = key;
        this.questionKey = questionKey;
        this.content = content;
        this.dateTime = dateTime;
        this.pseudo = pseudo;
    }

    public String getContent() {
        return content;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public String getPseudo() {
        return pseudo;
    }
}
