/*
 * Read-only team summary showing a name, a total score, a tinted color image and a list of players
 * with name and score. setPlayers hands the list to the inner adapter, then sizes the ListView to
 * the summed height of its rows. Rows are plain TextViews, so nothing writes back into the player
 * list. init runs from every constructor and looks up the views that all the setters use.
 */
package com.tellevan.guesstheletter.views.customsviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.model.Player;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;

import java.util.ArrayList;
import java.util.List;

public class TeamLayoutTwo extends RelativeLayout {

    private TextView teamName;
    private TextView totalScore;
    private ImageView teamColor;
    private ListView player;
    LayoutInflater inflater;
    private MyListAdapter myListAdapter;
    /**
     * Backing list for the adapter; setPlayers replaces it with the caller's list.
     */
    private List<Player> namePlayer = new ArrayList<>();

    public TeamLayoutTwo(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        init();
    }

    public TeamLayoutTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        init();
    }

    public TeamLayoutTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        init();
    }

    /**** Method for Setting the Height of the ListView dynamically. ****/
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Sums the measured height of each row plus a divider between each pair, then sets that as
        // the list's height; e.g. 4 rows of 40 px with 1 px dividers give 160 + 3 = 163.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Width with UNSPECIFIED mode lets each row take its natural size.
        int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The last row goes back in as convertView, and MyListAdapter rebinds it, so one view
            // is measured for every row and layout params are set only once.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams
                        (desiredWidth, LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public void init() {
        View v = inflater.inflate(R.layout.team_layout_two, this, true);

        TextView textTeam = v.findViewById(R.id.textTeam);
        TextView totalText = v.findViewById(R.id.totalText);
        totalScore = v.findViewById(R.id.total);

        textTeam.setTypeface(ElementsOnScreen.getTypeFaceOne(getContext()));
        totalText.setTypeface(ElementsOnScreen.getTypeFaceOne(getContext()));
        totalScore.setTypeface(ElementsOnScreen.getTypeFaceOne(getContext()));

        teamName = v.findViewById(R.id.teamName);
        teamName.setTypeface(ElementsOnScreen.getTypeFaceTwo(getContext()));

        teamColor = v.findViewById(R.id.color);
        player = v.findViewById(R.id.playersList);

        myListAdapter = new MyListAdapter();
        player.setAdapter(myListAdapter);
    }

    /**
     * Keeps the caller's list rather than copying it; the notify redraws the rows, then the height
     * is recomputed from them.
     */
    public void setPlayers(List<Player> nameP) {
        this.namePlayer = nameP;
        myListAdapter.notifyDataSetChanged();
        this.setListViewHeightBasedOnChildren(this.player);
    }

    public void setTeamColor(int color) {
        // ImageView.setColorFilter(int) tints the drawn pixels with SRC_ATOP.
        teamColor.setColorFilter(color);
    }

    public void setTeamName(String name) {
        teamName.setText(name);
    }

    public void setTotal(int total) {
        totalScore.setText(String.valueOf(total));
    }

    /**
     * Reads namePlayer on each call, so it follows whichever list setPlayers last stored.
     */
    private class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return namePlayer.size();
        }

        @Override
        public Object getItem(int i) {
            return namePlayer.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Position doubles as the id.
            return i;
        }

        private class ViewHolder {
            TextView nameText;
            TextView scoreText;
            int position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder rowHolder;
            // A new row is inflated once, with its views and fonts cached in the tag; a recycled
            // row skips this and only rebinds its text.
            if (view == null) {
                view = inflater.inflate(R.layout.player_row_two, null);
                rowHolder = new ViewHolder();
                rowHolder.nameText = view.findViewById(R.id.playerName);
                rowHolder.scoreText = view.findViewById(R.id.scoreText);
                rowHolder.scoreText.setTypeface(ElementsOnScreen.getTypeFaceTwo(inflater.getContext()));
                rowHolder.nameText.setTypeface(ElementsOnScreen.getTypeFaceTwo(inflater.getContext()));
                view.setTag(rowHolder);
            } else {
                rowHolder = (ViewHolder) view.getTag();
            }
            rowHolder.position = i;

            rowHolder.nameText.setText(namePlayer.get(i).getName());
            // The score is shown as its decimal string.
            rowHolder.scoreText.setText(String.valueOf(namePlayer.get(i).getScore()));
            return view;
        }
    }
}
