/*
 * Builds rows in the same item_question layout as the other question list, but the top label holds
 * the question's category rather than its author. Fragment1 uses it for the questions whose pseudo
 * matches the stored account. It reads the list given to its constructor, so items appended there
 * appear after notifyDataSetChanged. The date label is either the time for today's questions or
 * the day and month otherwise.
 */
package com.valderex.maquis.virtuel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderex.candi.R;
import com.valderex.maquis.virtuel.maquisvirtuel.Question;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MesQuestionAdapter extends BaseAdapter {

    private ArrayList<Question> listeQuestion = null;
    private Context context;

    public MesQuestionAdapter(Context context, ArrayList<Question> listeQuestion) {
        this.context = context;
        this.listeQuestion = listeQuestion;
    }

    @Override
    public int getCount() {
        return listeQuestion.size();
    }

    @Override
    public Object getItem(int position) {
        return listeQuestion.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(context, R.layout.item_question, null);

        TextView tvCategorie = v.findViewById(R.id.categorie_ou_pseudo);
        TextView tvContent = v.findViewById(R.id.content);
        TextView tvDateTime = v.findViewById(R.id.date_time);

        // The categorie_ou_pseudo view is shared with the other adapter. Here it is filled with
        // the category.
        tvCategorie.setText(listeQuestion.get(position).getCategorie());
        tvContent.setText(listeQuestion.get(position).getContent());

        // The keys run from 0 for January to 11, matching Date.getMonth.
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

        Date dateTimeQuestion = listeQuestion.get(position).getDateTime();
        Date dateNow = new Date();
        String dateDisplay;

        // The question counts as today only if the day of the month, the month and the year all
        // equal the current ones.
        if (dateTimeQuestion.getDate() == dateNow.getDate() && dateTimeQuestion.getMonth() == dateNow.getMonth()
                && dateTimeQuestion.getYear() == dateNow.getYear()) {
            // Minutes below 10 get a leading zero, so 14 h 7 min shows "14:07".
            dateDisplay = dateTimeQuestion.getHours() + ":" + (dateTimeQuestion.getMinutes() < 10 ? "0" : "") + dateTimeQuestion.getMinutes();
        } else {
            // Otherwise the row shows the day number and the month label, for example day 25 with
            // index 11 gives "25 Déce.".
            dateDisplay = dateTimeQuestion.getDate() + " " + mois.get(dateTimeQuestion.getMonth());
        }

        tvDateTime.setText(dateDisplay);

        return v;
    }
}
