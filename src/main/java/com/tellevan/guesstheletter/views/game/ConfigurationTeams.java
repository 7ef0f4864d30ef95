package com.tellevan.guesstheletter.views.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.model.Player;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;
import com.tellevan.guesstheletter.views.category.Categories;
import com.tellevan.guesstheletter.views.customsviews.TeamLayout;
import com.tellevan.guesstheletter.views.home.Home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ConfigurationTeams extends AppCompatActivity {

  private EditText players;
  private Spinner spinnerTeams;
  private ViewGroup customTeams;
  private List<TeamLayout> teams = new ArrayList<>();
  private int numberTeam;
  private List<String> numberTeams = new ArrayList<>();
  private boolean isGenerateTeams = false;

  /**
   * Método para asignarle jugadores a los equipos restantes de los jugadores totales menos los
   * jugadores obligatorios.
   *
   * @param resultRest Resultado de dividir los jugadores totales entre los equipos, restando los
   * jugadores obligatorios de cada equipo.
   */
  private void addRestPlayersToTeams(int resultRest){
    // Repartimos los jugadores restantes entre los equipos
    for (int i = 0; i < resultRest; i++) {
      // Obtenemos un número al azar
      int randomTeam = getRandomTeam();
      // Buscaremos recorriendo por cada equipo si el número de jugadores es menor al que tenemos guardado
      TeamLayout compare = teams.get(randomTeam);
      // The scan moves to a team only if it has strictly fewer players, so the random pick wins
      // only when it is already among the smallest. Otherwise the first smallest team wins: counts
      // [3,3,2,2] with random 1 give index 2.
      int posCompare = 0;
      for (TeamLayout team : teams) {
        if (compare.getPlayerCount() > team.getPlayerCount()) {
          compare = team;
          randomTeam = posCompare;
        }
        posCompare = posCompare + 1;
      }

      // Asignamos el jugador al equipo que tiene menos jugadores
      teams.get(randomTeam).addPlayer(1);
    }
  }

  /**
   * Método para limpiar todos los equipos de la lista de equipos
   */
  private void clearTeams(){
    for (TeamLayout team : teams) {
      customTeams.removeView(team);
    }
    teams.clear();
  }

  /**
   * Método para crear nuevos equipos
   *
   * @param i Número de equipos a crear.
   */
  private void createNewTeams(int i){
    clearTeams();

    // The field may be empty or hold a count typed but not yet applied: below the minimum for i
    // teams it is raised to that minimum, so that no team is left without players.
    if (getNumberPlayers() < i * 2) {
      players.setText(String.valueOf(i * 2));
    }

    // Obtenemos el número de jugadores que por cada equipo
    int resultDiv = getNumberPlayers() / i;
    // Obtenemos el resto de la división para saber los jugadores restantes
    int resultRest = getNumberPlayers() % i;

    for (int j = 0; j < i; j++) {
      TeamLayout team = new TeamLayout(this);
      // The color index is the team's position, which stays 0..i-1 only because clearTeams has
      // emptied the list first.
      team.setTeamColor(teams.size());
      team.generateNames(resultDiv);
      customTeams.addView(team);
      teams.add(team);
    }

    addRestPlayersToTeams(resultRest);
  }

  /**
   * Método para crear el evento de cambio de foco.
   *
   * @return Retorna evento de cambio de foco de la vista de los jugadores.
   */
  private View.OnFocusChangeListener focusChange(){
    return new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Log.e("onFocusChange", "--");
        // A Done action sets isGenerateTeams, so the focus loss that follows skips a second
        // generation. The next focus event of either kind clears the flag.
        if (hasFocus || isGenerateTeams) {
          isGenerateTeams = false;
        } else {
          int numPlayers = getNumberPlayers();
          generateTeams(numPlayers);
        }
      }
    };
  }

  /**
   * Método para crear los equipos dependiendo el número de jugadores y si cumple con los requisitos
   * necesarios (jugadores mínimos, jugadores máximos).
   *
   * @param numPlayers número total de jugadores
   */
  private void generateTeams(int numPlayers){
    // Spinner entries begin with the team count followed by a space, for example "3 " plus the
    // teams label.
    int teamCantidad = Integer.parseInt(numberTeams.get(spinnerTeams.getSelectedItemPosition()).split(" ")[0]);
    // Every team needs at least two players, so 3 teams require 6. This branch rewrites the field
    // and rebuilds the teams for that minimum.
    if (numPlayers < teamCantidad * 2) {
      Toast.makeText(this, getString(R.string.incorrect_players_one) + " " + teamCantidad * 2 + " " + getString(R.string.players), Toast.LENGTH_SHORT).show();
      players.setText(String.valueOf(teamCantidad * 2));
      restoreTeams(teamCantidad * 2);
    } else {
      // Si jugadores es mayor a 50 le asignamos el máximo
      if (numPlayers > 50) {
        Toast.makeText(this, getString(R.string.incorrect_players_two), Toast.LENGTH_SHORT).show();
        players.setText(String.valueOf(50));
        numPlayers = 50;
      }

      restoreTeams(numPlayers);
    }
  }

  /**
   * Método para crear nuevas opciones para los equipos
   */
  private void restoreNumberTeams(){
    // A team count needs at least 2 players per team, and options start at 2. So 11 players give
    // 11/2 - 1 = 4 options, "2" to "5".
    final int numMax = (getNumberPlayers() / 2) - 1;

    if (numberTeams.size() < numMax) {
      for (int i = numberTeams.size(); i < numMax; i++) {
        // Conseguimos el último para aumentar el número.
        if (numberTeams.size() < 18) {
          // Each new option is the last one's leading number plus one, so the list must already
          // hold the entry seeded in onCreate.
          int number = Integer.parseInt(numberTeams.get(numberTeams.size() - 1).split(" ")[0]) + 1;
          numberTeams.add(number + " " + getString(R.string.teams));
        }
      }
    } else if (numberTeams.size() > numMax) {
      int quantity = numberTeams.size() - numMax;
      for (int i = 0; i < quantity; i++) {
        numberTeams.remove(numberTeams.size() - 1);
      }
    }
  }

  /**
   * Método para restaurar los equipos
   *
   * @param numPlayers número total de jugadores
   */
  private void restoreTeams(int numPlayers){
    // Dividimos el número de jugadores entre cada equipo
    final int playersPerTeam = numPlayers / numberTeam;
    // Uses the team count stored when the spinner selection last changed. The remainder goes out
    // one player at a time to the smallest teams.
    int numRest = numPlayers % numberTeam;

    int i = 0;
    for (TeamLayout t : teams) {
      List<String> nameTemp = new ArrayList<>();
      // Works on a copy so trimming does not change the team's list until setPlayers.
      nameTemp.addAll(t.getPlayer());

      if (nameTemp.size() < playersPerTeam) {
        teams.get(i).addPlayer(playersPerTeam - nameTemp.size());
      } else if (nameTemp.size() > playersPerTeam) {
        // Removes one name from the end for each j above playersPerTeam, keeping the first
        // playersPerTeam names when the player count matches the name list. Example: 5 names with
        // base 3 removes two (j = 4, 5).
        for (int j = 0; j <= t.getPlayerCount(); j++) {
          if (j > playersPerTeam) {
            nameTemp.remove(nameTemp.size() - 1);
          }
        }
        t.setPlayers(nameTemp);
        teams.set(i, t);
      }

      i = i + 1;
    }

    restoreNumberTeams();
    // Repartimos los jugadores restantes entre los equipos
    addRestPlayersToTeams(numRest);
  }

  /**
   * Evento del boton de agregar para el número de jugadores
   *
   * @param view vista del boton de agregar del número de jugadores
   */
  public void add(View view){
    int numPlayers = getNumberPlayers();
    int number = Integer.parseInt(numberTeams.get(spinnerTeams.getSelectedItemPosition()).split(" ")[0]);

    // Below 50 the count goes up by one, or jumps to the minimum for the selected team count if it
    // is still under it.
    if (numPlayers < 50) {
      if (numPlayers >= number * 2) {
        players.setText(String.valueOf(numPlayers + 1));
        restoreTeams(numPlayers + 1);
      } else {
        players.setText(String.valueOf(number * 2));
        restoreTeams(number * 2);
      }
    } else {
      // At the limit the field shows the max_player text and the teams are rebuilt for 50.
      players.setText(R.string.max_player);
      restoreTeams(50);
      Toast.makeText(this, getString(R.string.incorrect_players_two), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Método para obtener todos los datos ingresados por el usuario.
   */
  public void getData(){
    List<Team> teamList = new ArrayList<>();
    boolean allSet = true;
    Team team;
    Player player;

    for (TeamLayout t : teams) {
      team = new Team();
      team.setName(t.getNameTeam());
      team.setColor(ElementsOnScreen.getColor(t.getPositionColor()));
      List<Player> players = new ArrayList<>();

      for (int i = 0; i < t.getPlayerCount(); i++) {
        player = new Player();
        player.setName(t.getPlayer().get(i));

        // Any blank name blocks moving on, but every team is still built first.
        if (player.getName().isEmpty()) {
          allSet = false;
        }

        player.setScore(0);
        players.add(player);
      }

      team.setPlayers(players);
      teamList.add(team);
    }

    if (allSet) {
      Intent screen = new Intent(this, Categories.class);
      // The list travels under the "teamList" key; the cast relies on the runtime list being an
      // ArrayList.
      screen.putExtra("teamList", (Serializable) teamList);
      startActivity(screen);
    } else {
      Toast.makeText(this, "El nombre de los jugadores no puede estar vacío", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * Método para obtener el número de jugadores del campo; vacío cuenta como 0.
   *
   * @return Retorna el número de jugadores escrito, o 0 si el campo está vacío.
   */
  private int getNumberPlayers(){
    String text = players.getText().toString();
    return text.isEmpty() ? 0 : Integer.parseInt(text);
  }

  /**
   * Método para elegir un equipo al azar
   *
   * @return Retorna una posición de un equipo de los generados aleatoriamente
   */
  public int getRandomTeam(){
    Random r = new Random();
    // nextInt needs a non-empty team list, since a bound of 0 throws.
    return r.nextInt(teams.size());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setContentView(R.layout.activity_screen_one_toolbar);

    AdView mAdView = findViewById(R.id.adView);

    // Ads are initialised and loaded only while removePublicity is false; otherwise the banner is
    // hidden.
    if(!Constants.removePublicity){
      MobileAds.initialize(this);

      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
    }else{
      mAdView.setVisibility(View.GONE);
    }

    TextView mTitle = findViewById(R.id.titleActivity);
    mTitle.setTypeface(ElementsOnScreen.getTypeFaceOne(this));

    Toolbar toolbar = findViewById(R.id.toolbar);
    mTitle.setText(R.string.game_configuration);
    setSupportActionBar(toolbar);

    if(getSupportActionBar() != null){
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // setStatusBarColor exists only from API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
    }

    customTeams = findViewById(R.id.customTeams);
    players = findViewById(R.id.players);
    players.setTypeface(ElementsOnScreen.getTypeFaceTwo(this));
    spinnerTeams = findViewById(R.id.spinnerTeam);

    numberTeams.add(getString(R.string.two_teams));

    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.row_teams, numberTeams) {
      @Override
      public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View mView = super.getDropDownView(position, convertView, parent);
        Typeface typeFace = ElementsOnScreen.getTypeFaceOne(getContext());
        TextView mTextView = ((TextView) mView);
        mTextView.setTypeface(typeFace);
        return mView;
      }

      @Override
      @NonNull
      public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        Typeface typeFace = ElementsOnScreen.getTypeFaceOne(getContext());
        TextView mTextView = ((TextView) v);
        mTextView.setTypeface(typeFace);
        return v;
      }
    };
    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Only this later resource takes effect; it replaces the one set just above.
    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_expandable_list_item_1);
    spinnerTeams.setAdapter(spinnerArrayAdapter);
    spinnerTeams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
        // Picking an option rebuilds every team from scratch, so names typed earlier are
        // discarded.
        String[] divide = numberTeams.get(i).split(" ");
        numberTeam = Integer.parseInt(divide[0]);

        createNewTeams(numberTeam);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView){
      }
    });
    players.setOnFocusChangeListener(focusChange());
    players.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
          int numPlayers = getNumberPlayers();
          generateTeams(numPlayers);

          isGenerateTeams = true;

          InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          handled = true;
        }

        return handled;
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu){
    getMenuInflater().inflate(R.menu.next, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item){
    switch (item.getItemId()) {
      case R.id.next:
        getData();
        return true;
      case android.R.id.home:
        Intent screen = new Intent(ConfigurationTeams.this, Home.class);
        // Clearing the task makes Home the only screen left.
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(screen);
        finish();
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Evento del boton de eliminar para el número de jugadores
   *
   * @param view vista del boton de eliminar del número de jugadores
   */
  public void remove(View view){
    int numPlayers = getNumberPlayers();
    int number = Integer.parseInt(numberTeams.get(spinnerTeams.getSelectedItemPosition()).split(" ")[0]);

    if (numPlayers > number * 2) {
      numPlayers = numPlayers - 1;
      players.setText(String.valueOf(numPlayers));
      restoreTeams(numPlayers);
    } else {
      Toast.makeText(this, getString(R.string.incorrect_players_one) + " " + number * 2 + " " + getString(R.string.players) + " " + getString(R.string.reason) + " " + numberTeams.get(spinnerTeams.getSelectedItemPosition()), Toast.LENGTH_SHORT).show();
      players.setText(String.valueOf(number * 2));
      restoreTeams(number * 2);
    }

    if (numPlayers > 50) {
      players.setText(R.string.max_player);
      restoreTeams(50);
      Toast.makeText(this, getString(R.string.incorrect_players_two), Toast.LENGTH_SHORT).show();
    }
  }
}
