package com.valderex.maquis.virtuel.maquisvirtuel;

import java.util.Date;

/**
 * Une question du maquis virtuel, telle qu'elle est lue sous le noeud "questions".
 */
public class Question {

    private String key;//identifiant de la question
    private String categorie;//categorie de la question
    private String content;//contenu de la question
    private Date dateTime;//date de publication
    private String pseudo;//pseudo de l'auteur

    public Question(String key, String categorie, String content, Date dateTime, String pseudo) {
        this.key = key;
        this.categorie = categorie;
        this.content = content;
        this.dateTime = dateTime;
        this.pseudo = pseudo;
    }

    public String getKey() {
        return key;
    }

    public String getCategorie() {
        return categorie;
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
