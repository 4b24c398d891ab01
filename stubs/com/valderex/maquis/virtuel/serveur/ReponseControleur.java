// Remplacement local de ReponseControleur.php : petit serveur HTTP (JDK seul) qui enregistre et liste
// en mémoire les réponses aux questions lues dans un fichier "id;estRepondu;texte".
package com.valderex.maquis.virtuel.serveur;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReponseControleur {
    private final File fichierQuestions;
    private final int portDemande;
    private final Map<String, String[]> questions = new HashMap<>(); // id -> {estRepondu, texte}
    private final List<String[]> reponses = new ArrayList<>(); // {id, contenu, pseudo, date, idQuestion}
    private HttpServer serveur;

    public ReponseControleur(File questions, int port) {
        this.fichierQuestions = questions;
        this.portDemande = port;
    }

    // Lit les questions, démarre l'écoute sur 127.0.0.1 et rend le port réel
    public int demarrer() {
        try {
            for (String ligne : Files.readAllLines(fichierQuestions.toPath(), StandardCharsets.UTF_8)) {
                ligne = ligne.replace("\uFEFF", "").trim();
                String[] p = ligne.split(";", 3);
                if (ligne.isEmpty() || ligne.startsWith("#") || p.length < 3) continue;
                questions.put(p[0].trim(), new String[]{p[1].trim(), p[2].trim()});
            }
            serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", portDemande), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        serveur.createContext("/Maquis_virtuel/controleur/ReponseControleur.php", this::traiter);
        serveur.start();
        return serveur.getAddress().getPort();
    }

    public void arreter() {
        if (serveur != null) serveur.stop(0);
    }

    private void traiter(HttpExchange ech) throws IOException {
        InputStream in = ech.getRequestBody();
        ByteArrayOutputStream lu = new ByteArrayOutputStream();
        byte[] t = new byte[4096];
        for (int n; (n = in.read(t)) != -1; ) lu.write(t, 0, n);
        Map<String, String> champs = new HashMap<>();
        for (String paire : lu.toString("UTF-8").split("&")) {
            int i = paire.indexOf('=');
            if (i > 0) champs.put(URLDecoder.decode(paire.substring(0, i), "UTF-8"), URLDecoder.decode(paire.substring(i + 1), "UTF-8"));
        }
        String texte = repondre(champs);
        byte[] octets = texte.getBytes(StandardCharsets.UTF_8);
        ech.getResponseHeaders().set("Content-Type", (texte.startsWith("[") ? "application/json" : "text/plain") + "; charset=utf-8");
        ech.sendResponseHeaders(200, octets.length);
        OutputStream out = ech.getResponseBody();
        out.write(octets);
        out.close();
    }

    private synchronized String repondre(Map<String, String> c) {
        String action = c.get("action"), idQ = c.get("idQuestion");
        if ("add".equals(action)) {
            if (idQ == null || !questions.containsKey(idQ) || c.get("pseudo") == null || c.get("contenu") == null) return "0";
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            reponses.add(new String[]{String.valueOf(reponses.size() + 1), c.get("contenu"), c.get("pseudo"), date, idQ});
            return "1";
        }
        if ("afficherReponse".equals(action)) {
            String[] q = idQ == null ? null : questions.get(idQ);
            StringBuilder json = new StringBuilder("[");
            for (String[] r : reponses) {
                if (q == null || !r[4].equals(idQ)) continue;
                if (json.length() > 1) json.append(',');
                json.append("{\"id\":").append(chaine(r[0])).append(",\"contenu\":").append(chaine(r[1]))
                        .append(",\"pseudo\":").append(chaine(r[2])).append(",\"date\":").append(chaine(r[3]))
                        .append(",\"question\":").append(chaine(q[1])).append(",\"estRepondu\":").append(chaine(q[0])).append('}');
            }
            return json.append(']').toString();
        }
        return "0";
    }

    // Chaîne JSON entre guillemets, caractères spéciaux échappés
    private static String chaine(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch == '\n') b.append("\\n");
            else if (ch == '\r') b.append("\\r");
            else if (ch == '\t') b.append("\\t");
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    public static void main(String[] args) {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        int reel = new ReponseControleur(new File(args[0]), port).demarrer();
        System.out.println("Serveur des reponses sur 127.0.0.1:" + reel);
    }
}
