/*
 * Runs the premium-purchase options screen and keeps its buttons, ads and unlocked categories in
 * step with the user's in-app purchases. onCreate builds the views through startUI, creates the
 * billing helper, shows a progress dialog and starts setup. When setup succeeds, the inventory is
 * queried and inventoryListener hides the buttons of products already owned and sets the static
 * flags in Constants. Button handlers launch purchase flows, whose results come back through
 * onActivityResult to mHelper and then to purchaseFinishedListener. That listener marks category
 * rows as purchased in the database. Both listeners end in showHidePublicity, which reads the
 * shared removePublicity flag.
 */
package com.tellevan.guesstheletter.views.game;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.tellevan.guesstheletter.R;
import com.tellevan.guesstheletter.database.DatabaseHandler;
import com.tellevan.guesstheletter.inapppurchase.IabHelper;
import com.tellevan.guesstheletter.inapppurchase.IabResult;
import com.tellevan.guesstheletter.inapppurchase.Inventory;
import com.tellevan.guesstheletter.inapppurchase.Purchase;
import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.utils.Constants;
import com.tellevan.guesstheletter.utils.Dialogs;
import com.tellevan.guesstheletter.utils.ElementsOnScreen;
import com.tellevan.guesstheletter.views.home.Tutorial;

public class Options extends AppCompatActivity {

    /**
     * Built at field initialisation with this activity as its context; only the purchase path
     * writes through it, to mark categories as purchased.
     */
    private DatabaseHandler dbHandler = new DatabaseHandler(this);

    private static final String TAG = "InAppBilling";
    /**
     * Created in onCreate and set to null in onDestroy; onActivityResult and every purchase
     * handler call it without a null check, so they rely on onCreate having run.
     */
    private IabHelper mHelper;

    /**
     * Filled in startUI, so both listeners depend on startUI having run first; premiumFor is the
     * fourth single-category button.
     */
    private Button premiumOne;
    private Button premiumTwo;
    private Button premiumThree;
    private Button premiumFor;
    private Button premiumFive;
    private Button premiumSix;
    /**
     * Hidden only for the module product, and never by hideAllButtons.
     */
    private Button premiumModule;
    private Button premiumAllCategories;
    /**
     * Bound to the objects product's button (premiumButtonObject), while premiumAllCategories is
     * bound to premiumButtonSeven; the field names and layout ids do not line up.
     */
    private Button premiumSeven;

    /**
     * Hides the seven single-category buttons and the all-categories button, but leaves
     * premiumModule alone; the module branches hide that one themselves. INVISIBLE keeps each
     * button's layout space, so the remaining buttons do not shift.
     */
    private void hideAllButtons() {
        premiumOne.setVisibility(View.INVISIBLE);
        premiumTwo.setVisibility(View.INVISIBLE);
        premiumThree.setVisibility(View.INVISIBLE);
        premiumFor.setVisibility(View.INVISIBLE);
        premiumFive.setVisibility(View.INVISIBLE);
        premiumSix.setVisibility(View.INVISIBLE);
        premiumSeven.setVisibility(View.INVISIBLE);
        premiumAllCategories.setVisibility(View.INVISIBLE);
    }

    // Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Receives the inventory after setup. Each owned product hides its button and turns on
        // removePublicity. Nothing is written to the database here: this path only restores the
        // screen's state, while the category rows are updated in purchaseFinishedListener.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Counts how many of the seven single-category products are owned; the all-categories
            // and module products do not add to it.
            int contador = 0;
            // On failure only a log line is written: no buttons change and showHidePublicity is
            // not reached.
            if (result.isFailure()) {
                Log.e("onQuery","Error 1" + result.getMessage());
            } else {
                Purchase premiumOnePurchase = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiumone");
                if(premiumOnePurchase != null){
                    premiumOne.setVisibility(View.INVISIBLE);
                    Constants.removePublicity=true;
                    contador = contador + 1;
                }

                Purchase premiumTwoPurchase = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiumtwo");
                if(premiumTwoPurchase != null){
                    premiumTwo.setVisibility(View.INVISIBLE);
                    Constants.removePublicity=true;
                    contador = contador +  1;
                }
                Purchase premiumThreePurchase = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiumthree");
                if(premiumThreePurchase != null){
                    premiumThree.setVisibility(View.INVISIBLE);
                    Constants.removePublicity=true;
                    contador = contador +  1;
                }
                Purchase premiumFourPurchase = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiumfour");
                if(premiumFourPurchase != null){
                    premiumFor.setVisibility(View.INVISIBLE);
                    Constants.removePublicity=true;
                    contador = contador + 1 ;
                }
                Purchase premiumFivePurchase = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiumfive");
                if(premiumFivePurchase != null){
                    premiumFive.setVisibility(View.INVISIBLE);
                    Constants.removePublicity=true;
                    contador = contador +  1;
                }
                Purchase premiumSixPurchase = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiumsix");
                if(premiumSixPurchase != null){
                    premiumSix.setVisibility(View.INVISIBLE);
                    Constants.removePublicity=true;
                    contador = contador + 1 ;
                }
                Purchase premiumObject = inventory.getPurchase("com.tellevan.adivinamela.premium.objetos");
                if(premiumObject != null){
                    premiumSeven.setVisibility(View.INVISIBLE);
                    Constants.removePublicity=true;
                    contador = contador + 1;
                }
                // Owning all categories hides every category button at once, whatever contador
                // reached.
                Purchase premiumAllCategoriesPurchase = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiumall");
                if(premiumAllCategoriesPurchase != null){
                    hideAllButtons();
                    Constants.removePublicity=true;
                }
                Purchase premiumModuleCategories = inventory.getPurchase("com.swipeapp.subscription.adivinamela.premiummodule");
                // The module product hides everything, including its own button, and is the only
                // place on this path that enables permitAddCategories.
                if(premiumModuleCategories != null){
                    hideAllButtons();
                    premiumModule.setVisibility(View.INVISIBLE);
                    Constants.permitAddCategories=true;
                    Constants.removePublicity=true;
                }

                // All seven bought one by one makes the bundle pointless, so its button goes too.
                // For example, owning products one to six and the objects product gives contador
                // 7; owning only six of them gives 6 and leaves the all-categories button visible.
                if(contador == 7){
                    premiumAllCategories.setVisibility(View.INVISIBLE);
                }
                //mostrar publictity.
                showHidePublicity();
                // Dismissed only after the ad state is settled, so the user sees the final button
                // layout.
                Dialogs.hideProgressDialog();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The helper returns true when the result belongs to its purchase flow (all launches here
        // use request code 10001); any other result goes to the default handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before startUI, because startUI looks up its views with
        // findViewById.
        setContentView(R.layout.activity_options_toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before billing setup starts, so the button fields are filled before any listener
        // can use them.
        startUI();
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        // The helper is given the public key string used for the billing setup.
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // Stays up until setup fails, the inventory query throws, or inventoryListener finishes
        // its success branch.
        Dialogs.showProgressDialogTwo(this);

        // Setup completes asynchronously. The inventory query is started only from inside this
        // callback, because querying needs a finished setup.
        mHelper.startSetup(new
                                   IabHelper.OnIabSetupFinishedListener() {
                                       public void onIabSetupFinished(IabResult result) {
                                           if (!result.isSuccess()) {
                                               Log.d(TAG, "In-app Billing setup failed: " +
                                                       result);
                                               Dialogs.hideProgressDialog();
                                           } else {

                                               Log.d(TAG, "In-app Billing is set up OK");

                                               try{
                                                   // Any exception thrown while starting the query is
                                                   // printed and closes the dialog, so the screen is
                                                   // not left blocked.
                                                   mHelper.queryInventoryAsync(inventoryListener);
                                               }catch(Exception e){
                                                   e.printStackTrace();
                                                   Dialogs.hideProgressDialog();
                                               }
                                           }
                                       }
                                   });


    }

    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Called after onActivityResult hands the flow's result to mHelper. A failure returns
        // early and a null purchase does nothing, so in both cases ads and buttons stay as they
        // were.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Log.e("onIabPurchaseFinished","Error 0" + result.getMessage());
                return;
            } else if (purchase != null) {
                // Each single-category product maps to one category row: one to "5", two to "6",
                // three to "7", four to "8", five to "9", six to "10", objects to "11". The row is
                // read, flagged with isPurchased 1 and written back, then the button is hidden. An
                // unknown product matches no case but still reaches showHidePublicity.
                switch (purchase.getSku()){
                    // The bundle unlocks all seven rows in the database, unlike the inventory
                    // path, which only hides buttons.
                    case "com.swipeapp.subscription.adivinamela.premiumall":
                        unblockAllCategories();
                        hideAllButtons();
                        Constants.removePublicity=true;
                        break;
                    case "com.swipeapp.subscription.adivinamela.premiumone":
                        // If getCategory returned null for this id, setIsPurchased would throw
                        // inside the billing callback.
                        Category categotyPremiumOne = dbHandler.getCategory("5");
                                categotyPremiumOne.setIsPurchased(1);
                                dbHandler.updateCategory(categotyPremiumOne);
                        premiumOne.setVisibility(View.INVISIBLE);
                        Constants.removePublicity=true;
                        break;
                    case "com.swipeapp.subscription.adivinamela.premiumtwo":
                        Category categotyPremiumTwo = dbHandler.getCategory("6");
                                categotyPremiumTwo.setIsPurchased(1);
                                dbHandler.updateCategory(categotyPremiumTwo);
                        premiumTwo.setVisibility(View.INVISIBLE);
                        Constants.removePublicity=true;
                        break;
                    case "com.swipeapp.subscription.adivinamela.premiumthree":
                        Category categotyPremiumThree = dbHandler.getCategory("7");
                                categotyPremiumThree.setIsPurchased(1);
                                dbHandler.updateCategory(categotyPremiumThree);
                        premiumThree.setVisibility(View.INVISIBLE);
                        Constants.removePublicity=true;
                        break;
                    case "com.swipeapp.subscription.adivinamela.premiumfour":
                        Category categotyPremiumFor = dbHandler.getCategory("8");
                                categotyPremiumFor.setIsPurchased(1);
                                dbHandler.updateCategory(categotyPremiumFor);
                        premiumFor.setVisibility(View.INVISIBLE);
                        Constants.removePublicity=true;
                        break;
                    case "com.swipeapp.subscription.adivinamela.premiumfive":
                        Category categotyPremiumFive = dbHandler.getCategory("9");
                                categotyPremiumFive.setIsPurchased(1);
                                dbHandler.updateCategory(categotyPremiumFive);
                        premiumFive.setVisibility(View.INVISIBLE);
                        Constants.removePublicity=true;
                        break;
                    case "com.swipeapp.subscription.adivinamela.premiumsix":
                        Category categotyPremiumSix= dbHandler.getCategory("10");
                                categotyPremiumSix.setIsPurchased(1);
                                dbHandler.updateCategory(categotyPremiumSix);
                        premiumSix.setVisibility(View.INVISIBLE);
                        Constants.removePublicity=true;
                        break;
                    case "com.tellevan.adivinamela.premium.objetos":
                        Category categotyPremiumSeven= dbHandler.getCategory("11");
                                categotyPremiumSeven.setIsPurchased(1);
                                dbHandler.updateCategory(categotyPremiumSeven);
                        premiumSeven.setVisibility(View.INVISIBLE);
                        Constants.removePublicity=true;
                        break;

                    // Does what the bundle does, then also hides its own button and allows adding
                    // categories.
                    case "com.swipeapp.subscription.adivinamela.premiummodule":
                        unblockAllCategories();
                        hideAllButtons();
                        premiumModule.setVisibility(View.INVISIBLE);
                        Constants.permitAddCategories=true;
                        Constants.removePublicity=true;
                        break;

                }
                // Runs after the switch so that ads disappear right away once removePublicity has
                // just been set.
                showHidePublicity();
            }
        }
    };

    /**
     * Performs the same read, flag and update steps for ids "5" through "11" in order. An update
     * that fails partway leaves the earlier rows already marked.
     */
    private void unblockAllCategories() {

        Category categotyPremiumOne = dbHandler.getCategory("5");
        categotyPremiumOne.setIsPurchased(1);
        dbHandler.updateCategory(categotyPremiumOne);

        Category categotyPremiumTwo = dbHandler.getCategory("6");
        categotyPremiumTwo.setIsPurchased(1);
        dbHandler.updateCategory(categotyPremiumTwo);

        Category categotyPremiumThree = dbHandler.getCategory("7");
        categotyPremiumThree.setIsPurchased(1);
        dbHandler.updateCategory(categotyPremiumThree);

        Category categotyPremiumFor = dbHandler.getCategory("8");
        categotyPremiumFor.setIsPurchased(1);
        dbHandler.updateCategory(categotyPremiumFor);

        Category categotyPremiumFive = dbHandler.getCategory("9");
        categotyPremiumFive.setIsPurchased(1);
        dbHandler.updateCategory(categotyPremiumFive);

        Category categotyPremiumSix= dbHandler.getCategory("10");
        categotyPremiumSix.setIsPurchased(1);
        dbHandler.updateCategory(categotyPremiumSix);

        Category categotyPremiumSeven= dbHandler.getCategory("11");
        categotyPremiumSeven.setIsPurchased(1);
        dbHandler.updateCategory(categotyPremiumSeven);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // The helper is released, then the field is set to null so later calls can see it is
            // gone; any exception from dispose is only printed.
            if (mHelper != null) mHelper.dispose();
            mHelper = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The toolbar's up arrow goes back and finishes this screen, then falls through to the
            // superclass call.
            case android.R.id.home:
            {
                onBackPressed();
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void startUI() {

        // Both labels and every button get the same typeface from ElementsOnScreen.
        TextView title = findViewById(R.id.titleActivity);
        TextView categoryPremium = findViewById(R.id.categoryPremium);

        categoryPremium.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        title.setTypeface(ElementsOnScreen.getTypeFaceOne(this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        title.setText(R.string.opciones);
        setSupportActionBar(toolbar);

        //It shows the back arrow
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Status-bar colouring exists only from Lollipop on. The translucent flag is cleared and
        // bar backgrounds are enabled so that setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        // The layout ids do not follow the field names: premiumSeven uses premiumButtonObject,
        // premiumAllCategories uses premiumButtonSeven and premiumModule uses premiumButtonEight.
        premiumOne = findViewById(R.id.premiumButtonOne);
        premiumTwo = findViewById(R.id.premiumButtonTwo);
        premiumThree = findViewById(R.id.premiumButtonThree);
        premiumFor = findViewById(R.id.premiumButtonFor);
        premiumFive = findViewById(R.id.premiumButtonFive);
        premiumSix = findViewById(R.id.premiumButtonSix);
        premiumSeven = findViewById(R.id.premiumButtonObject);
        premiumAllCategories = findViewById(R.id.premiumButtonSeven);
        premiumModule = findViewById(R.id.premiumButtonEight);


        // The text views are local because only their typeface is set; their ids are offset in the
        // same way as the buttons.
        TextView premiumOneTextView = findViewById(R.id.premiumOne);
        TextView premiumTwoTextView = findViewById(R.id.premiumTwo);
        TextView premiumThreeTextView = findViewById(R.id.premiumThree);
        TextView premiumForTextView = findViewById(R.id.premiumFor);
        TextView premiumFiveTextView = findViewById(R.id.premiumFive);
        TextView premiumSixTextView = findViewById(R.id.premiumSix);
        TextView premiumSevenTextView = findViewById(R.id.premiumObject);
        TextView premiumAllCategoriesTextView = findViewById(R.id.premiumSeven);
        TextView premiumModuleTextView = findViewById(R.id.premiumEight);


        premiumOne.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumTwo.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumThree.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumFor.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumFive.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumSix.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumSeven.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumAllCategories.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumModule.setTypeface(ElementsOnScreen.getTypeFaceOne(this));

        premiumOneTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumTwoTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumThreeTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumForTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumFiveTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumSixTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumSevenTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumAllCategoriesTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));
        premiumModuleTextView.setTypeface(ElementsOnScreen.getTypeFaceOne(this));


    }

    /**
     * Called after every inventory result and every completed purchase. MobileAds.initialize is
     * repeated on each call.
     */
    private void showHidePublicity()
    {
        //Initialize publictity
        MobileAds.initialize(this);
        //Reference to the layout with the add
        AdView mAdView = findViewById(R.id.adView);
        // removePublicity is static and is only ever set to true in this file, so once it is on,
        // ads stay hidden for every later call in the process.
        if(!Constants.removePublicity)
        {
            // A fresh request is built on each call, so each visit to the screen loads a new ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else
        {
            // GONE, unlike INVISIBLE, removes the ad view's space from the layout.
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Every purchase handler follows the same pattern: flagEndAsync is called first, then a
     * purchase flow is launched for one product with request code 10001 and
     * purchaseFinishedListener. Any exception is only printed, so a failed launch leaves the
     * screen unchanged.
     */
    public void premiumOne(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiumone", 10001,
                                       purchaseFinishedListener, "premiumOne");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void premiumTwo(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiumtwo", 10001,
                                       purchaseFinishedListener, "premiumTwo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void premiumThree(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiumthree", 10001,
                                       purchaseFinishedListener, "premiumThree");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Launches the "premiumfour" product, even though the method and button are spelled "For".
     */
    public void premiumFor(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiumfour", 10001,
                                       purchaseFinishedListener, "premiumFour");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void premiumFive(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiumfive", 10001,
                                       purchaseFinishedListener, "premiumFive");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void premiumSix(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiumsix", 10001,
                                       purchaseFinishedListener, "premiumSix");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Launches the objects product, whose result updates category "11" and the premiumSeven
     * button.
     */
    public void premiumObject(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.tellevan.adivinamela.premium.objetos", 10001,
                                       purchaseFinishedListener, "premiumObject");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Launches the all-categories bundle, whose success unlocks ids "5" to "11" in one pass.
     */
    public void allPremium(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiumall", 10001,
                                       purchaseFinishedListener, "premiumAll");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the module product, the only purchase that sets permitAddCategories.
     */
    public void module(View view){
        try{
            mHelper.flagEndAsync();
            mHelper.launchPurchaseFlow(this, "com.swipeapp.subscription.adivinamela.premiummodule", 10001,
                                       purchaseFinishedListener, "premiumModule");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Opens Tutorial with the "showTutorial" extra set to true.
     */
    public void showTutorial(View view) {

        Intent nextTutorial = new Intent(this, Tutorial.class);
        nextTutorial.putExtra("showTutorial",true);
        startActivity(nextTutorial);
    }

}
