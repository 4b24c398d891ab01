// Remplacement local de com.kosalgeek.genasync12.AsyncResponse : reçoit le corps de la réponse HTTP.
package com.kosalgeek.genasync12;

public interface AsyncResponse {
    void processFinish(String reponse);
}
