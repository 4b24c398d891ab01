/*
 * Renders the answers as chat bubbles in a list. Each row gets the pseudo, the text and the same
 * short timestamp rule as the question adapters. It then compares the answer's pseudo with the
 * account stored under CLE_PREFERENCE. Own answers sit on the right in the bubble_me style with
 * white text and the pseudo hidden. Other answers sit on the left in bubble_you with the pseudo in
 * the accent colour.
 */
package com.valderex.maquis.virtuel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.config.Configuration;
import com.valderex.maquis.virtuel.config.Preference;
import com.valderex.maquis.virtuel.maquisvirtuel.Reponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ReponseAdapter extends BaseAdapter {

    /**
     * Held by reference. Answers added to the caller's list appear after notifyDataSetChanged.
     */
    private ArrayList<Reponse> listeReponse = null;
    private Context context = null;

    public ReponseAdapter(Context context, ArrayList<Reponse> listeReponse){
        this.listeReponse = listeReponse;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listeReponse.size();
    }

    @Override
    public Object getItem(int position) {
        return listeReponse.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(context, R.layout.item_reponse, null);
        TextView pseudo = v.findViewById(R.id.pseudo);
        TextView content = v.findViewById(R.id.content);
        TextView dateTime = v.findViewById(R.id.date_time);
        LinearLayout layout = v.findViewById(R.id.layout);
        // The answer is fetched once and reused for every field of the row.
        Reponse reponse = listeReponse.get(position);
        pseudo.setText(reponse.getPseudo());
        content.setText(reponse.getContent());

        final HashMap<Integer, String> mois = new HashMap<>();
        mois.put(0, "Janv.");
        mois.put(1, "Févr.");
        mois.put(2, "Mars");
        mois.put(3, "Avril");
        mois.put(4, "Mai");
        mois.put(5, "Juin");
        mois.put(6, "Juil.");
        mois.put(7, "Août");
        mois.put(8, "Sept.");
        mois.put(9, "Octo.");
        mois.put(10, "Nove.");
        mois.put(11, "Déce.");
        Date dateTimeQuestion = reponse.getDateTime();
        Date dateNow = new Date();
        String dateDisplay;
        // Today's answers show H:mm with padded minutes. Earlier ones show the day and month
        // label, for example day 1 with index 0 gives "1 Janv.".
        if (dateTimeQuestion.getDate() == dateNow.getDate() && dateTimeQuestion.getMonth() == dateNow.getMonth()
                && dateTimeQuestion.getYear() == dateNow.getYear()) {
            dateDisplay = dateTimeQuestion.getHours() + ":" + (dateTimeQuestion.getMinutes() < 10 ? "0" : "") + dateTimeQuestion.getMinutes();
        } else {
            dateDisplay = dateTimeQuestion.getDate() + " " + mois.get(dateTimeQuestion.getMonth());
        }
        dateTime.setText(dateDisplay);

        // The cast only holds if the view with id layout sits inside a LinearLayout in
        // item_reponse. The gravity set on these params places the bubble within that parent row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();

        // With no stored account the default "null" is compared, so no answer counts as the user's
        // own.
        if (new Preference(context, Configuration.CLE_PREFERENCE).getValeur().equals(reponse.getPseudo())) {
            // A new Preference is built for each row, so every getView reads the stored account
            // afresh.
            layout.setBackgroundResource(R.drawable.bubble_me);
            layoutParams.gravity = Gravity.RIGHT;
            pseudo.setTextColor(context.getResources().getColor(R.color.colorWhite));
            // Own answers are told apart by side and colour, so the name is removed from the
            // layout.
            pseudo.setVisibility(View.GONE);
            content.setTextColor(context.getResources().getColor(R.color.colorWhite));
            dateTime.setTextColor(context.getResources().getColor(R.color.colorGrisPrimary));
        }
        else{
            layout.setBackgroundResource(R.drawable.bubble_you);
            layoutParams.gravity = Gravity.LEFT;
            pseudo.setTextColor(context.getResources().getColor(az.plainpie.R.color.colorAccent));
            content.setTextColor(context.getResources().getColor(R.color.colorBlack));
            dateTime.setTextColor(context.getResources().getColor(R.color.colorGrisDark));
        }
        // Setting the modified params again makes the new gravity take effect on the next layout
        // pass.
        layout.setLayoutParams(layoutParams);

        return v;
    }
}
