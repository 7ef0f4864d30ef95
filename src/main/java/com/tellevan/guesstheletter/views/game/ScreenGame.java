package com.tellevan.guesstheletter.views.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Player;
import com.tellevan.guesstheletter.model.Team;
import com.tellevan.guesstheletter.model.Word;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;
import com.tellevan.guesstheletter.utils.NumberProgressBar;
import com.tellevan.guesstheletter.views.winner.Winner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * In this class we do all configuration of our game, here the words are charged and here is
 * controlled the time game for each player.
 * The most important in this class are his functions like getRandomWord, getRandomTeam, etc.
 */
public class ScreenGame extends AppCompatActivity implements SensorEventListener {
    private TextView wordText,teamTextView,teamTextViewTwo,playerTextView,playerTextViewTwo, timeStartTextView,position,positionTwo;
    private Button nextPlayer;
    private RelativeLayout teamLayout,gameLayout;
    private ImageView gameScreen,colorImage;
    private NumberProgressBar progressTime;
    /**
     * timePlaying is the remaining seconds of the current turn. A value of -1 in previousTeam or
     * previousCategory means nothing has been picked yet.
     */
    private int team,player,score = 0,timePlaying = 60,previousTeam = -1,positionCategory,previousCategory = -1;
    private Thread threadTime,waitTimeToStart;
    private int timeToStart = 5;
    private Sensor accelerometerSensor;
    private SensorManager sensorManager;
    private DatabaseHandler dbHandler = new DatabaseHandler(this);
    //Teams and players that still have to play in this game
    private List<Team>teamListCopy = new ArrayList<>();
    //Here store the information of teams that user add in other screen
    private List<Team> teamList;
    //Here store the words that user guess, skip or wait for next period of time
    private List<Word>wordList;
    //Here the user who start the game
    private boolean newPlayer = true;
    //Control variables
    private boolean isCorrectPosition = false,preStartGame = false,gameStarted = false,isDrawGame;
    //Here is stored the categories that user chose in other screen
    private List<Category> categories;
    //If true the next word is shown when the phone is back in the playing position
    private boolean showNextWord = true;
    //If true so word passed is added in final of the list
    private boolean passWord = false;
    //If true so word guessed is removed of list
    private boolean guessWord = false;
    //Controls pause or resume time
    private volatile boolean continueTime = false;
    //If true all players played and the scores screen is next
    private boolean goScore = false;
    //For control the interstitial
    private InterstitialAd mInterstitialAd;
    //control number of users that where in game
    private int playersGamed = 0;
    private String lastScore = "";
    private int idWrong,idCorrect,idCountDown;
    private SoundPool soundPool;
    private MediaPlayer correctSound,incorrectSound;

    /**
     * Set configuration for next user, here we get the team and player information and add to UI
     */
    private void configurationGame(){
        //If teamListCopy has teams
        if (teamListCopy.size()>0) {
            //Choose the random team
            team = getRandomTeam();
            //If in team are players
            if (teamListCopy.get(team).getPlayers().size() > 0) {
                //Choose a random player
                player = getRandomPlayer(team);
                Log.e("configurationGame", String.valueOf(player));
                //Get team name
                String teamName = teamListCopy.get(team).getName();
                //Get team color
                String teamColor =  teamListCopy.get(team).getColor();
                //Get player name
                String playerName = teamListCopy.get(team).getPlayers().get(player).getName();
               //Choose a random category
                int categoryId = getRandomCategory();
                //Get random list of words in the category selected
                wordList = getRandomWord(categoryId);

                //Add the team color to progressBar
                progressTime.setColor(teamColor);
                //Add team name to TextView
                teamTextView.setText(teamName);
                teamTextViewTwo.setText(teamName);
                //Add player name to TextView
                playerTextView.setText(playerName);
                playerTextViewTwo.setText(playerName);
                //Add current progress to progressTime
                progressTime.setProgress(timePlaying );
                //Put the color of team in circle
                colorImage.setColorFilter(Color.parseColor(teamListCopy.get(team).getColor()));

                //Make appear a label to ask the position used to play
                updateScreenOne();
                //Start the game
                preStartGame = true;
                newPlayer = true;

                //This thread is in charge to wait the time when game starts, this only wait if user placed correctly the smartphone
                waitTimeToStart = getWaitToStartThread();
                waitTimeToStart.start();
            } else {
                //Remove the team in listCopy and all players inside
                teamListCopy.remove(team);
                //Load new game configuration
                configurationGame();
            }
            // If teamListCopy not has teams, the game finish
        } else {
            //Load the score screen
            goScore = true;
            updateScreenFour();
        }
    }

    /**
     * In this method we copy the list of teams and players in other list
     * Teams with fewer players get an extra player copied from the same team with a "." added to the name
     * @param teamList list of the teams to copy
     */
    private void createListCopy(List<Team>teamList){
        List<Player> playerList;
        Player player;
        Team teamCopy = null;
        // Starting at 2 means that even when every team has one player, each team still gets a
        // second, padded player.
        int maxPlayers = 2;
        int team = 0;
        //Copy lists
        for (Team team1 : teamList){
            playerList = new ArrayList<>();
            int count = 0;
            for (Player player1 : team1.getPlayers()){
                player = new Player();
                player.setName(player1.getName());
                player.setScore(-1);
                playerList.add(player);
                count++;
            }
            if (count>maxPlayers){
                maxPlayers = count;
            }
            teamCopy = new Team();
            teamCopy.setName(team1.getName());
            teamCopy.setColor(team1.getColor());
            teamCopy.setPlayers(playerList);
            teamListCopy.add(teamCopy);
        }

        //Teams with fewer players than the biggest team get one more player
        for (Team team1 : teamListCopy){
            if (team1.getPlayers().size()<maxPlayers){
                player = new Player();
                // Each short team gets exactly one extra player, whatever the gap, copied from a
                // random member with "." appended so the name differs from its source. The counter
                // team matches the index in teamListCopy because both loops walk the teams in the
                // same order. Example: teams of 3 and 1 players give maxPlayers 3, and the second
                // team grows to 2, not 3.
                player.setName(team1.getPlayers().get(getRandomPlayer(team)).getName() + ".");
                player.setScore(-1);
                team1.getPlayers().add(player);
                // The same extra Player is also added to the original teamList, so setScore can
                // find it by name and the winner screen receives its score.
                teamList.get(team).getPlayers().add(player);
            }
            team++;
        }
    }

    /**
     * get random words for a category
     */
    public List<Word> getRandomWord(int randomCategory){
        return dbHandler.getRandomWords(randomCategory);
    }

    /**
     * This method also control the UI and give the score among other details as The control of time used to get this score
     * Here also we control end of game
     * Here we control the player and team score,new player request
     */
    private void finishPlayerGame(){
        //Show an publicity each two games
        if (!Constants.removePublicity){
            // An interstitial is due every second finished turn. The counter is reset even when no
            // ad is loaded, so a turn without a ready ad is simply skipped.
            playersGamed++;
            if (playersGamed == 2){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                playersGamed = 0;
            }
        }
        String scoreMessage = getString(R.string.score) + " " + score;
        //New player
        preStartGame = false;
        gameStarted = false;
        positionTwo.setText("");
        newPlayer = false;
        //Here we get the last score and show in the label
        wordText.setText(scoreMessage);
        lastScore = scoreMessage;
        // The turn can also end from the sensor path when the words run out. Interrupting the
        // timer ends its sleep with InterruptedException, so that sleeping thread does not post
        // finishPlayerGame a second time.
        threadTime.interrupt();
        // setScore must run before the player and team are removed below, because it reads
        // teamListCopy.get(team) and the current score.
        setScore(teamListCopy.get(team).getPlayers().get(player),teamList);
        //Reset the score
        score = 0;
        // A tilt just before the time ran out is not carried over to the next player's words
        guessWord = false;
        passWord = false;
        //Reset timeToStart
        timeToStart = 5;
        timeStartTextView.setText(String.valueOf(timeToStart));
        //Here the player was removed from the team because he already play
        teamListCopy.get(team).getPlayers().remove(player);
        //If the team has no players left, remove it
        if (teamListCopy.get(team).getPlayers().size() == 0) {
            // Removing a team by index shifts the later teams down one place.
            teamListCopy.remove(team);
        }
        //Show the button for the next player
        nextPlayer.setVisibility(View.VISIBLE);

        if (teamListCopy.size() == 0){
            goScore = true;
            updateScreenFour();
        }
    }

    public int getRandomCategory(){
        int randomCategory = 0;
        if (categories.size()>1){
            boolean repeat = true;
            int number = categories.size()-1;
            //Get a random position int the list of categories
            positionCategory = new Random().nextInt((number - 0) + 1) + 0;
            randomCategory = categories.get(positionCategory).getId();
            //If is the first game
            if (previousCategory == -1){
                previousCategory = randomCategory;
            } else {
                // Every pick avoids the category used last. With a single category the else
                // branch always returns index 0, and positionCategory keeps its value, which is
                // still 0.
                while (repeat){
                    if (previousCategory == randomCategory){
                        //Get a random position int the list of categories
                        positionCategory = new Random().nextInt((number - 0) + 1) + 0;
                        randomCategory = categories.get(positionCategory).getId();
                    } else {
                        repeat = false;
                    }
                }
                previousCategory = randomCategory;
            }
        } else{
            randomCategory = categories.get(0).getId();
        }

        return randomCategory;
    }

    public int getRandomPlayer(int team){
        //Get quantity players in the team
        int number = teamListCopy.get(team).getPlayers().size()-1;
        //Get a random position int the list of players
        return new Random().nextInt((number - 0) + 1) + 0;
    }

    public int getRandomTeam(){
        int randomTeamValue = 0;
        if (teamListCopy.size()>1){
            boolean repeat = true;
            int number = teamListCopy.size()-1;
            //Get a random team number
            randomTeamValue = new Random().nextInt((number - 0) + 1) + 0;
            //If is the first game
            if (previousTeam == -1){
                // With more than one team, a draw equal to previousTeam is repeated, so the same
                // team never plays twice in a row. With one team, 0 is returned and previousTeam
                // is left unchanged.
                previousTeam = randomTeamValue;
            } else {
                while (repeat){
                   if (previousTeam == randomTeamValue){
                       randomTeamValue = new Random().nextInt((number - 0) + 1) + 0;
                   } else {
                       repeat = false;
                   }
                }
                previousTeam = randomTeamValue;
            }
        }
        return randomTeamValue;
    }

    /**
     * This thread controls the time of the game
     * @return thread of the game
     */
    public Thread getThreadTimeGame(){
        return new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while(timePlaying>0){
                        // Time only runs while continueTime is true. It is cleared on every tilt
                        // and set again when the next word is shown, so the clock is paused while
                        // the phone is tilted. A turn's clock therefore starts on the first
                        // upright reading after startGame.
                        if (continueTime){
                            Thread.sleep(1000);
                            timePlaying--;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressTime.setProgress(timePlaying);
                                }
                            });
                            //Play the sound the countdown
                            if (timePlaying<=10) {
                                soundPool.play(idCountDown, 1, 1, 1, 0, 1.0f);
                            }
                        } else if (Thread.interrupted()) {
                            // A turn that ended while paused does not leave this loop spinning
                            throw new InterruptedException();
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishPlayerGame();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This thread do a countdown to start the game
     * @return a countdown thread
     */
    private Thread getWaitToStartThread(){
        return new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep comes before the position check, so the countdown takes at least 5
                    // seconds. Seconds spent with the phone out of position do not count.
                    while(timeToStart>0){
                        Thread.sleep(1000);
                        if (isCorrectPosition) {
                            timeToStart--;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                timeStartTextView.setText(String.valueOf(timeToStart));
                            }
                        });
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // positionCategory was set by getRandomCategory in configurationGame
                            // for this turn.
                            teamTextView.setText(categories.get(positionCategory).getName());
                            playerTextView.setText(categories.get(positionCategory).getInstructions());
                            timeStartTextView.setVisibility(View.INVISIBLE);
                        }
                    });
                    // The category name and instructions stay on screen for 3 seconds before play
                    // starts.
                    Thread.sleep(3000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateScreenTwo();
                            waitTimeToStart.interrupt();
                            //Start the time and the game
                            gameStarted = true;
                            startGame();
                        }
                    });


                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Create the publicity and load it
     */
    private void loadPublicity(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * This method saves the score of the player in the team list
     * @param player player to save score
     * @param teamList team list
     */
    private void setScore(Player player,List<Team> teamList){
        //Here we get the team position who user want edit
        int i = 0,teamPosition = 0;
        for (Team team1 : teamList) {
            // The team is matched by name. The last match wins, and if no team matches,
            // teamPosition stays 0.
            if (team1.getName().equals(teamListCopy.get(team).getName())) {
                teamPosition = i;
            }
            i++;
        }

        //Here we get the player position who user want edit
        for (Player player1 : teamList.get(teamPosition).getPlayers()) {
            // Every player in the team with this exact name gets the score, which is why padded
            // copies carry a trailing ".".
            if (player1.getName().equals(player.getName()))
                player1.setScore(score);
        }
    }

    private void startGame(){
        position.setVisibility(View.GONE);
        positionTwo.setVisibility(View.VISIBLE);
        //Set first word in textview
        wordText.setText(wordList.get(0).getName());
        //Start the time of game
        threadTime = getThreadTimeGame();
        threadTime.start();
    }

    private void updateScreenFour(){
        wordText.setText(lastScore);
        nextPlayer.setText(R.string.scores);
        teamTextView.setVisibility(View.GONE);
        playerTextView.setVisibility(View.GONE);
        timeStartTextView.setVisibility(View.GONE);
        nextPlayer.setVisibility(View.VISIBLE);
        progressTime.setVisibility(View.GONE);
        wordText.setVisibility(View.VISIBLE);
        position.setVisibility(View.GONE);
    }

    private void updateScreenOne(){
        //Hide or show screen elements
        position.setVisibility(View.VISIBLE);
        teamTextView.setVisibility(View.VISIBLE);
        playerTextView.setVisibility(View.VISIBLE);
        timeStartTextView.setVisibility(View.VISIBLE);
        nextPlayer.setVisibility(View.GONE);
        positionTwo.setVisibility(View.VISIBLE);
    }

    private void updateScreenTwo(){
        //Hide or show screen elements
        progressTime.setVisibility(View.VISIBLE);
        teamLayout.setVisibility(View.VISIBLE);
        wordText.setVisibility(View.VISIBLE);
        positionTwo.setText("");
        positionTwo.setVisibility(View.VISIBLE);
        //Hide screen one elements
        position.setVisibility(View.GONE);
        teamTextView.setVisibility(View.GONE);
        playerTextView.setVisibility(View.GONE);
        timeStartTextView.setVisibility(View.GONE);
    }

    private void updateScreenThree(){
        //Hide screen two
        teamLayout.setVisibility(View.GONE);
        nextPlayer.setVisibility(View.GONE);
        progressTime.setVisibility(View.GONE);
        wordText.setVisibility(View.GONE);
        //Show screen one
        teamTextView.setVisibility(View.VISIBLE);
        playerTextView.setVisibility(View.VISIBLE);
        timeStartTextView.setVisibility(View.VISIBLE);
        position.setVisibility(View.GONE);
        positionTwo.setVisibility(View.VISIBLE);
    }

    /**
     * This method request the correct position to play
     */
    public void nextPlayer(View v){
        //Generate a next player
        if (goScore){
            Intent ranking = new Intent(this,Winner.class);
            // teamList now holds the recorded scores, including those of the padded players.
            ranking.putExtra("teamList", (Serializable) teamList);
            ranking.putExtra("categories", (Serializable) categories);
            startActivity(ranking);
            finish();
        } else {
            updateScreenThree();
            if (isDrawGame){
                // timePlaying must be reset before configurationGame, which shows it on the
                // progress bar. Draw games get 15 seconds per turn, others 60.
                timePlaying = 15;
            } else {
                timePlaying = 60;
            }
            progressTime.setProgress(timePlaying);
            position.setText(getString(R.string.incorrect_position));
            configurationGame();
        }
    }

    //----------------------------------------------------------------------------------------------
    // LIFE CYCLE
    //----------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        //Before exit to home, i want to stop the thread to prevent possible exceptions
        if (threadTime != null && threadTime.isAlive()) {
            // This stops the timer before the activity closes, so a sleeping timer does not later
            // post finishPlayerGame to a finished screen.
            threadTime.interrupt();
        }
        // The countdown is stopped too, so it does not start a turn on a finished screen
        if (waitTimeToStart != null) {
            waitTimeToStart.interrupt();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Only show reverse landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        //Hide systems bars
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_screen_game);
        //Add graphics elements
        progressTime = findViewById(R.id.progressBar);
        wordText = findViewById(R.id.wordScreen);
        teamTextView = findViewById(R.id.team);
        teamTextViewTwo = findViewById(R.id.teamNameTwo);
        playerTextView = findViewById(R.id.player);
        playerTextViewTwo = findViewById(R.id.playerNameTwo);
        timeStartTextView = findViewById(R.id.timeStart);
        position = findViewById(R.id.position);
        positionTwo = findViewById(R.id.positionTwo);
        nextPlayer = findViewById(R.id.nextPlayer);
        colorImage = findViewById(R.id.colorImage);
        //Set Fonts in elements
        nextPlayer.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        wordText.setTypeface(ElementsOnScreen.getTypeFaceThree(this));
        teamTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        teamTextViewTwo.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        playerTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        playerTextViewTwo.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        timeStartTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        position.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        positionTwo.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        //Add Layout elements
        gameScreen = findViewById(R.id.imageGameScreen);
        teamLayout = findViewById(R.id.teamLayoutTwo);
        gameLayout = findViewById(R.id.gameScreen);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI);

        //Get team information
        teamList = (List<Team>) getIntent().getSerializableExtra("teamList");
        isDrawGame = getIntent().getBooleanExtra("isDrawGame",false);
        if (isDrawGame){
            timePlaying = 15;
        } else {
            timePlaying = 60;
        }
        // The copy must exist before configurationGame picks a team from it. Categories are read
        // before configurationGame because getRandomCategory needs them.
        createListCopy(teamList);
        categories = (List<Category>)getIntent().getSerializableExtra("categories");
        //Load screen information
        configurationGame();

        if (!Constants.removePublicity) {
            loadPublicity();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Snackbar.make(gameLayout,R.string.message_publicity,Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.hide, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadPublicity();
                                }
                            }).show();
                }
            });
        }

        // The volume keys then adjust the music stream, which carries the game sounds.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // The sound pool is built after configurationGame. It is first used only once a turn has
        // started, which is at least 5 seconds later.
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(4)
                .build();

        // Correct and wrong sounds load with priority 2 and the countdown with 1. They are played
        // with matching priorities, so when all 4 streams are busy, a countdown sound is the one
        // SoundPool drops.
        idCorrect = soundPool.load(this,R.raw.correct,2);
        idWrong = soundPool.load(this,R.raw.wrong_2,2);
        idCountDown = soundPool.load(this,R.raw.countdown_two,1);
    }

    @Override
    protected void onDestroy() {
        sensorManager.unregisterListener(this);
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The listener is removed while the activity is paused and added again in onResume.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI);
    }

    //----------------------------------------------------------------------------------------------
    // ACCELEROMETER SENSORS
    //----------------------------------------------------------------------------------------------

    @Override
    public void onSensorChanged(SensorEvent event) {
        //Get accelerometer data
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            //Here we get the Z axis, it tells if the phone is face up, face down, etc
            float z = event.values[2];
            // here we tell the device what to do when user is tilting the phone
            try {
                // finishPlayerGame clears both flags, so tilting the phone between turns does
                // nothing until configurationGame sets them again.
                if (preStartGame && newPlayer) {
                    //If user place the phone in the same position to play this if pass or not depending of his starting position
                    if (z >= -3f && z <= 3f) {
                        if (!gameStarted) {
                            isCorrectPosition = true;
                            position.setText(R.string.correct_positions);
                        } else {
                            positionTwo.setText("");
                            if (showNextWord) {
                                //If passWord the word is added to final of the list
                                if (passWord) {
                                    passWord = false;
                                    // The word is appended before index 0 is removed, so a list
                                    // holding a single word still holds that word afterwards.
                                    wordList.add(wordList.size(), wordList.get(0));
                                    //Delete first word
                                    wordList.remove(0);
                                    //Play incorrect
                                    soundPool.play(idWrong,1,1,2,0,1.0f);
                                }
                                if (guessWord) {
                                    guessWord = false;
                                    score++;
                                    wordList.remove(0);
                                    //Play correct sound
                                    soundPool.play(idCorrect,1,1,2,0,1.0f);
                                }
                                //Show the next word and resume the time, or finish if no words are left
                                if (wordList.size()>0) {
                                    wordText.setText(wordList.get(0).getName());
                                    continueTime = true;
                                    showNextWord = false;
                                } else {
                                    finishPlayerGame();
                                }
                            }
                        }
                        // Color 0 is fully transparent, which clears the red or green tint of the
                        // last tilt.
                        gameScreen.setBackgroundColor(0);
                    } else if (z>6) {//Here pass the word, this if say the phone is placed with face down
                        isCorrectPosition = false;
                        position.setText(R.string.incorrect_position);
                        if (gameStarted) {
                            gameScreen.setBackgroundColor(ContextCompat.getColor(this, R.color.red_transparent));
                            showNextWord = true;
                            passWord = true;
                            continueTime = false;
                            positionTwo.setText(R.string.incorrect_position);
                        }
                    } else if(z<-6) { //Here user guess the a word, this if say the phone is placed with face top
                        isCorrectPosition = false;
                        position.setText(R.string.incorrect_position);
                        if (gameStarted) {
                            gameScreen.setBackgroundColor(ContextCompat.getColor(this, R.color.green_transparent));
                            showNextWord = true;
                            guessWord = true;
                            continueTime = false;
                            positionTwo.setText(R.string.incorrect_position);
                        }
                    } else {
                        // A magnitude between 3 and 6 still counts as correctly placed for the
                        // countdown, but during play it neither resumes the time nor changes the
                        // word.
                        isCorrectPosition = true;
                        if (gameStarted) {
                            gameScreen.setBackgroundColor(0);
                            positionTwo.setText(R.string.incorrect_position);
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //Only necessary implement this method
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
