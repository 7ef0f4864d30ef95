/*
 * Team setup card with an editable team name, a color spinner and a list of editable player names
 * held in namePlayer. The adapter draws one EditText row per entry and writes edits straight back
 * into namePlayer, so getPlayer returns the live, edited names. The team name can change by
 * pressing Done on the keyboard, or by picking a color while the name is still a color name.
 * Either way, renamePlayers swaps the old team name inside every player string. After each change
 * to the list, the ListView height is recomputed from its rows, and every constructor runs init
 * first because all other members use the views it looks up.
 */
package com.tellevan.guesstheletter.views.customsviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.adapter.extras.SpinnerColorAdapter;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamLayout extends RelativeLayout {

    private EditText teamName;
    private Spinner teamColor;
    private ListView player;
    /**
     * Set in each constructor before init, which inflates the card with it; the adapter also
     * inflates its rows with it.
     */
    LayoutInflater inflater;
    private MyListAdapter myListAdapter;
    /**
     * setPlayers replaces this reference with the caller's list, after which row edits write into
     * that list.
     */
    private List<String> namePlayer = new ArrayList<>();
    /**
     * Team name captured when the name field gains focus; the Done handler replaces it inside
     * player names and then moves it on to the new name.
     */
    private String oldName;
    /**
     * Color names that the code looks up by spinner position in both the selection listener and
     * setTeamColor, so entry i here goes with spinner item i. Field initializers run after
     * super(context), so getContext() is already set.
     */
    private List<String> teamNames = new ArrayList<>(Arrays.asList(getContext()
            .getString(R.string.red),
            getContext().getString(R.string.pink),
            getContext().getString(R.string.purple),
            getContext().getString(R.string.deep_purple),
            getContext().getString(R.string.indigo),
            getContext().getString(R.string.blue),
            getContext().getString(R.string.light_blue),
            getContext().getString(R.string.cyan),
            getContext().getString(R.string.teal),
            getContext().getString(R.string.green),
            getContext().getString(R.string.light_green),
            getContext().getString(R.string.lime),
            getContext().getString(R.string.yellow),
            getContext().getString(R.string.amber),
            getContext().getString(R.string.orange),
            getContext().getString(R.string.deep_orange),
            getContext().getString(R.string.brown),
            getContext().getString(R.string.gray),
            getContext().getString(R.string.blue_bray)));

    public TeamLayout(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        init();
    }

    public TeamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        init();
    }

    public TeamLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        init();
    }

    /**
     * String.replace swaps every occurrence of oldTeamName anywhere in each string; e.g. old "T"
     * and new "U" turn "<player> T 2" into "<player> U 2". It then redraws the rows and recomputes
     * the list height.
     */
    private void renamePlayers(String newTeamName, String oldTeamName){
        for (int i = 0; i < namePlayer.size(); i++){
            String p = namePlayer.get(i).replace(oldTeamName, newTeamName);
            namePlayer.set(i, p);
        }

        myListAdapter.notifyDataSetChanged();
        this.setListViewHeightBasedOnChildren(player);
    }

    /**** Method for Setting the Height of the ListView dynamically. ****/
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Measures each row off screen and sets the ListView height to their sum plus one divider
        // between each pair; e.g. three 48 px rows and a 2 px divider give 144 + 2 * 2 = 148.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // The list's current width goes in with UNSPECIFIED mode, so each row is measured at its
        // natural size.
        int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row goes back in as convertView, and MyListAdapter rebinds that same
            // view, so one view is measured for all rows and only the first pass needs layout
            // params.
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

    /**
     * Numbering continues from the current size; e.g. with 2 players on team T, addPlayer(2) adds
     * "<player> T 3" and "<player> T 4". Zero or a negative count adds nothing but still
     * refreshes.
     */
    public void addPlayer(int numberPlayers) {
        for (int i = 0; i < numberPlayers; i++) {
            String p = getContext().getString(R.string.player) + " " + teamName.getText().toString() + " " + (namePlayer.size()+1);
            namePlayer.add(p);
        }

        myListAdapter.notifyDataSetChanged();
        setListViewHeightBasedOnChildren(this.player);
    }

    /**
     * Numbers run from 1 to max without looking at existing entries, so on a non-empty list the
     * numbers repeat; a max below 1 adds none.
     */
    public void generateNames(int max) {
        for (int i = 1; i <= max; i++) {
            String p = getContext().getString(R.string.player) + " " + teamName.getText().toString() + " " + i;
            namePlayer.add(p);
        }

        myListAdapter.notifyDataSetChanged();
        setListViewHeightBasedOnChildren(this.player);
    }

    public String getNameTeam() {
        return teamName.getText().toString();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<String> getPlayer() {
        return namePlayer;
    }

    public int getPlayerCount() {
        return namePlayer.size();
    }

    /**
     * Spinner position, which also indexes teamNames.
     */
    public int getPositionColor() {
        return teamColor.getSelectedItemPosition();
    }

    /**
     * Inflates team_layout into this view and applies fonts. It then binds the player adapter and
     * color spinner and installs the listeners that keep the team name and player names in step.
     */
    public void init() {
        View v = inflater.inflate(R.layout.team_layout, this, true);

        TextView textTeam = v.findViewById(R.id.textTeam);
        textTeam.setTypeface(ElementsOnScreen.getTypeFaceOne(getContext()));

        teamName = v.findViewById(R.id.teamName);
        teamName.setTypeface(ElementsOnScreen.getTypeFaceTwo(getContext()));

        teamColor = v.findViewById(R.id.spinnerColor);
        player = v.findViewById(R.id.playersList);

        myListAdapter = new MyListAdapter();
        player.setAdapter(myListAdapter);

        // Spinner for the team color
        SpinnerColorAdapter spinnerColorAdapter = new SpinnerColorAdapter(v.getContext());
        teamColor.setAdapter(spinnerColorAdapter);

        teamColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Follows the color only while the name is still one of the color names; a name
                // the user typed, such as "X", stays "X" on any pick.
                if (teamNames.contains(teamName.getText().toString())){

                    // A local copy that shadows the field, taken before setText so that
                    // renamePlayers knows what text to replace.
                    String oldName = teamName.getText().toString();
                    teamName.setText(teamNames.get(i));
                    renamePlayers(teamNames.get(i), oldName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        teamName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Remembers the name as it was when editing starts; the Done handler needs it to
                // find the text to replace in player names.
                if (b) {
                    oldName = teamName.getText().toString();
                }
            }
        });
        teamName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only Done is consumed; other actions return false so the default editor handling
                // runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String newTeamName = teamName.getText().toString();
                    // An empty name falls back to the selected color's name, so the player strings
                    // get a non-empty team part.
                    if (newTeamName.isEmpty()) {
                        newTeamName = teamNames.get(teamColor.getSelectedItemPosition());
                        teamName.setText(newTeamName);
                    }
                    renamePlayers(newTeamName, oldName);
                    // Moving oldName on lets a second Done, without a new focus event, rename from
                    // the current name.
                    oldName = newTeamName;

                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Keeps the caller's list as the backing list, so later row edits write into it, then redraws
     * and resizes the list.
     */
    public void setPlayers(List<String> nameP){
        this.namePlayer = nameP;
        myListAdapter.notifyDataSetChanged();
        this.setListViewHeightBasedOnChildren(this.player);
    }

    public void setTeamColor(int color) {
        // The same index is used on teamNames, so a color outside that list makes teamNames.get
        // throw IndexOutOfBoundsException.
        teamColor.setSelection(color);
        teamName.setText(teamNames.get(color));
    }

    /**
     * Reads the namePlayer field on each call, so it follows whichever list setPlayers last
     * stored.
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

        private class ViewHolder{
            EditText editText;
            int position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder rowHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.player_row, null);
                rowHolder = new ViewHolder();
                rowHolder.editText = view.findViewById(R.id.editText1);
                rowHolder.editText.setTypeface(ElementsOnScreen.getTypeFaceTwo(inflater.getContext()));
                view.setTag(rowHolder);
                // Added once per row view. It writes to the row's current position, so a recycled
                // row stores its text at the index it now shows.
                rowHolder.editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        namePlayer.set(rowHolder.position, s.toString());
                    }
                });
            } else {
                rowHolder = (ViewHolder) view.getTag();
            }
            // Set before setText, so the row's watcher writes this row's own text back to its
            // current index, not to the index the view was created for.
            rowHolder.position = i;

            rowHolder.editText.setText(namePlayer.get(i));

            // Each setOn...Listener call replaces the earlier listener, so rebinding on every
            // getView leaves one editor and one focus listener per row. The text watcher
            // accumulates instead, so it is added only when the row view is created.
            rowHolder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // On Done, an empty row gets back its default name from its current
                        // position; e.g. position 2 on team T becomes "<player> T 3". setText
                        // fires the watcher, which stores the name in namePlayer.
                        if (rowHolder.editText.getText().toString().isEmpty()) {
                            int x = rowHolder.position;
                            String p = getContext().getString(R.string.player) + " "
                                    + teamName.getText().toString() + " " + (x+1);
                            rowHolder.editText.setText(p);
                        }
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        handled = true;
                    }
                    return handled;
                }
            });
            rowHolder.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // The same refill runs when the row loses focus, so a row left blank by
                    // tapping elsewhere also gets its default name back.
                    if (!b && rowHolder.editText.getText().toString().isEmpty()) {
                        int x = rowHolder.position;
                        String p = getContext().getString(R.string.player) + " "
                                + teamName.getText().toString() + " " + (x+1);
                        rowHolder.editText.setText(p);
                    }
                }
            });
            return view;
        }
    }
}
